/*
 * Assigns each @BindView field of MasterMatchDetailActivity from its view id and clears those
 * fields on unbind. ButterKnife.bind(this) in the activity reaches this class through the
 * library's naming convention. findRequiredViewAsType throws when an id is missing or has a
 * different view type, naming the quoted field. Any layout change must therefore keep every id and
 * type listed here.
 */
package com.lansator.bst.biz.master.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class MasterMatchDetailActivity_ViewBinding implements Unbinder {
    private MasterMatchDetailActivity target;

    @UiThread
    public MasterMatchDetailActivity_ViewBinding(MasterMatchDetailActivity target) {
        // Searches from the window's decor view, so setContentView must already have run, as it
        // does in MasterMatchDetailActivity.onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MasterMatchDetailActivity_ViewBinding(MasterMatchDetailActivity target, View source) {
        // Kept so unbind knows which activity's fields to clear.
        this.target = target;

        // The order of lookups does not matter, but the first missing id stops binding with an
        // exception and leaves the later fields unset.
        target.mLeagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'mLeagueTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mHostIv = Utils.findRequiredViewAsType(source, R.id.host_iv, "field 'mHostIv'", ImageView.class);
        target.mHostTv = Utils.findRequiredViewAsType(source, R.id.host_tv, "field 'mHostTv'", TextView.class);
        target.mRqTv = Utils.findRequiredViewAsType(source, R.id.rq_tv, "field 'mRqTv'", TextView.class);
        target.mAwayIv = Utils.findRequiredViewAsType(source, R.id.away_iv, "field 'mAwayIv'", ImageView.class);
        target.mAwayTv = Utils.findRequiredViewAsType(source, R.id.away_tv, "field 'mAwayTv'", TextView.class);
        target.mHeaderFl = Utils.findRequiredViewAsType(source, R.id.header_fl, "field 'mHeaderFl'", FrameLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mCollapsingLayout = Utils.findRequiredViewAsType(source, R.id.collapsingLayout, "field 'mCollapsingLayout'", CollapsingToolbarLayout.class);
        target.mTapStrip = Utils.findRequiredViewAsType(source, R.id.tap_strip, "field 'mTapStrip'", PagerSlidingTabStrip.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    /**
     * A second call throws, because target is cleared here before the fields are nulled.
     */
    @Override
    @CallSuper
    public void unbind() {
        MasterMatchDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views after unbinding.
        target.mLeagueTv = null;
        target.mTimeTv = null;
        target.mHostIv = null;
        target.mHostTv = null;
        target.mRqTv = null;
        target.mAwayIv = null;
        target.mAwayTv = null;
        target.mHeaderFl = null;
        target.mTitleTv = null;
        target.mToolBar = null;
        target.mCollapsingLayout = null;
        target.mTapStrip = null;
        target.mAppBarLayout = null;
        target.mContentVp = null;
        target.mRefreshLayout = null;
    }
}
