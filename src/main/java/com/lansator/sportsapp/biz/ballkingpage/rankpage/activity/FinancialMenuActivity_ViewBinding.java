/*
 * Attaches a debounced click listener to the back_iv view that calls
 * FinancialMenuActivity.onClick. It keeps that view so unbind can detach the listener, and it
 * rejects a second unbind.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FinancialMenuActivity_ViewBinding implements Unbinder {
  private FinancialMenuActivity target;

  /**
   * Held only so unbind can remove the listener and drop the reference.
   */
  private View backIvView;

  @UiThread
  public FinancialMenuActivity_ViewBinding(FinancialMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialMenuActivity_ViewBinding(final FinancialMenuActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the bound method in the error raised when back_iv is missing.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still
    // pending, so a fast double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
