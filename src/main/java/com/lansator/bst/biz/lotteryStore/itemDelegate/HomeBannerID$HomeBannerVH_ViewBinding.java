/*
 * Connects the carousel holder to its looping page list. The constructor requires that view by id
 * and stores it, and unbind nulls it. A second unbind throws.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class HomeBannerID$HomeBannerVH_ViewBinding implements Unbinder {
  private HomeBannerID.HomeBannerVH target;

  @UiThread
  public HomeBannerID$HomeBannerVH_ViewBinding(HomeBannerID.HomeBannerVH target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.looper_view_pager, "field 'recyclerView'", LooperPageRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBannerID.HomeBannerVH target = this.target;
    // A null target here means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
