/*
 * Wires MasterIndexFragment's view fields and click handling to a given root view. It also undoes
 * that wiring on unbind. The constructor looks up each widget by id and assigns it straight into
 * the fragment's package-visible fields. Three of those widgets also get a click listener that
 * forwards to the fragment's single onViewClick method. unbind clears every field, detaches those
 * listeners, and may be called only once per binding.
 */
package com.lansator.bst.biz.master;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class MasterIndexFragment_ViewBinding implements Unbinder {
    private MasterIndexFragment target;

    /**
     * References to the three clickable views are kept here only so unbind can detach their
     * listeners after the fragment fields are cleared.
     */
    private View redLlView;
    private View winLlView;
    private View masterMoreTvView;

    /**
     * Each required lookup throws if the id is absent from the source hierarchy or the view has a
     * different type. A layout change that drops or retypes one of these ids therefore fails at
     * bind time rather than later.
     */
    @UiThread
    public MasterIndexFragment_ViewBinding(final MasterIndexFragment target, View source) {
        this.target = target;

        View view;
        target.mBannerRv = Utils.findRequiredViewAsType(source, R.id.banner_rv, "field 'mBannerRv'", LooperPageRecyclerView.class);
        target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mBannerIndicator'", RecyclerViewCircleIndicator.class);
        target.mBannerFl = Utils.findRequiredViewAsType(source, R.id.banner_fl, "field 'mBannerFl'", FrameLayout.class);
        target.mRollRv = Utils.findRequiredViewAsType(source, R.id.roll_rv, "field 'mRollRv'", LooperPageRecyclerView.class);
        target.mRollLl = Utils.findRequiredViewAsType(source, R.id.roll_ll, "field 'mRollLl'", LinearLayout.class);
        target.mRedNameTv = Utils.findRequiredViewAsType(source, R.id.red_name_tv, "field 'mRedNameTv'", TextView.class);
        target.mRedRv = Utils.findRequiredViewAsType(source, R.id.red_rv, "field 'mRedRv'", RecyclerView.class);
        target.mRedTipsTv = Utils.findRequiredViewAsType(source, R.id.red_tips_tv, "field 'mRedTipsTv'", TextView.class);
        // The view is fetched untyped first so the same instance can be cast into the field,
        // remembered for unbind, and given the listener.
        view = Utils.findRequiredView(source, R.id.red_ll, "field 'mRedLl' and method 'onViewClick'");
        target.mRedLl = Utils.castView(view, R.id.red_ll, "field 'mRedLl'", LinearLayout.class);
        redLlView = view;
        // DebouncingOnClickListener ignores extra clicks that arrive before the first one has been
        // processed. A rapid double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mWinNameTv = Utils.findRequiredViewAsType(source, R.id.win_name_tv, "field 'mWinNameTv'", TextView.class);
        target.mWinRv = Utils.findRequiredViewAsType(source, R.id.win_rv, "field 'mWinRv'", RecyclerView.class);
        target.mWinTipsTv = Utils.findRequiredViewAsType(source, R.id.win_tips_tv, "field 'mWinTipsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.win_ll, "field 'mWinLl' and method 'onViewClick'");
        target.mWinLl = Utils.castView(view, R.id.win_ll, "field 'mWinLl'", LinearLayout.class);
        winLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // All three listeners call the same onViewClick, so the fragment must tell them apart by
        // the clicked view's id.
        view = Utils.findRequiredView(source, R.id.master_more_tv, "field 'mMasterMoreTv' and method 'onViewClick'");
        target.mMasterMoreTv = Utils.castView(view, R.id.master_more_tv, "field 'mMasterMoreTv'", TextView.class);
        masterMoreTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mMasterLl = Utils.findRequiredViewAsType(source, R.id.master_ll, "field 'mMasterLl'", FrameLayout.class);
        target.mMasterRv = Utils.findRequiredViewAsType(source, R.id.master_rv, "field 'mMasterRv'", RecyclerView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    /**
     * The target is read into a local and the field nulled first. A second unbind call then hits
     * the null check and throws instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        MasterIndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBannerRv = null;
        target.mBannerIndicator = null;
        target.mBannerFl = null;
        target.mRollRv = null;
        target.mRollLl = null;
        target.mRedNameTv = null;
        target.mRedRv = null;
        target.mRedTipsTv = null;
        target.mRedLl = null;
        target.mWinNameTv = null;
        target.mWinRv = null;
        target.mWinTipsTv = null;
        target.mWinLl = null;
        target.mMasterMoreTv = null;
        target.mMasterLl = null;
        target.mMasterRv = null;
        target.mTabLayout = null;
        target.mAppBarLayout = null;
        target.mContentVp = null;
        target.mRefreshLayout = null;

        // Detaching listeners matters because each anonymous listener holds the fragment. A view
        // that outlives the binding would otherwise keep the fragment reachable.
        redLlView.setOnClickListener(null);
        redLlView = null;
        winLlView.setOnClickListener(null);
        winLlView = null;
        masterMoreTvView.setOnClickListener(null);
        masterMoreTvView = null;
    }
}
