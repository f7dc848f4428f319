/*
 * Binds RebateFragment's RecyclerView and RefreshLayout fields to views by id when constructed.
 * unbind sets both fields back to null, and a second unbind throws IllegalStateException because
 * target is already null.
 */
package com.lansator.bst.biz.product.newVip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class RebateFragment_ViewBinding implements Unbinder {
  private RebateFragment target;

  @UiThread
  public RebateFragment_ViewBinding(RebateFragment target, View source) {
    this.target = target;

    // Both views are required; a missing id or a view of the wrong type stops binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.new_vip_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mVipRefresh = Utils.findRequiredViewAsType(source, R.id.vip_refresh, "field 'mVipRefresh'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mVipRefresh = null;
  }
}
