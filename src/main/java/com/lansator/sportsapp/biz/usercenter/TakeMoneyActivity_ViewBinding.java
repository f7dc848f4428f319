/*
 * Binds the withdrawal screen's views into the TakeMoneyActivity's fields and routes clicks on the
 * back icon and the submit text to its onClick. unbind undoes both and may run only once; a second
 * call throws.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.ClearEditText;

public class TakeMoneyActivity_ViewBinding implements Unbinder {
  private TakeMoneyActivity target;

  private View viewBackIv;

  private View viewTakeMoneyTv;

  /**
   * Looks views up in the window's decor view, so the content view must already be set.
   */
  @UiThread
  public TakeMoneyActivity_ViewBinding(TakeMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeMoneyActivity_ViewBinding(final TakeMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    // Both clickable views go through debouncing listeners into the same onClick, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.payAccountEt = Utils.findRequiredViewAsType(source, R.id.pay_account_tv, "field 'payAccountEt'", ClearEditText.class);
    target.realNameEt = Utils.findRequiredViewAsType(source, R.id.real_name_tv, "field 'realNameEt'", ClearEditText.class);
    target.remainingTv = Utils.findRequiredViewAsType(source, R.id.remaining_tv, "field 'remainingTv'", TextView.class);
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'moneyEt'", ClearEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The submit text has no activity field. It is looked up only to attach the click listener,
    // and viewTakeMoneyTv is its only kept reference, used by unbind.
    view = Utils.findRequiredView(source, R.id.take_money_tv, "method 'onClick'");
    viewTakeMoneyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeMoneyActivity target = this.target;
    // target is cleared first, so a repeated unbind fails fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backIv = null;
    target.rootLl = null;
    target.payAccountEt = null;
    target.realNameEt = null;
    target.remainingTv = null;
    target.moneyEt = null;
    target.recyclerView = null;

    // Listeners are detached so the views stop holding the anonymous listeners that capture the
    // activity.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewTakeMoneyTv.setOnClickListener(null);
    viewTakeMoneyTv = null;
  }
}
