/*
 * Connects a VIPAreaFragment to the views of its inflated layout, and later releases them. The
 * constructor looks up each required view in source by resource id and stores it in the matching
 * fragment field. For four of those views it also keeps the view in a field here and attaches a
 * click listener that forwards to the fragment's onViewClick. unbind undoes all of this: it nulls
 * every fragment field, detaches the four listeners and drops the kept views. unbind may run only
 * once after construction, because a second call throws.
 */
package com.lansator.bst.biz.product.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class VIPAreaFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null is also how a later unbind
     * call detects that the bindings were already cleared.
     */
    private VIPAreaFragment target;

    /**
     * The four clickable views are kept here only so that unbind can remove their listeners after
     * the fragment's own fields have been nulled.
     */
    private View productAsiaView;
    private View productLotteryView;
    private View asiaBookView;
    private View lotteryBookView;

    /**
     * Must run on the UI thread, with source already holding the inflated layout. Every lookup is
     * required: a missing id or a view of the wrong type throws, and the quoted text names the
     * field (and method) in that error. A broken layout therefore fails here, at construction,
     * instead of leaving a null field for later code to hit.
     */
    @UiThread
    public VIPAreaFragment_ViewBinding(final VIPAreaFragment target, View source) {
        this.target = target;

        // Reused for each clickable view. The view is fetched untyped first, so the same instance
        // can be cast into the fragment field and also kept for listener removal.
        View view;
        target.mAdRv = Utils.findRequiredViewAsType(source, R.id.ad_rv, "field 'mAdRv'", LooperPageRecyclerView.class);
        target.mAdIndicatorRv = Utils.findRequiredViewAsType(source, R.id.ad_indicator_rv, "field 'mAdIndicatorRv'", RecyclerViewCircleIndicator.class);
        target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", FrameLayout.class);
        target.mSaleLayout = Utils.findRequiredViewAsType(source, R.id.sale_layout, "field 'mSaleLayout'", FrameLayout.class);
        target.mSaleIv = Utils.findRequiredViewAsType(source, R.id.sale_iv, "field 'mSaleIv'", ImageView.class);
        target.mVipRv = Utils.findRequiredViewAsType(source, R.id.vip_rv, "field 'mVipRv'", RecyclerView.class);
        target.mVipLayout = Utils.findRequiredViewAsType(source, R.id.vip_layout, "field 'mVipLayout'", LinearLayout.class);
        target.mSpecialRv = Utils.findRequiredViewAsType(source, R.id.special_rv, "field 'mSpecialRv'", RecyclerView.class);
        target.mGroupRv = Utils.findRequiredViewAsType(source, R.id.group_rv, "field 'mGroupRv'", RecyclerView.class);
        target.mSpecialLayout = Utils.findRequiredViewAsType(source, R.id.special_layout, "field 'mSpecialLayout'", LinearLayoutCompat.class);
        target.mAsiaRv = Utils.findRequiredViewAsType(source, R.id.asia_rv, "field 'mAsiaRv'", RecyclerView.class);
        target.mAsiaLayout = Utils.findRequiredViewAsType(source, R.id.asia_layout, "field 'mAsiaLayout'", LinearLayoutCompat.class);
        target.mLotteryRv = Utils.findRequiredViewAsType(source, R.id.lottery_rv, "field 'mLotteryRv'", RecyclerView.class);
        target.mLotteryLayout = Utils.findRequiredViewAsType(source, R.id.lottery_layout, "field 'mLotteryLayout'", LinearLayoutCompat.class);
        target.mExpertTjRv = Utils.findRequiredViewAsType(source, R.id.expert_tj_rv, "field 'mExpertTjRv'", RecyclerView.class);
        target.mExpertTjLayout = Utils.findRequiredViewAsType(source, R.id.expert_tj_layout, "field 'mExpertTjLayout'", RelativeLayout.class);
        target.mProductRv = Utils.findRequiredViewAsType(source, R.id.product_rv, "field 'mProductRv'", RecyclerView.class);
        target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'mProductLayout'", LinearLayoutCompat.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        // The view is fetched untyped, then cast to TextView for the fragment field, and the same
        // instance is kept in productAsiaView.
        view = Utils.findRequiredView(source, R.id.product_asia_tv, "field 'mProductAsiaTv' and method 'onViewClick'");
        target.mProductAsiaTv = Utils.castView(view, R.id.product_asia_tv, "field 'mProductAsiaTv'", TextView.class);
        productAsiaView = view;
        // ButterKnife's debouncing listener collapses a rapid burst of taps into one onViewClick
        // call. All four views share the same handler, so the fragment tells them apart by the v
        // it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the constructor's final target parameter, not this.target, so the
                // listener does not depend on the field that unbind clears.
                target.onViewClick(v);
            }
        });
        // Same pattern as the first clickable view, applied to the lottery text view.
        view = Utils.findRequiredView(source, R.id.product_lottery_tv, "field 'mProductLotteryTv' and method 'onViewClick'");
        target.mProductLotteryTv = Utils.castView(view, R.id.product_lottery_tv, "field 'mProductLotteryTv'", TextView.class);
        productLotteryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Same pattern again, this time with an ImageView field.
        view = Utils.findRequiredView(source, R.id.asia_book_iv, "field 'mAsiaBookIv' and method 'onViewClick'");
        target.mAsiaBookIv = Utils.castView(view, R.id.asia_book_iv, "field 'mAsiaBookIv'", ImageView.class);
        asiaBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The last clickable view; it follows the same find, cast, keep and listen steps.
        view = Utils.findRequiredView(source, R.id.lottery_book_iv, "field 'mLotteryBookIv' and method 'onViewClick'");
        target.mLotteryBookIv = Utils.castView(view, R.id.lottery_book_iv, "field 'mLotteryBookIv'", ImageView.class);
        lotteryBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local and nulls this.target before any clearing, so a second call
        // hits the null check and throws instead of clearing again.
        VIPAreaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to every bound view, so any access after unbind finds
        // null rather than a detached view.
        target.mAdRv = null;
        target.mAdIndicatorRv = null;
        target.mAdLayout = null;
        target.mSaleLayout = null;
        target.mSaleIv = null;
        target.mVipRv = null;
        target.mVipLayout = null;
        target.mSpecialRv = null;
        target.mGroupRv = null;
        target.mSpecialLayout = null;
        target.mAsiaRv = null;
        target.mAsiaLayout = null;
        target.mLotteryRv = null;
        target.mLotteryLayout = null;
        target.mExpertTjRv = null;
        target.mExpertTjLayout = null;
        target.mProductRv = null;
        target.mProductLayout = null;
        target.mRefreshLayout = null;
        target.mProductAsiaTv = null;
        target.mProductLotteryTv = null;
        target.mAsiaBookIv = null;
        target.mLotteryBookIv = null;

        // Each listener captures the fragment, so listeners are removed before the kept view
        // references are dropped.
        productAsiaView.setOnClickListener(null);
        productAsiaView = null;
        productLotteryView.setOnClickListener(null);
        productLotteryView = null;
        asiaBookView.setOnClickListener(null);
        asiaBookView = null;
        lotteryBookView.setOnClickListener(null);
        lotteryBookView = null;
    }
}
