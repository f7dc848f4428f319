/*
 * Fills the date text and nested list fields of PromotionDetailBuyAdapter.ViewDataHolder from an
 * item view, and nulls them on unbind. Only the two-argument constructor exists, because a holder
 * has no window of its own to search.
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

public class PromotionDetailBuyAdapter$ViewDataHolder_ViewBinding implements Unbinder {
  private PromotionDetailBuyAdapter.ViewDataHolder target;

  @UiThread
  public PromotionDetailBuyAdapter$ViewDataHolder_ViewBinding(
      PromotionDetailBuyAdapter.ViewDataHolder target, View source) {
    this.target = target;

    // Both lookups are required, so the inflated row layout must contain date_tv as a TextView and
    // buy_view_list as a RecyclerView, or binding throws.
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.buy_view_list = Utils.findRequiredViewAsType(source, R.id.buy_view_list, "field 'buy_view_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionDetailBuyAdapter.ViewDataHolder target = this.target;
    // Guards against double unbinding, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_tv = null;
    target.buy_view_list = null;
  }
}
