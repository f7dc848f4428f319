/*
 * Looks up the recommend fragment's views inside a given root view, stores them in the fragment's
 * fields, and sends clicks on six of them to the fragment's single onClick method through
 * debouncing listeners. The constructor binds one inflated view tree, and unbind reverses it: it
 * first clears the fragment fields, then detaches each listener. The private view fields exist
 * only so that unbind can reach the views that got a listener. A second unbind call throws.
 */
package com.lansator.sportsapp.biz.promotionpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RecommendFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null state is what marks the bindings as cleared.
     */
    private RecommendFragment target;

    private View topFreeView;
    private View topMenuView;
    private View topWinView;
    private View lotteryView;
    private View topServiceView;
    /**
     * Each of these six views got a click listener, so unbind needs them to remove it.
     */
    private View customerServiceView;

    @UiThread
    public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent from source, so a
        // layout missing any of these ids fails here and not later. The description string only
        // feeds that error message.
        view = Utils.findRequiredView(source, R.id.main_recommend_top_free_iv, "field 'mTopFreeIv' and method 'onClick'");
        target.mTopFreeIv = Utils.castView(view, R.id.main_recommend_top_free_iv, "field 'mTopFreeIv'", ImageView.class);
        topFreeView = view;
        // The debouncing listener ignores repeated clicks that arrive in quick succession, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_recommend_top_menu_iv, "field 'mTopMenuIv' and method 'onClick'");
        target.mTopMenuIv = Utils.castView(view, R.id.main_recommend_top_menu_iv, "field 'mTopMenuIv'", ImageView.class);
        topMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_recommend_top_win_iv, "field 'mTopWinIv' and method 'onClick'");
        target.mTopWinIv = Utils.castView(view, R.id.main_recommend_top_win_iv, "field 'mTopWinIv'", ImageView.class);
        topWinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_recommend_top_lottery_iv, "field 'mLotteryIv' and method 'onClick'");
        target.mLotteryIv = Utils.castView(view, R.id.main_recommend_top_lottery_iv, "field 'mLotteryIv'", ImageView.class);
        lotteryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views get no listener, so they have no private field here and unbind only nulls
        // the fragment's reference.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.recommend_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mContentPager = Utils.findRequiredViewAsType(source, R.id.recommend_content_pager, "field 'mContentPager'", ViewPager.class);
        target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.recommend_container_layout, "field 'mContainerLayout'", FrameLayout.class);
        // mRedView stays a plain View, so no cast check is made for it.
        target.mRedView = Utils.findRequiredView(source, R.id.recommend_red_packet_layout, "field 'mRedView'");
        view = Utils.findRequiredView(source, R.id.customer_service_iv, "field 'mServiceIv' and method 'onClick'");
        target.mServiceIv = Utils.castView(view, R.id.customer_service_iv, "field 'mServiceIv'", ImageView.class);
        customerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mNewsCountTv = Utils.findRequiredViewAsType(source, R.id.news_count_tv, "field 'mNewsCountTv'", TextView.class);
        // This view is bound for its click only. The fragment has no field for it, so unbind
        // clears just its listener.
        view = Utils.findRequiredView(source, R.id.main_recommend_top_service_iv, "method 'onClick'");
        topServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendFragment target = this.target;
        // target is nulled before the fields are cleared, so any later call finds null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTopFreeIv = null;
        target.mTopMenuIv = null;
        target.mTopWinIv = null;
        target.mLotteryIv = null;
        target.mTabLayout = null;
        target.mContentPager = null;
        target.mContainerLayout = null;
        target.mRedView = null;
        target.mServiceIv = null;
        target.mNewsCountTv = null;

        // Listeners are removed so that the views stop holding the anonymous listener classes,
        // which capture the fragment.
        topFreeView.setOnClickListener(null);
        topFreeView = null;
        topMenuView.setOnClickListener(null);
        topMenuView = null;
        topWinView.setOnClickListener(null);
        topWinView = null;
        lotteryView.setOnClickListener(null);
        lotteryView = null;
        customerServiceView.setOnClickListener(null);
        customerServiceView = null;
        topServiceView.setOnClickListener(null);
        topServiceView = null;
    }
}
