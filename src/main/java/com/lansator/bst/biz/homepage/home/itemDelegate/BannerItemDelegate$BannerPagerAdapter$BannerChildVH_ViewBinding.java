/*
 * Binds the five views of a banner page's layout into a BannerChildVH's fields and releases them
 * again. The constructor looks up each view by id under the source view and casts it to the
 * field's type, so a layout that lacks one fails at bind time instead of at first use. unbind
 * clears the target and every field, and it may run only once.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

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

public class BannerItemDelegate$BannerPagerAdapter$BannerChildVH_ViewBinding implements Unbinder {
  private BannerItemDelegate.BannerPagerAdapter.BannerChildVH target;

  @UiThread
  public BannerItemDelegate$BannerPagerAdapter$BannerChildVH_ViewBinding(
      BannerItemDelegate.BannerPagerAdapter.BannerChildVH target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is absent or the view has another
    // type, and the quoted text names the field in that error.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.titleSummaryLl = Utils.findRequiredViewAsType(source, R.id.title_summary_ll, "field 'titleSummaryLl'", LinearLayout.class);
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerItemDelegate.BannerPagerAdapter.BannerChildVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.titleSummaryLl = null;
    target.rootFl = null;
  }
}
