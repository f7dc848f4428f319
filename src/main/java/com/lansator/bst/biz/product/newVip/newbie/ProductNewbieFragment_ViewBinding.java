/*
 * Connects ProductNewbieFragment to its inflated layout. The constructor finds each required view
 * by id, stores it in the matching field and routes taps on the AI title frame to onViewClicked
 * through a debouncing listener. unbind reverses this: it nulls every field and removes the click
 * listener, and it may be called once per binding. The fragment's view fields are usable only
 * between these two calls.
 */
package com.lansator.bst.biz.product.newVip.newbie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class ProductNewbieFragment_ViewBinding implements Unbinder {
    private ProductNewbieFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same view after the fragment's
     * field has been cleared.
     */
    private View aiTitleView;

    @UiThread
    public ProductNewbieFragment_ViewBinding(final ProductNewbieFragment target, View source) {
        this.target = target;

        target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", PagerSlidingTabStrip.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
        target.mBannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.banner_recycler_view, "field 'mBannerRecyclerView'", LooperPageRecyclerView.class);
        target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mBannerIndicator'", RecyclerViewCircleIndicator.class);
        target.mBannerFl = Utils.findRequiredViewAsType(source, R.id.banner_fl, "field 'mBannerFl'", FrameLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mAiTitleIv = Utils.findRequiredViewAsType(source, R.id.ai_title_iv, "field 'mAiTitleIv'", ImageView.class);
        // The title frame is looked up once and used both as the typed field and as the click
        // target, so the field and the listener refer to the same view.
        View view = Utils.findRequiredView(source, R.id.ai_title_fl, "field 'mAiTitleFl' and method 'onViewClicked'");
        target.mAiTitleFl = Utils.castView(view, R.id.ai_title_fl, "field 'mAiTitleFl'", FrameLayout.class);
        aiTitleView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not navigate
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mAiRv = Utils.findRequiredViewAsType(source, R.id.ai_rv, "", LooperPageRecyclerView.class);
        target.mAiIndicatorRv = Utils.findRequiredViewAsType(source, R.id.ai_indicator_rv, "field 'mAiIndicatorRv'", RecyclerViewCircleIndicator.class);
        target.mAiLl = Utils.findRequiredViewAsType(source, R.id.ai_ll, "", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductNewbieFragment target = this.target;
        // A second unbind fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPagerIndicator = null;
        target.mContentVp = null;
        target.mBannerRecyclerView = null;
        target.mBannerIndicator = null;
        target.mBannerFl = null;
        target.mAppBarLayout = null;
        target.mRefreshLayout = null;
        target.mAiTitleIv = null;
        target.mAiTitleFl = null;
        target.mAiRv = null;
        target.mAiIndicatorRv = null;
        target.mAiLl = null;

        // Removing the listener drops its reference to the fragment, which the anonymous listener
        // captured as target.
        aiTitleView.setOnClickListener(null);
        aiTitleView = null;
    }
}
