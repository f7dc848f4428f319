/*
 * Binds HomeAIFragment's seven views from its inflated layout into the fragment's fields, and
 * clears them again in unbind. Utils.findRequiredViewAsType throws, with a message naming the
 * field, when an id is missing or the view has the wrong type. unbind may succeed only once per
 * binding.
 */
package com.lansator.bst.biz.homepage.ai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class HomeAIFragment_ViewBinding implements Unbinder {
    private HomeAIFragment fragment;

    @UiThread
    public HomeAIFragment_ViewBinding(HomeAIFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", PagerSlidingTabStrip.class);
        fragment.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
        fragment.mBannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.banner_recycler_view, "field 'mBannerRecyclerView'", LooperPageRecyclerView.class);
        fragment.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mBannerIndicator'", RecyclerViewCircleIndicator.class);
        fragment.mBannerFl = Utils.findRequiredViewAsType(source, R.id.banner_fl, "field 'mBannerFl'", FrameLayout.class);
        fragment.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.fragment makes a second unbind throw IllegalStateException instead of
        // passing silently. Nulling the fields stops the fragment from holding on to the old view
        // hierarchy.
        HomeAIFragment fragment = this.fragment;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        fragment.mPagerIndicator = null;
        fragment.mContentVp = null;
        fragment.mBannerRecyclerView = null;
        fragment.mBannerIndicator = null;
        fragment.mBannerFl = null;
        fragment.mAppBarLayout = null;
        fragment.mRefreshLayout = null;
    }
}
