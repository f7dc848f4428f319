/*
 * Connects HomeTjFilterPopWin's annotated fields to views found by id in the popup content, and
 * sends clicks on the confirm and reset views to its onViewClicked. Each lookup throws if the id
 * is missing or the view has the wrong type, so the layout must contain every listed view. unbind
 * clears the fields and listeners and may be called only once.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

public class HomeTjFilterPopWin_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind. A null value marks the binding as already released.
     */
    private HomeTjFilterPopWin target;

    /**
     * Kept so unbind can remove the click listeners installed here.
     */
    private View okView;
    private View defaultView;

    @UiThread
    public HomeTjFilterPopWin_ViewBinding(final HomeTjFilterPopWin target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception message if the view is missing or has
        // the wrong type.
        target.mOrderRfl = Utils.findRequiredViewAsType(source, R.id.order_rfl, "field 'mOrderRfl'", RecyclerFlowLayout.class);
        target.mOrderLl = Utils.findRequiredViewAsType(source, R.id.order_ll, "field 'mOrderLl'", LinearLayout.class);
        target.mLotteryRfl = Utils.findRequiredViewAsType(source, R.id.lottery_rfl, "field 'mLotteryRfl'", RecyclerFlowLayout.class);
        target.mLotteryLl = Utils.findRequiredViewAsType(source, R.id.lottery_ll, "field 'mLotteryLl'", LinearLayout.class);
        target.mLeagueRfl = Utils.findRequiredViewAsType(source, R.id.league_rfl, "field 'mLeagueRfl'", RecyclerFlowLayout.class);
        target.mLeagueLl = Utils.findRequiredViewAsType(source, R.id.league_ll, "field 'mLeagueLl'", LinearLayout.class);
        target.mProductRfl = Utils.findRequiredViewAsType(source, R.id.product_rfl, "field 'mProductRfl'", RecyclerFlowLayout.class);
        target.mProductLl = Utils.findRequiredViewAsType(source, R.id.product_ll, "field 'mProductLl'", LinearLayout.class);
        target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayoutCompat.class);
        target.mOrderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'mOrderRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onViewClicked'");
        okView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap on confirm reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.default_tv, "method 'onViewClicked'");
        defaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeTjFilterPopWin target = this.target;
        // A second unbind fails at once instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOrderRfl = null;
        target.mOrderLl = null;
        target.mLotteryRfl = null;
        target.mLotteryLl = null;
        target.mLeagueRfl = null;
        target.mLeagueLl = null;
        target.mProductRfl = null;
        target.mProductLl = null;
        target.mContentLl = null;
        target.mOrderRv = null;

        // Removing the listeners drops the anonymous classes, which captured target.
        okView.setOnClickListener(null);
        okView = null;
        defaultView.setOnClickListener(null);
        defaultView = null;
    }
}
