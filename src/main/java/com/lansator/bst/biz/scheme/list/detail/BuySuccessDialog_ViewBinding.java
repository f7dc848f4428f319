/*
 * Binds BuySuccessDialog's three display views and its confirm button when ButterKnife.bind runs.
 * The display views are only assigned to the dialog's fields. The confirm button is kept in a
 * private field, and its debounced clicks go to the dialog's OnClick. unbind clears both and may
 * run only once.
 */
package com.lansator.bst.biz.scheme.list.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BuySuccessDialog_ViewBinding implements Unbinder {
  private BuySuccessDialog target;

  private View determineView;

  @UiThread
  public BuySuccessDialog_ViewBinding(final BuySuccessDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception with the quoted field name when an id is missing
    // or the view has a different type.
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    target.mSuccessLayout = Utils.findRequiredViewAsType(source, R.id.success_layout, "field 'mSuccessLayout'", LinearLayout.class);
    target.mInsufficientTv = Utils.findRequiredViewAsType(source, R.id.insufficient_tv, "field 'mInsufficientTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.determine_tv, "method 'OnClick'");
    // The button is stored only here, because the dialog has no field for it; unbind uses this
    // reference to remove the listener.
    determineView = view;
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
    BuySuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.num_tv = null;
    target.mSuccessLayout = null;
    target.mInsufficientTv = null;

    determineView.setOnClickListener(null);
    determineView = null;
  }
}
