/*
 * Binds the activity's title text and image view by view id and routes clicks on back_tv to the
 * activity's OnClick. The one-argument constructor uses the window's decor view as the root to
 * search. unbind clears the fields, detaches the click listener and throws if it is called twice.
 */
package com.lansator.sportsapp.biz.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FinancialPackageActivity_ViewBinding implements Unbinder {
  private FinancialPackageActivity target;

  private View backView;

  @UiThread
  public FinancialPackageActivity_ViewBinding(FinancialPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialPackageActivity_ViewBinding(final FinancialPackageActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTetle = Utils.findRequiredViewAsType(source, R.id.top_tetle, "field 'mTopTetle'", TextView.class);
    target.financial_ll_view = Utils.findRequiredViewAsType(source, R.id.financial_ll_view, "field 'financial_ll_view'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'OnClick'");
    backView = view;
    // ButterKnife's debouncing listener drops a second click that arrives in the same frame, so
    // fast double taps call OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTetle = null;
    target.financial_ll_view = null;

    // The listener is removed so the back view no longer holds a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
