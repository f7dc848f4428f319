/*
 * Binds the icon, count and price views of a BoleRechargeItemDelegate.ItemHolder from its item
 * view, and routes price taps to the holder's onViewClicked. Utils throws during construction if a
 * required view is missing or has the wrong type. unbind nulls the fields and detaches the click
 * listener.
 */
package com.lansator.bst.biz.discovery.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BoleRechargeItemDelegate$ItemHolder_ViewBinding implements Unbinder {
  private BoleRechargeItemDelegate.ItemHolder target;

  /**
   * Kept so that unbind can remove the click listener from the price view.
   */
  private View priceTvView;

  @UiThread
  public BoleRechargeItemDelegate$ItemHolder_ViewBinding(
      final BoleRechargeItemDelegate.ItemHolder target, View source) {
    this.target = target;

    View view;
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'mNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.price_tv, "field 'mPriceTv' and method 'onViewClicked'");
    target.mPriceTv = Utils.castView(view, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    priceTvView = view;
    // The debouncing listener ignores repeated clicks that arrive before the first one is handled,
    // so a quick double tap does not open two payment dialogs.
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
    BoleRechargeItemDelegate.ItemHolder target = this.target;
    // A second unbind fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mNumTv = null;
    target.mPriceTv = null;

    priceTvView.setOnClickListener(null);
    priceTvView = null;
  }
}
