/*
 * Looks up each view of an analysis list row by its resource id, stores it in the matching field
 * of the holder, and clears those same fields again in unbind. The constructor fills all 22 fields
 * in one pass. Any id missing from the inflated row, or bound to a view of another class, makes
 * the lookup throw, with the quoted field name used in the error. Unbind may run only once: it
 * nulls the target as its first step, so a second call finds nothing and throws.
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

public class AnalysisListItemDelegate2$AnalysisHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private AnalysisListItemDelegate2.AnalysisHolder target;

  @UiThread
  public AnalysisListItemDelegate2$AnalysisHolder_ViewBinding(
      AnalysisListItemDelegate2.AnalysisHolder target, View source) {
    this.target = target;

    // Each call searches source for the id and casts the result to the given class, so the row
    // inflated by onCreateViewHolder must contain every id used here.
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
    AnalysisListItemDelegate2.AnalysisHolder target = this.target;
    // A second unbind lands here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // holder reachable even if a later step fails.
    this.target = null;

    // Nulling every field lets the holder stop referencing the row's views; any holder code that
    // reads these fields after unbind would meet null.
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
