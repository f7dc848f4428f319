/*
 * Binds the pay dialog's views. The constructor looks up each required view by id, stores it in
 * the dialog's package-visible fields and routes pay_tv clicks through a debouncing listener to
 * onViewClicked(). unbind() clears those fields and the click listener.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SelectSinglePayDialog_ViewBinding implements Unbinder {
  private SelectSinglePayDialog target;

  private View payTvView;

  @UiThread
  public SelectSinglePayDialog_ViewBinding(final SelectSinglePayDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws when the id is missing from the layout, and the message
    // names the field.
    target.mPayNameTv = Utils.findRequiredViewAsType(source, R.id.pay_name_tv, "field 'mPayNameTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mDiscountTipsTv = Utils.findRequiredViewAsType(source, R.id.discount_tips_tv, "field 'mDiscountTipsTv'", TextView.class);
    target.mPayWayRv = Utils.findRequiredViewAsType(source, R.id.pay_way_rv, "field 'mPayWayRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'mPayTv' and method 'onViewClicked'");
    target.mPayTv = Utils.castView(view, R.id.pay_tv, "field 'mPayTv'", TextView.class);
    // Kept so unbind() can remove the click listener after the target is cleared.
    payTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSinglePayDialog target = this.target;
    // A second unbind() fails here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayNameTv = null;
    target.mPriceTv = null;
    target.mDiscountTipsTv = null;
    target.mPayWayRv = null;
    target.mPayTv = null;

    payTvView.setOnClickListener(null);
    payTvView = null;
  }
}
