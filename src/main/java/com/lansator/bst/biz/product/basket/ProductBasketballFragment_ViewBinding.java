/*
 * Connects the fragment to its inflated layout. The constructor looks up each required view by id,
 * assigns it to the matching field, and attaches a debounced click listener on the more-rank view
 * that calls onViewClicked. unbind reverses this by clearing the fields and the listener, and it
 * may run only once: a second call throws IllegalStateException.
 */
package com.lansator.bst.biz.product.basket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;

public class ProductBasketballFragment_ViewBinding implements Unbinder {
    private ProductBasketballFragment target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View moreRankView;

    @UiThread
    public ProductBasketballFragment_ViewBinding(final ProductBasketballFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.mTypeRv = Utils.findRequiredViewAsType(source, R.id.type_rv, "field 'mTypeRv'", RecyclerView.class);
        target.mHeadLl = Utils.findRequiredViewAsType(source, R.id.head_ll, "field 'mHeadLl'", LinearLayout.class);
        target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'mBarLayout'", AppBarLayout.class);
        target.mContentPager = Utils.findRequiredViewAsType(source, R.id.content_pager, "field 'mContentPager'", ViewPager.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'mTabStrip'", PagerSlidingTabStrip.class);
        moreRankView = Utils.findRequiredView(source, R.id.more_rank_tv, "method 'onViewClicked'");
        // The debouncing listener drops rapid repeat clicks, so one tap opens the rank screen
        // once.
        moreRankView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductBasketballFragment target = this.target;
        // A null target means bindings were already cleared, which makes a second unbind fail
        // loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTypeRv = null;
        target.mHeadLl = null;
        target.mBarLayout = null;
        target.mContentPager = null;
        target.mRefreshLayout = null;
        target.mTabStrip = null;

        // Removing the listener drops the view's reference back to the fragment.
        moreRankView.setOnClickListener(null);
        moreRankView = null;
    }
}
