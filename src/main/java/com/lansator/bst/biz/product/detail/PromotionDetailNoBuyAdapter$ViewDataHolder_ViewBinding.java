/*
 * Binds the date text and nested list of PromotionDetailNoBuyAdapter.ViewDataHolder from the item
 * view, and nulls both on unbind. It mirrors the buy-row binding, but the date view is
 * tv_title_date instead of date_tv.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PromotionDetailNoBuyAdapter$ViewDataHolder_ViewBinding implements Unbinder {
  private PromotionDetailNoBuyAdapter.ViewDataHolder target;

  @UiThread
  public PromotionDetailNoBuyAdapter$ViewDataHolder_ViewBinding(
      PromotionDetailNoBuyAdapter.ViewDataHolder target, View source) {
    this.target = target;

    // Both ids must exist with these classes in item_promotion_no_buy, or binding throws.
    target.tv_title_date = Utils.findRequiredViewAsType(source, R.id.tv_title_date, "field 'tv_title_date'", TextView.class);
    target.buy_view_list = Utils.findRequiredViewAsType(source, R.id.buy_view_list, "field 'buy_view_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionDetailNoBuyAdapter.ViewDataHolder target = this.target;
    // Throws on a repeat unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_date = null;
    target.buy_view_list = null;
  }
}
