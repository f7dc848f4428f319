/*
 * Connects the view fields of a HomeCompositeFragment to views in an inflated layout, and later
 * releases them. The constructor finds each view by resource id under the given source view,
 * checks its type and assigns it to the matching fragment field. unbind clears all of those fields
 * and the stored target, so it can run only once for each binding. The fragment's view fields are
 * usable only between these two calls.
 */
package com.lansator.bst.biz.homepage.home.composite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class HomeCompositeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields get filled. unbind sets it to null, and a second unbind detects a
     * repeated call by finding it null.
     */
    private HomeCompositeFragment target;

    /**
     * Runs on the main thread after the layout with all sixteen ids has been inflated; source is
     * the root of that layout. Each lookup throws when its id is absent or its view is not of the
     * requested class. If you rename an id or change a view's type in the layout, change this list
     * to match.
     */
    @UiThread
    public HomeCompositeFragment_ViewBinding(HomeCompositeFragment target, View source) {
        this.target = target;

        target.mAdRv = Utils.findRequiredViewAsType(source, R.id.ad_rv, "", LooperPageRecyclerView.class);
        target.mAdIndicatorRv = Utils.findRequiredViewAsType(source, R.id.ad_indicator_rv, "field 'mAdIndicatorRv'", RecyclerViewCircleIndicator.class);
        target.mAdFl = Utils.findRequiredViewAsType(source, R.id.ad_fl, "", FrameLayout.class);
        target.mExpertTitleTv = Utils.findRequiredViewAsType(source, R.id.expert_title_tv, "field 'mExpertTitleTv'", TextView.class);
        target.mExpertDescTv = Utils.findRequiredViewAsType(source, R.id.expert_desc_tv, "field 'mExpertDescTv'", TextView.class);
        target.mExpertTitleLl = Utils.findRequiredViewAsType(source, R.id.expert_title_ll, "field 'mExpertTitleLl'", LinearLayout.class);
        target.mExpertRv = Utils.findRequiredViewAsType(source, R.id.expert_rv, "field 'mExpertRv'", RecyclerView.class);
        target.mVideoTitleTv = Utils.findRequiredViewAsType(source, R.id.video_title_tv, "field 'mVideoTitleTv'", TextView.class);
        target.mVideoDescTv = Utils.findRequiredViewAsType(source, R.id.video_desc_tv, "field 'mVideoDescTv'", TextView.class);
        target.mVideoTitleLl = Utils.findRequiredViewAsType(source, R.id.video_title_ll, "field 'mVideoTitleLl'", LinearLayout.class);
        target.mVideoRv = Utils.findRequiredViewAsType(source, R.id.video_rv, "field 'mVideoRv'", RecyclerView.class);
        target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'mTabStrip'", PagerSlidingTabStrip.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mHeaderLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'mHeaderLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared before any field is touched, so a repeated call throws
        // instead of running the clearing again.
        HomeCompositeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference keeps the fragment from holding a destroyed view
        // hierarchy. This list must stay in step with the lookups in the constructor.
        target.mAdRv = null;
        target.mAdIndicatorRv = null;
        target.mAdFl = null;
        target.mExpertTitleTv = null;
        target.mExpertDescTv = null;
        target.mExpertTitleLl = null;
        target.mExpertRv = null;
        target.mVideoTitleTv = null;
        target.mVideoDescTv = null;
        target.mVideoTitleLl = null;
        target.mVideoRv = null;
        target.mTabStrip = null;
        target.mAppBarLayout = null;
        target.mContentVp = null;
        target.mRefreshLayout = null;
        target.mHeaderLl = null;
    }
}
