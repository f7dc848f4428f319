/*
 * Connects LotteryProductFragment's @BindView fields to views in an inflated layout and clears
 * them again. The constructor looks up each id under the source view and casts it to the field's
 * type; findRequiredViewAsType fails with an exception naming the field when a view is missing or
 * has the wrong type. unbind sets every bound field back to null so the fragment no longer holds
 * the views.
 */
package com.lansator.bst.biz.product.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

public class LotteryProductFragment_ViewBinding implements Unbinder {
  private LotteryProductFragment fragment;

  @UiThread
  public LotteryProductFragment_ViewBinding(LotteryProductFragment fragment, View source) {
    this.fragment = fragment;
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    fragment.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.ball_king_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    fragment.mRecyclerViewTop = Utils.findRequiredViewAsType(source, R.id.lottery_top_view_layout, "field 'mRecyclerViewTop'", RecyclerView.class);
    fragment.matchListRecyclerView = Utils.findRequiredViewAsType(source, R.id.matchListRecyclerView, "field 'matchListRecyclerView'", RecyclerView.class);
    fragment.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.MultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryProductFragment fragment = this.fragment;
    // A second unbind finds the fragment reference already null and throws, so each binding can be
    // cleared only once.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference first marks the binding as used before the fields are reset.
    this.fragment = null;
    fragment.mRecyclerView = null;
    fragment.mRefreshLayout = null;
    fragment.mAppBarLayout = null;
    fragment.mRecyclerViewTop = null;
    fragment.matchListRecyclerView = null;
    fragment.mMultipleStatusView = null;
  }
}
