/*
 * Binds the AI detail screen's views to the fields of an AIInfoActivity by resource id, and clears
 * those fields again when unbound. The constructor looks up each required view under a root view
 * and stores it in the matching field on the activity. unbind() nulls every field it set and may
 * run only once, so each binding instance serves one bind and unbind cycle.
 */
package com.lansator.bst.biz.homepage.ai.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

/**
 * AI资料详情页面的ViewBinding
 */

public class AIInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind() runs; it is set back to null there, which is how a
     * second unbind() call is detected.
     */
    private AIInfoActivity target;

    /**
     * Uses the window's decor view as the lookup root, so every id is searched across the whole
     * window; the activity's content view has to be in place before this is called, or the
     * required lookups below fail.
     */
    @UiThread
    public AIInfoActivity_ViewBinding(AIInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view is the root under which every id below must be found; it can be narrower
     * than the window when only part of the hierarchy holds these views.
     */
    @UiThread
    public AIInfoActivity_ViewBinding(AIInfoActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call fails with an exception if the id is absent or the view
        // is not of the given class; the quoted field name is used only in that error message.
        target.mHeaderFl = Utils.findRequiredViewAsType(source, R.id.header_fl, "field 'mHeaderFl'", FrameLayout.class);
        target.mCollapsingLayout = Utils.findRequiredViewAsType(source, R.id.collapsingLayout, "field 'mCollapsingLayout'", CollapsingToolbarLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mHostIconIv = Utils.findRequiredViewAsType(source, R.id.host_icon_iv, "field 'mHostIconIv'", ImageView.class);
        target.mHostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'mHostNameTv'", TextView.class);
        target.mAwayIconIv = Utils.findRequiredViewAsType(source, R.id.away_icon_iv, "field 'mAwayIconIv'", ImageView.class);
        target.mAwayNameTv = Utils.findRequiredViewAsType(source, R.id.away_name_tv, "field 'mAwayNameTv'", TextView.class);
        target.mMatchInfoLayout = Utils.findRequiredViewAsType(source, R.id.match_info_layout, "field 'mMatchInfoLayout'", LinearLayout.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
        target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", PagerSlidingTabStrip.class);
        target.mHeaderLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'mHeaderLl'", LinearLayout.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
        target.mMatchInfoTv = Utils.findRequiredViewAsType(source, R.id.match_info_tv, "field 'mMatchInfoTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is copied to a local so the field can be cleared before the activity's
        // fields are reset.
        AIInfoActivity target = this.target;
        // A second unbind() on the same instance throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields are null, so any code that still touches
        // them after unbind fails with a NullPointerException.
        target.mHeaderFl = null;
        target.mCollapsingLayout = null;
        target.mAppBarLayout = null;
        target.mTitleTv = null;
        target.mToolBar = null;
        target.mHostIconIv = null;
        target.mHostNameTv = null;
        target.mAwayIconIv = null;
        target.mAwayNameTv = null;
        target.mMatchInfoLayout = null;
        target.mDescTv = null;
        target.mPagerIndicator = null;
        target.mHeaderLl = null;
        target.mContentVp = null;
        target.mMatchInfoTv = null;
    }
}
