/*
 * Connects the strategy fragment's view fields to views looked up by id in the inflated root, and
 * routes clicks on the win-rate tab, sales tab, more icon and tip row to onViewClicked. Each
 * lookup fails with an error naming the field when the id is missing from the layout. The four
 * clickable views are kept in fields so that unbind, after clearing every fragment field, can also
 * detach their listeners.
 */
package com.lansator.bst.biz.worldCup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class WorldCupStrategyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private WorldCupStrategyFragment target;

  /**
   * These four references exist only so unbind can remove the click listeners.
   */
  private View winRateView;
  private View saleView;
  private View moreView;
  private View tipView;

  @UiThread
  public WorldCupStrategyFragment_ViewBinding(final WorldCupStrategyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.win_rate_tv, "field 'winRateTv' and method 'onViewClicked'");
    target.winRateTv = Utils.castView(view, R.id.win_rate_tv, "field 'winRateTv'", TextView.class);
    winRateView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sale_tv, "field 'saleTv' and method 'onViewClicked'");
    target.saleTv = Utils.castView(view, R.id.sale_tv, "field 'saleTv'", TextView.class);
    saleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one step.
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.headerLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'headerLl'", LinearLayout.class);
    target.pagerStrip = Utils.findRequiredViewAsType(source, R.id.pager_strip, "field 'pagerStrip'", PagerSlidingTabStrip.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mBannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.banner_recycler_view, "field 'mBannerRecyclerView'", LooperPageRecyclerView.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mBannerIndicator'", RecyclerViewCircleIndicator.class);
    target.mBannerFl = Utils.findRequiredViewAsType(source, R.id.banner_fl, "field 'mBannerFl'", FrameLayout.class);
    target.mHeaderFl = Utils.findRequiredViewAsType(source, R.id.header_fl, "field 'mHeaderFl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'mMoreIv' and method 'onViewClicked'");
    target.mMoreIv = Utils.castView(view, R.id.more_iv, "field 'mMoreIv'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip_ll, "field 'mTipLl' and method 'onViewClicked'");
    target.mTipLl = Utils.castView(view, R.id.tip_ll, "", LinearLayout.class);
    tipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTipIconIv = Utils.findRequiredViewAsType(source, R.id.tip_icon_iv, "field 'mTipIconIv'", ImageView.class);
    target.mTipDescTv = Utils.findRequiredViewAsType(source, R.id.tip_desc_tv, "field 'mTipDescTv'", TextView.class);
    target.mTabFl = Utils.findRequiredViewAsType(source, R.id.tab_fl, "field 'mTabFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorldCupStrategyFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view hierarchy.
    target.winRateTv = null;
    target.saleTv = null;
    target.listRv = null;
    target.headerLl = null;
    target.pagerStrip = null;
    target.appBarLayout = null;
    target.contentVp = null;
    target.mRefreshLayout = null;
    target.mBannerRecyclerView = null;
    target.mBannerIndicator = null;
    target.mBannerFl = null;
    target.mHeaderFl = null;
    target.mMoreIv = null;
    target.mTipLl = null;
    target.mTipIconIv = null;
    target.mTipDescTv = null;
    target.mTabFl = null;

    // Removing the listeners drops the views' references back to the fragment.
    winRateView.setOnClickListener(null);
    winRateView = null;
    saleView.setOnClickListener(null);
    saleView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    tipView.setOnClickListener(null);
    tipView = null;
  }
}
