/*
 * Binds the popup's two buttons and expert grid by id to the popup's fields, throwing if any is
 * absent or mistyped, and routes clicks on either button to onViewClicked. The button views are
 * kept so unbind can detach their click listeners along with clearing the fields.
 */
package com.lansator.bst.biz.home.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchListSelectExpertPopWin_ViewBinding implements Unbinder {
  private MatchListSelectExpertPopWin target;

  private View view2131431526;

  private View view2131430361;

  @UiThread
  public MatchListSelectExpertPopWin_ViewBinding(final MatchListSelectExpertPopWin target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.remind_tv, "field 'mRemindTv' and method 'onViewClicked'");
    target.mRemindTv = Utils.castView(view, R.id.remind_tv, "field 'mRemindTv'", TextView.class);
    view2131431526 = view;
    // The debouncing listener drops a click arriving right after another, then passes the clicked
    // view so onViewClicked can tell the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_tv, "field 'mMessageTv' and method 'onViewClicked'");
    target.mMessageTv = Utils.castView(view, R.id.message_tv, "field 'mMessageTv'", TextView.class);
    view2131430361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mExpertRv = Utils.findRequiredViewAsType(source, R.id.expert_rv, "field 'mExpertRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchListSelectExpertPopWin target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemindTv = null;
    target.mMessageTv = null;
    target.mExpertRv = null;

    // Detaching the listeners stops later clicks from reaching the popup through the now cleared
    // target.
    view2131431526.setOnClickListener(null);
    view2131431526 = null;
    view2131430361.setOnClickListener(null);
    view2131430361 = null;
  }
}
