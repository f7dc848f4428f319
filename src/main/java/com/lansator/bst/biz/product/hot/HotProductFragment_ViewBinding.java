/*
 * Connects HotProductFragment's five view fields to views in an inflated layout, and clears them
 * again later. The constructor looks up each view by id and casts it, and fails if the view is
 * missing or has the wrong type. unbind nulls the same fields and may run only once.
 */
package com.lansator.bst.biz.product.hot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class HotProductFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private HotProductFragment target;

  @UiThread
  public HotProductFragment_ViewBinding(HotProductFragment target, View source) {
    this.target = target;

    // The string argument names the field in the error message if lookup fails; for this field it
    // is empty.
    target.mAdRv = Utils.findRequiredViewAsType(source, R.id.ad_rv, "", LooperPageRecyclerView.class);
    target.mAdIndicatorRv = Utils.findRequiredViewAsType(source, R.id.ad_indicator_rv, "field 'mAdIndicatorRv'", RecyclerViewCircleIndicator.class);
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", FrameLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotProductFragment target = this.target;
    // A repeated unbind throws rather than silently doing nothing, because target was already
    // cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdRv = null;
    target.mAdIndicatorRv = null;
    target.mAdLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
