/*
 * Binds each view field of an AnalysisListItemDelegate.AnalysisHolder to its child view in an
 * inflated item layout, and later clears those fields. The constructor looks up all 32 ids under
 * the given source view with Utils.findRequiredViewAsType, which raises an error naming the field
 * when a required view is missing. unbind sets every one of those fields back to null and drops
 * the holder reference. The two must run in that order: construct once, then unbind at most once.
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

public class AnalysisListItemDelegate$AnalysisHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding filled; it is set to null by unbind, and that null is also
   * what makes a second unbind fail.
   */
  private AnalysisListItemDelegate.AnalysisHolder target;

  /**
   * Runs on the UI thread, and source must be the root that contains every listed id, so that no
   * lookup fails.
   */
  @UiThread
  public AnalysisListItemDelegate$AnalysisHolder_ViewBinding(
      AnalysisListItemDelegate.AnalysisHolder target, View source) {
    this.target = target;

    // The third argument is only the description used in the error message when the view is
    // missing or of the wrong type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mDeadlineTv = Utils.findRequiredViewAsType(source, R.id.deadline_tv, "field 'mDeadlineTv'", TextView.class);
    target.mExpertIv = Utils.findRequiredViewAsType(source, R.id.expert_iv, "field 'mExpertIv'", ImageView.class);
    target.mExpertTv = Utils.findRequiredViewAsType(source, R.id.expert_tv, "field 'mExpertTv'", TextView.class);
    target.mExpertLl = Utils.findRequiredViewAsType(source, R.id.expert_ll, "field 'mExpertLl'", LinearLayout.class);
    target.mNewIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'mNewIv'", ImageView.class);
    target.mHotIv = Utils.findRequiredViewAsType(source, R.id.hot_iv, "field 'mHotIv'", ImageView.class);
    target.mOriPriceTv = Utils.findRequiredViewAsType(source, R.id.ori_price_tv, "field 'mOriPriceTv'", TextView.class);
    target.mVipPriceTv = Utils.findRequiredViewAsType(source, R.id.vip_price_tv, "field 'mVipPriceTv'", TextView.class);
    // star_view is fetched as a RecommendStarView, so the layout must declare that class at this
    // id.
    target.mStarView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'mStarView'", RecommendStarView.class);
    target.mRecommendTitleTv = Utils.findRequiredViewAsType(source, R.id.recommend_title_tv, "field 'mRecommendTitleTv'", TextView.class);
    target.mRankStarLl = Utils.findRequiredViewAsType(source, R.id.rank_star_ll, "field 'mRankStarLl'", LinearLayout.class);
    target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
    target.gradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'gradeIv'", ImageView.class);
    target.mExpertRecommendLl = Utils.findRequiredViewAsType(source, R.id.expert_recommend_ll, "field 'mExpertRecommendLl'", LinearLayout.class);
    target.mExpertRecommendTitleTv = Utils.findRequiredViewAsType(source, R.id.expert_recommend_title_tv, "field 'mExpertRecommendTitleTv'", TextView.class);
    target.mExpertRecommendStarTv = Utils.findRequiredViewAsType(source, R.id.expert_recommend_star_tv, "field 'mExpertRecommendStarTv'", TextView.class);
    target.mCpTv = Utils.findRequiredViewAsType(source, R.id.cp_tv, "field 'mCpTv'", TextView.class);
    target.mTjTypeTv = Utils.findRequiredViewAsType(source, R.id.tj_type_tv, "field 'mTjTypeTv'", TextView.class);
    target.mReadTv = Utils.findRequiredViewAsType(source, R.id.read_tv, "field 'mReadTv'", TextView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'mResultTv'", TextView.class);
    target.mTjInfoTv = Utils.findRequiredViewAsType(source, R.id.tj_info_tv, "field 'mTjInfoTv'", TextView.class);
    target.mReviewTv = Utils.findRequiredViewAsType(source, R.id.review_tv, "field 'mReviewTv'", TextView.class);
    target.mActivityRegionTv = Utils.findRequiredViewAsType(source, R.id.activity_region_tv, "field 'mActivityRegionTv'", TextView.class);
    target.mGroupLeftTv = Utils.findRequiredViewAsType(source, R.id.group_left_tv, "field 'mGroupLeftTv'", TextView.class);
    target.mActivityAreaLl = Utils.findRequiredViewAsType(source, R.id.activity_area_ll, "field 'mActivityAreaLl'", LinearLayout.class);
    target.mActivityAreaTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_area_title_tv, "field 'mActivityAreaTitleTv'", TextView.class);
    target.mActivityAreaTv = Utils.findRequiredViewAsType(source, R.id.activity_area_tv, "field 'mActivityAreaTv'", TextView.class);
    target.mRecommendReasonLl = Utils.findRequiredViewAsType(source, R.id.recommend_reason_ll, "field 'mRecommendReasonLl'", LinearLayout.class);
    target.mRecommendReasonTitleTv = Utils.findRequiredViewAsType(source, R.id.recommend_reason_title_tv, "field 'mRecommendReasonTitleTv'", TextView.class);
    target.mRecommendReasonTv = Utils.findRequiredViewAsType(source, R.id.recommend_reason_tv, "field 'mRecommendReasonTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisListItemDelegate.AnalysisHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder.
    this.target = null;

    // After these assignments the holder's view fields are null, and any later bind on this holder
    // would fail when it dereferences them.
    target.mTitleTv = null;
    target.mPriceTv = null;
    target.mDeadlineTv = null;
    target.mExpertIv = null;
    target.mExpertTv = null;
    target.mExpertLl = null;
    target.mNewIv = null;
    target.mHotIv = null;
    target.mOriPriceTv = null;
    target.mVipPriceTv = null;
    target.mStarView = null;
    target.mRecommendTitleTv = null;
    target.mRankStarLl = null;
    target.mWinRateTv = null;
    target.gradeIv = null;
    target.mExpertRecommendLl = null;
    target.mExpertRecommendTitleTv = null;
    target.mExpertRecommendStarTv = null;
    target.mCpTv = null;
    target.mTjTypeTv = null;
    target.mReadTv = null;
    target.mResultTv = null;
    target.mTjInfoTv = null;
    target.mReviewTv = null;
    target.mActivityRegionTv = null;
    target.mGroupLeftTv = null;
    target.mActivityAreaLl = null;
    target.mActivityAreaTitleTv = null;
    target.mActivityAreaTv = null;
    target.mRecommendReasonLl = null;
    target.mRecommendReasonTitleTv = null;
    target.mRecommendReasonTv = null;
  }
}
