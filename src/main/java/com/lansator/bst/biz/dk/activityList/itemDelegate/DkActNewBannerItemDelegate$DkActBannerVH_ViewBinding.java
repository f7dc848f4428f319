/*
 * Connects the banner holder's bannerRv and indicator fields to the banner_rv and indicator views
 * of its layout, checking each view's type, and nulls both on unbind. The holder constructor
 * relies on both being set, because it wires the adapter and the indicator right after binding.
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

public class DkActNewBannerItemDelegate$DkActBannerVH_ViewBinding implements Unbinder {
  private DkActNewBannerItemDelegate.DkActBannerVH target;

  @UiThread
  public DkActNewBannerItemDelegate$DkActBannerVH_ViewBinding(DkActNewBannerItemDelegate.DkActBannerVH target,
      View source) {
    this.target = target;

    target.bannerRv = Utils.findRequiredViewAsType(source, R.id.banner_rv, "field 'bannerRv'", LooperPageRecyclerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RecyclerViewCircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DkActNewBannerItemDelegate.DkActBannerVH target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerRv = null;
    target.indicator = null;
  }
}
