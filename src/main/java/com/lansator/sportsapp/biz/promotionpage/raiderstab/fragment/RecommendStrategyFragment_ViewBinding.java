/*
 * Assigns and clears the view fields of RecommendStrategyFragment. The constructor looks up each
 * id under the given root view and stores the view, cast to its field's type, in the fragment; the
 * string naming the field is used in the failure message when a required view is missing. unbind
 * sets every one of those fields back to null, and it can succeed only once for each binding.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class RecommendStrategyFragment_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; null marks a binding that has already been cleared.
   */
  private RecommendStrategyFragment target;

  /**
   * Every view is required, so a layout missing any of these ids, or holding one of the wrong
   * type, fails here instead of leaving a null field.
   */
  @UiThread
  public RecommendStrategyFragment_ViewBinding(RecommendStrategyFragment target, View source) {
    this.target = target;

    target.mPlayView = Utils.findRequiredViewAsType(source, R.id.recommend_strategy_play_view, "field 'mPlayView'", AbSlidingPlayView.class);
    target.mNewsLv = Utils.findRequiredViewAsType(source, R.id.recommend_strategy_news_lv, "field 'mNewsLv'", ListView.class);
    target.mNewsEmptyTv = Utils.findRequiredViewAsType(source, R.id.recommend_strategy_news_empty_tv, "field 'mNewsEmptyTv'", TextView.class);
    target.mGoldRv = Utils.findRequiredViewAsType(source, R.id.recommend_strategy_gold_rv, "field 'mGoldRv'", RecyclerView.class);
    target.mGoldLayout = Utils.findRequiredViewAsType(source, R.id.recommend_strategy_gold_layout, "field 'mGoldLayout'", LinearLayoutCompat.class);
    target.mFastRv = Utils.findRequiredViewAsType(source, R.id.recommend_strategy_fast_rv, "field 'mFastRv'", RecyclerView.class);
    target.mFullRv = Utils.findRequiredViewAsType(source, R.id.recommend_strategy_full_rv, "field 'mFullRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mCoolRv = Utils.findRequiredViewAsType(source, R.id.recommend_strategy_cool_rv, "field 'mCoolRv'", RecyclerView.class);
    target.mProductRv = Utils.findRequiredViewAsType(source, R.id.recommend_strategy_product_rv, "field 'mProductRv'", RecyclerView.class);
    target.mFinancialRv = Utils.findRequiredViewAsType(source, R.id.recommend_strategy_financial_rv, "field 'mFinancialRv'", RecyclerView.class);
    target.mExpertRv = Utils.findRequiredViewAsType(source, R.id.recommend_strategy_expert_rv, "field 'mExpertRv'", RecyclerView.class);
    target.mPackageRv = Utils.findRequiredViewAsType(source, R.id.recommend_strategy_package_rv, "field 'mPackageRv'", RecyclerView.class);
    target.mNiuRv = Utils.findRequiredViewAsType(source, R.id.recommend_strategy_niu_rv, "field 'mNiuRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and then clears the field, so a second unbind call finds null
    // and throws instead of clearing twice.
    RecommendStrategyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment no longer holds the old
    // views after unbind.
    target.mPlayView = null;
    target.mNewsLv = null;
    target.mNewsEmptyTv = null;
    target.mGoldRv = null;
    target.mGoldLayout = null;
    target.mFastRv = null;
    target.mFullRv = null;
    target.mRefreshLayout = null;
    target.mCoolRv = null;
    target.mProductRv = null;
    target.mFinancialRv = null;
    target.mExpertRv = null;
    target.mPackageRv = null;
    target.mNiuRv = null;
  }
}
