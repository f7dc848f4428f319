/*
 * Connects a DkActBannerItemDelegate.DkActBannerVH to its layout: the constructor finds the banner
 * list and its indicator in the item view by id and stores them in the holder's fields, and
 * unbind() drops those references once.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class DkActBannerItemDelegate$DkActBannerVH_ViewBinding implements Unbinder {
  private DkActBannerItemDelegate.DkActBannerVH target;

  @UiThread
  public DkActBannerItemDelegate$DkActBannerVH_ViewBinding(DkActBannerItemDelegate.DkActBannerVH target,
      View source) {
    this.target = target;

    target.bannerRv = Utils.findRequiredViewAsType(source, R.id.banner_rv, "field 'bannerRv'", LooperPageRecyclerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RecyclerViewCircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DkActBannerItemDelegate.DkActBannerVH target = this.target;
    // A second unbind() fails here rather than silently doing nothing, because the first call
    // already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerRv = null;
    target.indicator = null;
  }
}
