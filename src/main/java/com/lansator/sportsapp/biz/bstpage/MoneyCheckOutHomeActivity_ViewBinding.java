/*
 * Connects MoneyCheckOutHomeActivity to its views. It assigns ll_view and puts debouncing click
 * listeners on the back button, the help row and the tips icon, each forwarding to the activity's
 * OnClick. unbind clears the field and detaches all three listeners. It can be called only once,
 * because a second call throws.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MoneyCheckOutHomeActivity_ViewBinding implements Unbinder {
  private MoneyCheckOutHomeActivity target;

  /**
   * The three clicked views are kept only so unbind can detach their listeners.
   */
  private View leftButtonView;

  private View helpView;

  private View tipsView;

  @UiThread
  public MoneyCheckOutHomeActivity_ViewBinding(MoneyCheckOutHomeActivity target) {
    // Searching the decor view needs the content view to be set first; an id that is not found
    // makes the required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyCheckOutHomeActivity_ViewBinding(final MoneyCheckOutHomeActivity target, View source) {
    this.target = target;

    View view;
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    // The description passed with each id goes into the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.left_button, "method 'OnClick'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_checkout_help, "method 'OnClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_checkout_tips_iv, "method 'OnClick'");
    tipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyCheckOutHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_view = null;

    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    tipsView.setOnClickListener(null);
    tipsView = null;
  }
}
