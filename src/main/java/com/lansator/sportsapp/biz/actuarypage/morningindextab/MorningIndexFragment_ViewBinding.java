/*
 * Wires the fragment's view fields and its click handler to the inflated layout for
 * ButterKnife.bind. The constructor looks up each required view by id, casts it to the field's
 * type and assigns it to the fragment. A missing view or wrong type fails at bind time, with the
 * field name in the message. filter_tv also gets a debouncing listener that calls the fragment's
 * OnClick, and tabTitles is read from the string-array resource. unbind nulls the view fields and
 * removes the click listener, and calling it twice throws.
 */
package com.lansator.sportsapp.biz.actuarypage.morningindextab;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;

public class MorningIndexFragment_ViewBinding implements Unbinder {
    private MorningIndexFragment target;

    private View viewFilterTv;

    @UiThread
    public MorningIndexFragment_ViewBinding(final MorningIndexFragment target, View source) {
        this.target = target;

        View view;
        target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", PagerTitleStrip.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.MultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.Morning_recycler, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.feeLayout = Utils.findRequiredViewAsType(source, R.id.feed_layout, "field 'feeLayout'", DataActuaryFeeLayout.class);
        // Found once and reused for the field, the listener and viewFilterTv, so unbind can later
        // detach the same view.
        view = Utils.findRequiredView(source, R.id.filter_tv, "field 'filter_tv' and method 'OnClick'");
        target.filter_tv = Utils.castView(view, R.id.filter_tv, "field 'filter_tv'", TextView.class);
        viewFilterTv = view;
        // The debouncing listener drops rapid repeat taps, so the filter popup opens once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        target.tabTitles = res.getStringArray(R.array.change_handicap_odds_titles);
    }

    @CallSuper
    @Override
    public void unbind() {
        MorningIndexFragment target = this.target;
        // target is cleared on the first unbind, so a second call fails here instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pagerTitle = null;
        target.mMultipleStatusView = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.container = null;
        target.feeLayout = null;
        target.filter_tv = null;

        // Removing the listener drops the view's reference to this binding and the fragment.
        viewFilterTv.setOnClickListener(null);
        viewFilterTv = null;
    }
}
