/*
 * Binds FilterOddsActivity's three views, its four click handlers and its tab title array, and
 * undoes those bindings in unbind. The one-argument constructor binds against the activity
 * window's decor view. Each clickable view gets a DebouncingOnClickListener that forwards to the
 * activity's onClick, which switches on the view id. unbind nulls the activity fields and the
 * listeners and throws if called a second time.
 */
package com.lansator.sportsapp.biz.homepage.index.filter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class FilterOddsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks the bindings as cleared.
     */
    private FilterOddsActivity target;

    /**
     * Kept so unbind can detach each click listener.
     */
    private View navigatorBackView;
    private View selectAllBackView;
    private View selectAllView;
    private View positiveView;

    @UiThread
    public FilterOddsActivity_ViewBinding(FilterOddsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilterOddsActivity_ViewBinding(final FilterOddsActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist; the quoted field name is used in the failure
        // message.
        target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", PagerTitleStrip.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
        
        navigatorBackView = Utils.findRequiredView(source, R.id.navigator_back_tv, "method 'onClick'");
        // Debouncing drops rapid repeat taps, so one tap on confirm finishes the activity once.
        navigatorBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        selectAllBackView = Utils.findRequiredView(source, R.id.select_all_back_tv, "method 'onClick'");
        selectAllBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        selectAllView = Utils.findRequiredView(source, R.id.select_all_tv, "method 'onClick'");
        selectAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        positiveView = Utils.findRequiredView(source, R.id.positive_tv, "method 'onClick'");
        positiveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        Context context = source.getContext();
        // Set here, during ButterKnife.bind, which onCreate calls before tabIndicator.setTitles
        // reads the array.
        target.tabTitles = context.getResources().getStringArray(R.array.home_odds_sub_title);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies and clears the field first, so a second unbind sees null and throws.
        FilterOddsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabIndicator = null;
        target.recyclerView = null;
        target.rootLl = null;

        navigatorBackView.setOnClickListener(null);
        navigatorBackView = null;

        selectAllBackView.setOnClickListener(null);
        selectAllBackView = null;
        
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        
        positiveView.setOnClickListener(null);
        positiveView = null;
    }
}
