/*
 * Fills the banner row holder's pager and indicator fields from its inflated layout, and clears
 * both on unbind, which may run only once.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class BannerViewBinder$BannerVH_ViewBinding implements Unbinder {
  private BannerViewBinder.BannerVH target;

  @UiThread
  public BannerViewBinder$BannerVH_ViewBinding(BannerViewBinder.BannerVH target, View source) {
    this.target = target;

    // The pager view must be a LooperPageRecyclerView and the indicator a
    // RecyclerViewCircleIndicator, or the lookup throws with the quoted field name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.banner_recycler_view, "field 'recyclerView'", LooperPageRecyclerView.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", RecyclerViewCircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerViewBinder.BannerVH target = this.target;
    // After the first unbind, target is null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.circleIndicator = null;
  }
}
