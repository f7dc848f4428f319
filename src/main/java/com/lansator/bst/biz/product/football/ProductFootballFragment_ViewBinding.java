/*
 * Binds ProductFootballFragment's annotated fields to views in its layout and routes taps on the
 * type label to its OnClick method; unbind undoes both. ButterKnife.bind in the fragment's
 * onCreateView runs the constructor. The fields are assigned directly from here, so in the
 * fragment they must not be private.
 */
package com.lansator.bst.biz.product.football;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class ProductFootballFragment_ViewBinding implements Unbinder {
    private ProductFootballFragment target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View typeView;

    @UiThread
    public ProductFootballFragment_ViewBinding(final ProductFootballFragment target, View source) {
        this.target = target;

        // Each lookup requires the id to exist and the view to be of the given class; otherwise it
        // throws, naming the field in the message.
        target.mAdRv = Utils.findRequiredViewAsType(source, R.id.ad_rv, "field 'mAdRv'", LooperPageRecyclerView.class);
        target.mAdIndicatorRv = Utils.findRequiredViewAsType(source, R.id.ad_indicator_rv, "field 'mAdIndicatorRv'", RecyclerViewCircleIndicator.class);
        target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", FrameLayout.class);
        target.mRankRv = Utils.findRequiredViewAsType(source, R.id.rank_rv, "field 'mRankRv'", RecyclerView.class);
        target.mHeadLl = Utils.findRequiredViewAsType(source, R.id.head_ll, "field 'mHeadLl'", LinearLayout.class);
        target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'mTabStrip'", PagerSlidingTabStrip.class);
        target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'mBarLayout'", AppBarLayout.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        // The type label is looked up once and serves both as the mTypeTv field and as the click
        // target.
        View view = Utils.findRequiredView(source, R.id.type_tv, "field 'mTypeTv' and method 'OnClick'");
        target.mTypeTv = Utils.castView(view, R.id.type_tv, "field 'mTypeTv'", TextView.class);
        typeView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap opens one
        // popup rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ProductFootballFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the destroyed view hierarchy be released while the fragment
        // itself lives on.
        target.mAdRv = null;
        target.mAdIndicatorRv = null;
        target.mAdLayout = null;
        target.mRankRv = null;
        target.mHeadLl = null;
        target.mTabStrip = null;
        target.mBarLayout = null;
        target.mContentVp = null;
        target.mRefreshLayout = null;
        target.mTypeTv = null;

        // Removing the listener drops its reference back to the fragment.
        typeView.setOnClickListener(null);
        typeView = null;
    }
}
