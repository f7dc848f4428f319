/*
 * Fills a BannerVH's looping list and its circle indicator from the inflated banner layout, and
 * clears both on unbind. The holder's constructor configures both fields right after binding, so
 * it depends on this lookup succeeding.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class BannerItemDelegate$BannerVH_ViewBinding implements Unbinder {
  private BannerItemDelegate.BannerVH target;

  @UiThread
  public BannerItemDelegate$BannerVH_ViewBinding(BannerItemDelegate.BannerVH target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.banner_recycler_view, "field 'recyclerView'", LooperPageRecyclerView.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", RecyclerViewCircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerItemDelegate.BannerVH target = this.target;
    // A second unbind finds the target already nulled and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.circleIndicator = null;
  }
}
