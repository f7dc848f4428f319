/*
 * Binds the banner holder's pager field to the gradient_vp view of the inflated row and clears it
 * again on unbind, so the holder stops referencing that view.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.GradientViewPager;

public class NewBannerItemDelegate$BannerVH_ViewBinding implements Unbinder {
  private NewBannerItemDelegate.BannerVH target;

  @UiThread
  public NewBannerItemDelegate$BannerVH_ViewBinding(NewBannerItemDelegate.BannerVH target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.gradient_vp, "field 'viewPager'", GradientViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBannerItemDelegate.BannerVH target = this.target;
    // A second unbind throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
