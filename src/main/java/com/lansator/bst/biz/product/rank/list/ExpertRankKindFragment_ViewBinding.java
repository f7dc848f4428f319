/*
 * Wires ExpertRankKindFragment's three tab fields to views found in the inflated layout and sends
 * debounced clicks on each to onViewClicked. The constructor looks up each required view by id,
 * casts it to TextView, and keeps its own reference so the listener can be cleared later. unbind
 * undoes this once; a second call throws IllegalStateException.
 */
package com.lansator.bst.biz.product.rank.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertRankKindFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ExpertRankKindFragment target;

    private View allView;
    private View rateView;
    private View popularityView;

    @UiThread
    public ExpertRankKindFragment_ViewBinding(final ExpertRankKindFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.all_tv, "field 'mAllTv' and method 'onViewClicked'");
        target.mAllTv = Utils.castView(view, R.id.all_tv, "field 'mAllTv'", TextView.class);
        allView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rate_tv, "field 'mRateTv' and method 'onViewClicked'");
        target.mRateTv = Utils.castView(view, R.id.rate_tv, "field 'mRateTv'", TextView.class);
        rateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.popularity_tv, "field 'mPopularityTv' and method 'onViewClicked'");
        target.mPopularityTv = Utils.castView(view, R.id.popularity_tv, "field 'mPopularityTv'", TextView.class);
        popularityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertRankKindFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a second unbind fails the check above.
        this.target = null;

        target.mAllTv = null;
        target.mRateTv = null;
        target.mPopularityTv = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // click classes.
        allView.setOnClickListener(null);
        allView = null;
        rateView.setOnClickListener(null);
        rateView = null;
        popularityView.setOnClickListener(null);
        popularityView = null;

    }
}
