/*
 * Binds HotSaleVipFragment's RecyclerView and RefreshLayout fields to the views with matching ids,
 * and clears them again on unbind.
 */
package com.lansator.bst.biz.product.newVip.hotSale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class HotSaleVipFragment_ViewBinding implements Unbinder {
  private HotSaleVipFragment target;

  @UiThread
  public HotSaleVipFragment_ViewBinding(HotSaleVipFragment target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes ButterKnife throw, and the quoted text
    // names the field in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSaleVipFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
