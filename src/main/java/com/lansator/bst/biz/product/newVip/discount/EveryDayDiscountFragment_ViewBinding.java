/*
 * Binds the fragment's refresh layout and list fields to views found by id, and clears both on
 * unbind so the fragment no longer holds those views.
 */
package com.lansator.bst.biz.product.newVip.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class EveryDayDiscountFragment_ViewBinding implements Unbinder {
  private EveryDayDiscountFragment target;

  @UiThread
  public EveryDayDiscountFragment_ViewBinding(EveryDayDiscountFragment target, View source) {
    this.target = target;

    // Throws when either id is missing or belongs to a view of another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.raiders_refresh, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mEveryDayDiscountRecycler = Utils.findRequiredViewAsType(source, R.id.EveryDayDiscount_Recycler, "field 'mEveryDayDiscountRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryDayDiscountFragment target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mEveryDayDiscountRecycler = null;
  }
}
