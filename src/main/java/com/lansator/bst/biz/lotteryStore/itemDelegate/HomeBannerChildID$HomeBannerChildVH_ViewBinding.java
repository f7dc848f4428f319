/*
 * Connects a banner holder to its single image view. The constructor requires a view with the
 * banner image id in the inflated item and stores it in the holder, and unbind clears it.
 * Unbinding twice throws.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomeBannerChildID$HomeBannerChildVH_ViewBinding implements Unbinder {
  private HomeBannerChildID.HomeBannerChildVH target;

  @UiThread
  public HomeBannerChildID$HomeBannerChildVH_ViewBinding(HomeBannerChildID.HomeBannerChildVH target,
      View source) {
    this.target = target;

    target.bannerIv = Utils.findRequiredViewAsType(source, R.id.banner_iv, "field 'bannerIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBannerChildID.HomeBannerChildVH target = this.target;
    // A null target means the bindings were already cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerIv = null;
  }
}
