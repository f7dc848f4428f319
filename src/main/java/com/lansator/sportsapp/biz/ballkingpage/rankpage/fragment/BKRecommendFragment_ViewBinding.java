/*
 * Attaches BKRecommendFragment's five view fields by layout id and wires the type and day labels
 * to the fragment's onClick. The constructor finds and casts each view and installs debouncing
 * click listeners on the two labels. unbind nulls the fields, removes those listeners and clears
 * the stored fragment, so it can run only once.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BKRecommendFragment_ViewBinding implements Unbinder {
    private BKRecommendFragment target;

    /**
     * Kept only so unbind can remove the click listeners it installed.
     */
    private View typeTvView;
    private View dayTvView;

    @UiThread
    public BKRecommendFragment_ViewBinding(final BKRecommendFragment target, View source) {
        this.target = target;

        View view;
        // The lookup message names both the field and the method, because this one view serves as
        // a bound field and as a click source.
        target.mTypeTv = Utils.castView(view = Utils.findRequiredView(source, R.id.bk_recommend_type_tv, "field 'mTypeTv' and method 'onClick'"), R.id.bk_recommend_type_tv, "field 'mTypeTv'", TextView.class);
        typeTvView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens
        // the filter popup once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mDayTv = Utils.castView(view = Utils.findRequiredView(source, R.id.bk_recommend_day_tv, "field 'mDayTv' and method 'onClick'"), R.id.bk_recommend_day_tv, "field 'mDayTv'", TextView.class);
        dayTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // No cast is needed here, since the field is a plain View used only as the anchor for the
        // popups.
        target.mDividerView = Utils.findRequiredView(source, R.id.bk_recommend_divider_view, "field 'mDividerView'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.bk_recommend_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.typelayout = Utils.findRequiredViewAsType(source, R.id.typelayout, "field 'typelayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BKRecommendFragment target = this.target;
        // A second unbind throws here, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTypeTv = null;
        target.mDayTv = null;
        target.mDividerView = null;
        target.mRecyclerView = null;
        target.typelayout = null;

        // Removing the listeners stops the views from keeping a reference to the fragment through
        // the anonymous listeners.
        typeTvView.setOnClickListener(null);
        typeTvView = null;
        dayTvView.setOnClickListener(null);
        dayTvView = null;
    }
}
