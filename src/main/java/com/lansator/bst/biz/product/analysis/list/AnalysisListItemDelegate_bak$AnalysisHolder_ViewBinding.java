/*
 * Looks up each widget of an analysis list row inside the given root view by its resource id,
 * checks its type and stores it into the matching field of an AnalysisHolder; unbind later clears
 * those same fields. The constructor must run before the holder's fields are read. unbind may run
 * only once per binding: the first call drops the stored holder, and a second call finds null and
 * throws.
 */
package com.lansator.bst.biz.product.analysis.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bst.widget.product.RecommendStarView;
import com.lansator.bstapplib.R;

/**
 * Keeps the holder it filled so that unbind can reach the same fields later, following the
 * library's Unbinder contract.
 */
public class AnalysisListItemDelegate_bak$AnalysisHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, then null, which is how a second unbind call detects
   * that the bindings are already cleared.
   */
  private AnalysisListItemDelegate_bak.AnalysisHolder target;

  @UiThread
  public AnalysisListItemDelegate_bak$AnalysisHolder_ViewBinding(
      AnalysisListItemDelegate_bak.AnalysisHolder target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the quoted field, if source has no view with that
    // id or the view has another type, so a layout missing any of these ids cannot leave a
    // half-filled holder.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mDeadlineTv = Utils.findRequiredViewAsType(source, R.id.deadline_tv, "field 'mDeadlineTv'", TextView.class);
    target.mExpertIv = Utils.findRequiredViewAsType(source, R.id.expert_iv, "field 'mExpertIv'", ImageView.class);
    target.mExpertTv = Utils.findRequiredViewAsType(source, R.id.expert_tv, "field 'mExpertTv'", TextView.class);
    target.mHitIv = Utils.findRequiredViewAsType(source, R.id.hit_iv, "field 'mHitIv'", ImageView.class);
    target.mExpertLl = Utils.findRequiredViewAsType(source, R.id.expert_ll, "field 'mExpertLl'", LinearLayout.class);
    target.mNewIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'mNewIv'", ImageView.class);
    target.mHotIv = Utils.findRequiredViewAsType(source, R.id.hot_iv, "field 'mHotIv'", ImageView.class);
    target.mCartIv = Utils.findRequiredViewAsType(source, R.id.cart_iv, "field 'mCartIv'", ImageView.class);
    target.mOriPriceTv = Utils.findRequiredViewAsType(source, R.id.ori_price_tv, "field 'mOriPriceTv'", TextView.class);
    target.mVipPriceTv = Utils.findRequiredViewAsType(source, R.id.vip_price_tv, "field 'mVipPriceTv'", TextView.class);
    // Cast to the custom RecommendStarView, so the layout must declare that class at star_view or
    // the lookup fails.
    target.mStarView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'mStarView'", RecommendStarView.class);
    target.mRecommendTitleTv = Utils.findRequiredViewAsType(source, R.id.recommend_title_tv, "field 'mRecommendTitleTv'", TextView.class);
    target.mRankStarLl = Utils.findRequiredViewAsType(source, R.id.rank_star_ll, "field 'mRankStarLl'", LinearLayout.class);
    target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
    target.gradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'gradeIv'", ImageView.class);
    target.mUseRateTv = Utils.findRequiredViewAsType(source, R.id.use_rate_tv, "field 'mUseRateTv'", TextView.class);
    target.mExpertRecommendLl = Utils.findRequiredViewAsType(source, R.id.expert_recommend_ll, "field 'mExpertRecommendLl'", LinearLayout.class);
    target.mExpertRecommendTitleTv = Utils.findRequiredViewAsType(source, R.id.expert_recommend_title_tv, "field 'mExpertRecommendTitleTv'", TextView.class);
    target.mExpertRecommendStarTv = Utils.findRequiredViewAsType(source, R.id.expert_recommend_star_tv, "field 'mExpertRecommendStarTv'", TextView.class);
    target.mCpTv = Utils.findRequiredViewAsType(source, R.id.cp_tv, "field 'mCpTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared, so a repeated call
    // throws instead of silently clearing again.
    AnalysisListItemDelegate_bak.AnalysisHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder stops referencing the row's
    // views after unbind.
    target.mTitleTv = null;
    target.mPriceTv = null;
    target.mDeadlineTv = null;
    target.mExpertIv = null;
    target.mExpertTv = null;
    target.mHitIv = null;
    target.mExpertLl = null;
    target.mNewIv = null;
    target.mHotIv = null;
    target.mCartIv = null;
    target.mOriPriceTv = null;
    target.mVipPriceTv = null;
    target.mStarView = null;
    target.mRecommendTitleTv = null;
    target.mRankStarLl = null;
    target.mWinRateTv = null;
    target.gradeIv = null;
    target.mUseRateTv = null;
    target.mExpertRecommendLl = null;
    target.mExpertRecommendTitleTv = null;
    target.mExpertRecommendStarTv = null;
    target.mCpTv = null;
  }
}
