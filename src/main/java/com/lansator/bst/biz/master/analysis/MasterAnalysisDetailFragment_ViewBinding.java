/*
 * Wires MasterAnalysisDetailFragment's view fields and its two click targets to a given root view.
 * It also clears them on unbind. Fields are assigned directly on the fragment from required
 * lookups. The buy button and the author header both forward clicks to onViewClick, which switches
 * on the view id.
 */
package com.lansator.bst.biz.master.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class MasterAnalysisDetailFragment_ViewBinding implements Unbinder {
    private MasterAnalysisDetailFragment target;

    /**
     * These views are kept only so unbind can remove their click listeners after the fragment's
     * fields are cleared.
     */
    private View buyTvView;
    private View userLlView;

    /**
     * Any missing or wrongly typed id makes the lookup throw here, so the layout must contain
     * every id listed below.
     */
    @UiThread
    public MasterAnalysisDetailFragment_ViewBinding(final MasterAnalysisDetailFragment target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mMatchTv = Utils.findRequiredViewAsType(source, R.id.match_tv, "field 'mMatchTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        // The buy button is bound both as a field and as a click target, so the same instance is
        // cast, stored and given the debouncing listener.
        view = Utils.findRequiredView(source, R.id.buy_tv, "field 'mBuyTv' and method 'onViewClick'");
        target.mBuyTv = Utils.castView(view, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
        buyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mBuyLl = Utils.findRequiredViewAsType(source, R.id.buy_ll, "field 'mBuyLl'", LinearLayout.class);
        target.mMatchRv = Utils.findRequiredViewAsType(source, R.id.match_rv, "field 'mMatchRv'", RecyclerView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
        target.mTjInfoTv = Utils.findRequiredViewAsType(source, R.id.tj_info_tv, "field 'mTjInfoTv'", TextView.class);
        target.mAnalysisLl = Utils.findRequiredViewAsType(source, R.id.analysis_ll, "field 'mAnalysisLl'", LinearLayout.class);
        target.mContentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'mContentFl'", FrameLayout.class);
        target.mRelationTitleFl = Utils.findRequiredViewAsType(source, R.id.relation_title_fl, "field 'mRelationTitleFl'", FrameLayout.class);
        target.mRelationRv = Utils.findRequiredViewAsType(source, R.id.relation_rv, "field 'mRelationRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        // The author header has no field on the fragment. It is looked up only to attach the click
        // listener, and kept here solely for unbind.
        view = Utils.findRequiredView(source, R.id.user_ll, "method 'onViewClick'");
        userLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * The target is nulled before anything else, so a repeated unbind throws rather than touching
     * views a second time.
     */
    @Override
    @CallSuper
    public void unbind() {
        MasterAnalysisDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mTimeTv = null;
        target.mMatchTv = null;
        target.mPriceTv = null;
        target.mBuyTv = null;
        target.mBuyLl = null;
        target.mMatchRv = null;
        target.mContentTv = null;
        target.mTjInfoTv = null;
        target.mAnalysisLl = null;
        target.mContentFl = null;
        target.mRelationTitleFl = null;
        target.mRelationRv = null;
        target.mRefreshLayout = null;

        // Removing the listeners drops the views' references to the fragment held by the anonymous
        // listeners.
        buyTvView.setOnClickListener(null);
        buyTvView = null;
        userLlView.setOnClickListener(null);
        userLlView = null;
    }
}
