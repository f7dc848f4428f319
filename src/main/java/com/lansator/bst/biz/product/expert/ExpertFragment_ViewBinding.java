/*
 * Connects ExpertFragment's @BindView fields to their views and releases them again;
 * ButterKnife.bind in onCreateView creates this binding. The constructor finds each view in the
 * inflated layout by id and assigns it to the matching field. Utils.findRequiredViewAsType throws
 * when an id is missing or the view has the wrong type, so a layout change fails at bind time, not
 * later. unbind nulls every field so the fragment holds no views after teardown.
 */
package com.lansator.bst.biz.product.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCustomIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class ExpertFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses it as its guard against a second call.
   */
  private ExpertFragment target;

  /**
   * Must run on the UI thread. source is the root view returned by loadingView.setContentById.
   */
  @UiThread
  public ExpertFragment_ViewBinding(ExpertFragment target, View source) {
    this.target = target;

    // Each field name string appears only in the exception message when its view cannot be found
    // or cast.
    target.mContentPager = Utils.findRequiredViewAsType(source, R.id.content_pager, "field 'mContentPager'", CustomViewPager.class);
    target.mContentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'mContentFl'", FrameLayout.class);
    target.mHeadLl = Utils.findRequiredViewAsType(source, R.id.head_ll, "field 'mHeadLl'", LinearLayout.class);
    target.mExpertsRv = Utils.findRequiredViewAsType(source, R.id.experts_rv, "field 'mExpertsRv'", LooperPageRecyclerView.class);
    target.mPackageRv = Utils.findRequiredViewAsType(source, R.id.package_rv, "field 'mPackageRv'", RecyclerView.class);
    target.mGroupRv = Utils.findRequiredViewAsType(source, R.id.group_rv, "field 'mGroupRv'", RecyclerView.class);
    target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.custom_indicator, "field 'mIndicatorLayout'", RecyclerViewCustomIndicator.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mAdRv = Utils.findRequiredViewAsType(source, R.id.ad_rv, "field 'mAdRv'", LooperPageRecyclerView.class);
    target.mAdIndicatorRv = Utils.findRequiredViewAsType(source, R.id.ad_indicator_rv, "field 'mAdIndicatorRv'", RecyclerViewCircleIndicator.class);
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", FrameLayout.class);
    target.bottom_view = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottom_view'", LinearLayout.class);
    target.bt_view = Utils.findRequiredViewAsType(source, R.id.bt_view, "field 'bt_view'", LinearLayout.class);
    target.mRaidersRecycler = Utils.findRequiredViewAsType(source, R.id.Raiders_Recycler, "field 'mRaidersRecycler'", RecyclerView.class);
    target.mGroupTitleFl = Utils.findRequiredViewAsType(source, R.id.group_title_fl, "field 'mGroupTitleFl'", FrameLayout.class);
    target.mExpertsView = Utils.findRequiredViewAsType(source, R.id.experts_view, "field 'mExpertsView'", LinearLayout.class);
    target.mRankView = Utils.findRequiredViewAsType(source, R.id.rank_view, "field 'mRankView'", LinearLayout.class);
  }

  /**
   * A second call throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExpertFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the guard even if a field
    // reset is interrupted.
    this.target = null;

    // Every field set in the constructor is reset here, so the two lists have to be changed
    // together.
    target.mContentPager = null;
    target.mContentFl = null;
    target.mHeadLl = null;
    target.mExpertsRv = null;
    target.mPackageRv = null;
    target.mGroupRv = null;
    target.mIndicatorLayout = null;
    target.mTabLayout = null;
    target.mBarLayout = null;
    target.mRefreshLayout = null;
    target.mAdRv = null;
    target.mAdIndicatorRv = null;
    target.mAdLayout = null;
    target.bottom_view = null;
    target.bt_view = null;
    target.mRaidersRecycler = null;
    target.mGroupTitleFl = null;
    target.mExpertsView = null;
    target.mRankView = null;
  }
}
