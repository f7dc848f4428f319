/*
 * Fills the banner page holder's view fields from an inflated page layout, and clears them again
 * on unbind. The constructor finds each view by id and checks its type. unbind nulls the same five
 * fields, so the holder no longer points at the views.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BannerViewBinder$BannerPagerAdapter$BannerChildVH_ViewBinding implements Unbinder {
  private BannerViewBinder.BannerPagerAdapter.BannerChildVH target;

  @UiThread
  public BannerViewBinder$BannerPagerAdapter$BannerChildVH_ViewBinding(
      BannerViewBinder.BannerPagerAdapter.BannerChildVH target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another class. The quoted
    // field name goes into that error message.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.titleSummaryLl = Utils.findRequiredViewAsType(source, R.id.title_summary_ll, "field 'titleSummaryLl'", LinearLayout.class);
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerViewBinder.BannerPagerAdapter.BannerChildVH target = this.target;
    // Bindings can be cleared only once: a second call finds target already null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.titleSummaryLl = null;
    target.rootFl = null;
  }
}
