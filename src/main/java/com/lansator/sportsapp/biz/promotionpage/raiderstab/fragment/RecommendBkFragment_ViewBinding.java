/*
 * Connects the fragment's seven view fields to views found by id under a root view, and clears
 * those fields again on unbind. The constructor uses findRequiredViewAsType for each id, which
 * throws if a view is missing or has the wrong type. unbind nulls its own target reference first
 * and then each field, so a second unbind call fails.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class RecommendBkFragment_ViewBinding implements Unbinder {
  private RecommendBkFragment target;

  /**
   * Every lookup passes a field description that is used in the error message if the view cannot
   * be bound.
   */
  @UiThread
  public RecommendBkFragment_ViewBinding(RecommendBkFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mNewsLv = Utils.findRequiredViewAsType(source, R.id.news_lv, "field 'mNewsLv'", ListView.class);
    target.mFeatureRv = Utils.findRequiredViewAsType(source, R.id.feature_rv, "field 'mFeatureRv'", RecyclerView.class);
    target.mRedTopRv = Utils.findRequiredViewAsType(source, R.id.red_top_rv, "field 'mRedTopRv'", RecyclerView.class);
    target.mRedBottomRv = Utils.findRequiredViewAsType(source, R.id.red_bottom_rv, "field 'mRedBottomRv'", RecyclerView.class);
    target.mMatchRv = Utils.findRequiredViewAsType(source, R.id.match_rv, "field 'mMatchRv'", RecyclerView.class);
    target.mNewsEmptyTv = Utils.findRequiredViewAsType(source, R.id.news_empty_tv, "field 'mNewsEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendBkFragment target = this.target;
    // A second unbind call reaches here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mNewsLv = null;
    target.mFeatureRv = null;
    target.mRedTopRv = null;
    target.mRedBottomRv = null;
    target.mMatchRv = null;
    target.mNewsEmptyTv = null;
  }
}
