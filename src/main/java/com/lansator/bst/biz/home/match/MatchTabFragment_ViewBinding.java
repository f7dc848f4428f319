/*
 * Binds the match tab fragment's views from its inflated layout, wires five filter text views to
 * the fragment's onViewClicked, and lets unbind undo both. The constructor looks up each required
 * id, casts it and assigns it to the fragment's field. For the clickable views it also keeps the
 * view in a private field, so unbind can detach the listener after the fragment's own field is
 * nulled. A binding can be unbound only once; a second call throws.
 */
package com.lansator.bst.biz.home.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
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

public class MatchTabFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a repeated unbind is detected.
     */
    private MatchTabFragment target;

    /**
     * Held only so unbind can still reach these views to clear their listeners.
     */
    private View viewFilterTv;
    private View viewHotTv;
    private View viewScheduleTv;
    private View viewPlayingTv;
    private View viewFinishTv;

    /**
     * Must run on the main thread. source has to contain every id below, because findRequiredView
     * throws when an id is missing and names the field in its message.
     */
    @UiThread
    public MatchTabFragment_ViewBinding(final MatchTabFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.filter_tv, "field 'mFilterTv' and method 'onViewClicked'");
        target.mFilterTv = Utils.castView(view, R.id.filter_tv, "field 'mFilterTv'", TextView.class);
        viewFilterTv = view;
        // DebouncingOnClickListener drops further clicks on any debounced view until the main
        // thread re-enables them, so rapid taps across the filter tabs do not reach the handler
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same handler serves all five text views; the clicked view passed in is what
                // tells them apart.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hot_tv, "field 'mHotTv' and method 'onViewClicked'");
        target.mHotTv = Utils.castView(view, R.id.hot_tv, "field 'mHotTv'", TextView.class);
        viewHotTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.schedule_tv, "field 'mScheduleTv' and method 'onViewClicked'");
        target.mScheduleTv = Utils.castView(view, R.id.schedule_tv, "field 'mScheduleTv'", TextView.class);
        viewScheduleTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.playing_tv, "field 'mPlayingTv' and method 'onViewClicked'");
        target.mPlayingTv = Utils.castView(view, R.id.playing_tv, "field 'mPlayingTv'", TextView.class);
        viewPlayingTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.finish_tv, "field 'mFinishTv' and method 'onViewClicked'");
        target.mFinishTv = Utils.castView(view, R.id.finish_tv, "field 'mFinishTv'", TextView.class);
        viewFinishTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views take no listener and are found and cast in a single call.
        target.mCalendarRv = Utils.findRequiredViewAsType(source, R.id.calendar_rv, "field 'mCalendarRv'", RecyclerView.class);
        target.mAdContentRv = Utils.findRequiredViewAsType(source, R.id.ad_content_rv, "field 'mAdContentRv'", LooperPageRecyclerView.class);
        target.mAdIndicatorRv = Utils.findRequiredViewAsType(source, R.id.ad_indicator_rv, "field 'mAdIndicatorRv'", RecyclerViewCircleIndicator.class);
        target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", FrameLayout.class);
        target.mFilterRv = Utils.findRequiredViewAsType(source, R.id.filter_rv, "field 'mFilterRv'", RecyclerView.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mMatchRv = Utils.findRequiredViewAsType(source, R.id.match_rv, "field 'mMatchRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mHeaderLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'mHeaderLl'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The field is cleared before anything else, so a second unbind sees null and throws
        // instead of touching the views again.
        MatchTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to a view hierarchy that is being
        // torn down.
        target.mFilterTv = null;
        target.mHotTv = null;
        target.mScheduleTv = null;
        target.mPlayingTv = null;
        target.mFinishTv = null;
        target.mCalendarRv = null;
        target.mAdContentRv = null;
        target.mAdIndicatorRv = null;
        target.mAdLayout = null;
        target.mFilterRv = null;
        target.mAppBarLayout = null;
        target.mMatchRv = null;
        target.mRefreshLayout = null;
        target.mHeaderLl = null;

        // Listeners are removed before the kept references are dropped, so the views no longer
        // call back into the fragment.
        viewFilterTv.setOnClickListener(null);
        viewFilterTv = null;
        viewHotTv.setOnClickListener(null);
        viewHotTv = null;
        viewScheduleTv.setOnClickListener(null);
        viewScheduleTv = null;
        viewPlayingTv.setOnClickListener(null);
        viewPlayingTv = null;
        viewFinishTv.setOnClickListener(null);
        viewFinishTv = null;
    }
}
