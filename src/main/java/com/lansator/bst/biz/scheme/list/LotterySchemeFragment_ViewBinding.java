/*
 * Binds LotterySchemeFragment's fields to views in its layout and sends clicks on the three order
 * filters and the my-scheme link to the fragment's onViewClicked. The constructor looks up each
 * required view and casts the filter views to OrderFilterView. It keeps a reference to every view
 * that gets a click listener, so unbind can remove those listeners and clear the fragment's
 * fields. unbind works once per binding; a second call throws.
 */
package com.lansator.bst.biz.scheme.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.widget.scheme.OrderFilterView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * <b>功能描述：</b>彩票方案
 */

public class LotterySchemeFragment_ViewBinding implements Unbinder {
  private LotterySchemeFragment target;

  /**
   * The clicked views are kept here because unbind must remove each listener, and the fragment has
   * no field for the my-scheme link.
   */
  private View timeFvView;

  private View distanceFvView;

  private View priceFvView;

  private View mySchemeTvView;

  @UiThread
  public LotterySchemeFragment_ViewBinding(final LotterySchemeFragment target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mExpertsRv = Utils.findRequiredViewAsType(source, R.id.experts_rv, "field 'mExpertsRv'", RecyclerView.class);
    // The view is found first and then cast, so one lookup serves both the field and the click
    // listener; a missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.time_fv, "field 'mTimeFv' and method 'onViewClicked'");
    target.mTimeFv = Utils.castView(view, R.id.time_fv, "field 'mTimeFv'", OrderFilterView.class);
    timeFvView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap does not toggle a filter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.distance_fv, "field 'mDistanceFv' and method 'onViewClicked'");
    target.mDistanceFv = Utils.castView(view, R.id.distance_fv, "field 'mDistanceFv'", OrderFilterView.class);
    distanceFvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_fv, "field 'mPriceFv' and method 'onViewClicked'");
    target.mPriceFv = Utils.castView(view, R.id.price_fv, "field 'mPriceFv'", OrderFilterView.class);
    priceFvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    // Only a click listener is attached here; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.my_scheme_tv, "method 'onViewClicked'");
    mySchemeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LotterySchemeFragment target = this.target;
    // Stops a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mExpertsRv = null;
    target.mTimeFv = null;
    target.mDistanceFv = null;
    target.mPriceFv = null;
    target.mAppBarLayout = null;
    target.mListRv = null;
    target.mRefreshLayout = null;

    // Each listener is removed so the views no longer hold the fragment through the anonymous
    // listener classes.
    timeFvView.setOnClickListener(null);
    timeFvView = null;
    distanceFvView.setOnClickListener(null);
    distanceFvView = null;
    priceFvView.setOnClickListener(null);
    priceFvView = null;
    mySchemeTvView.setOnClickListener(null);
    mySchemeTvView = null;
  }
}
