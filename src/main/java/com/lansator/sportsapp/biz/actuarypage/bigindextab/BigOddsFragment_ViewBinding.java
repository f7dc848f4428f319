/*
 * Looks up each required view in the inflated layout and stores it in the fragment's fields, and
 * loads the tab title array from resources. It also wires filter_tv so clicks go through a
 * debouncing listener to onClick1. unbind clears those fields and the click listener. It can run
 * only once per binding; a second call throws.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;

public class BigOddsFragment_ViewBinding implements Unbinder {
    private BigOddsFragment target;

    private View filterTvView;

    @UiThread
    public BigOddsFragment_ViewBinding(final BigOddsFragment target, View source) {
        this.target = target;

        View view;
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
        target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", PagerTitleStrip.class);
        // One lookup serves both the field and the click handler. The view is kept so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.filter_tv, "field 'filterTv' and method 'onClick1'");
        target.filterTv = Utils.castView(view, R.id.filter_tv, "field 'filterTv'", TextView.class);
        filterTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick1(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
        target.notBuyFl = Utils.findRequiredViewAsType(source, R.id.not_buy_fl, "field 'notBuyFl'", DataActuaryFeeLayout.class);
        target.filterMenuFl = Utils.findRequiredViewAsType(source, R.id.filter_menu_fl, "field 'filterMenuFl'", FrameLayout.class);

        Resources res = source.getContext().getResources();
        // Read from the source view's resources, the same array the BindArray annotation names.
        target.tabTitles = res.getStringArray(R.array.change_handicap_odds_titles);
    }

    @Override
    @CallSuper
    public void unbind() {
        BigOddsFragment target = this.target;
        // Clearing target first makes a repeated unbind fail here rather than touch fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootFl = null;
        target.refreshLayout = null;
        target.pagerTitle = null;
        target.filterTv = null;
        target.recyclerView = null;
        target.notBuyFl = null;
        target.filterMenuFl = null;

        filterTvView.setOnClickListener(null);
        filterTvView = null;
    }
}
