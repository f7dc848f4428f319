/*
 * Connects InvitationFragment's view fields to views in its inflated layout, and connects three
 * clickable views to its onViewClicked method; unbind reverses both steps. The constructor looks
 * up each id in source and assigns the view to the matching field on target. Each description
 * string names the field or method, for the error raised when a view is missing or has the wrong
 * type. The three clickable views are also kept in fields of their own, so unbind can remove their
 * listeners. unbind can succeed only once, because it clears target and a second call finds it
 * null.
 */
package com.lansator.bst.biz.share.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

/**
 * Binding and unbinding must happen on the UI thread, since both touch views.
 */
public class InvitationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null here means the bindings were already
   * removed.
   */
  private InvitationFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewInvitationNumLayout;

  /**
   * Both a bound field and a click target; kept so unbind can remove its listener.
   */
  private View viewGuessCorrectTjLayout;

  private View viewGetCashLayout;

  @UiThread
  public InvitationFragment_ViewBinding(final InvitationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, so a layout that does not match fails here rather than later at a null field.
    target.mInviteNumTv = Utils.findRequiredViewAsType(source, R.id.invite_num_tv, "field 'mInviteNumTv'", TextView.class);
    target.mGetCashTv = Utils.findRequiredViewAsType(source, R.id.get_cash_tv, "field 'mGetCashTv'", TextView.class);
    target.mConsumptionTv = Utils.findRequiredViewAsType(source, R.id.consumption_tv, "field 'mConsumptionTv'", TextView.class);
    target.mMatchInfoTv = Utils.findRequiredViewAsType(source, R.id.match_info_tv, "field 'mMatchInfoTv'", TextView.class);
    target.mHomeTeamIv = Utils.findRequiredViewAsType(source, R.id.home_team_iv, "field 'mHomeTeamIv'", ImageView.class);
    target.mHomeTeamTv = Utils.findRequiredViewAsType(source, R.id.home_team_tv, "field 'mHomeTeamTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mAgainstTeamIv = Utils.findRequiredViewAsType(source, R.id.against_team_iv, "field 'mAgainstTeamIv'", ImageView.class);
    target.mAgainstTeamTv = Utils.findRequiredViewAsType(source, R.id.against_team_tv, "field 'mAgainstTeamTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
    target.mExpertImgIv = Utils.findRequiredViewAsType(source, R.id.expert_img_iv, "field 'mExpertImgIv'", ImageView.class);
    target.mExpertContentTv = Utils.findRequiredViewAsType(source, R.id.expert_content_tv, "field 'mExpertContentTv'", TextView.class);
    target.mCollectResultTv = Utils.findRequiredViewAsType(source, R.id.collect_result_tv, "field 'mCollectResultTv'", TextView.class);
    target.mGuessLayout = Utils.findRequiredViewAsType(source, R.id.guess_layout, "field 'mGuessLayout'", LinearLayout.class);
    target.mGuessCorrectImgIv = Utils.findRequiredViewAsType(source, R.id.guess_correct_img_iv, "field 'mGuessCorrectImgIv'", ImageView.class);
    target.mGuessCorrectContentTv = Utils.findRequiredViewAsType(source, R.id.guess_correct_content_tv, "field 'mGuessCorrectContentTv'", TextView.class);
    target.mProductImgIv = Utils.findRequiredViewAsType(source, R.id.product_img_iv, "field 'mProductImgIv'", ImageView.class);
    target.mProductNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'mProductNameTv'", TextView.class);
    target.mProductTypeTv = Utils.findRequiredViewAsType(source, R.id.product_type_tv, "field 'mProductTypeTv'", TextView.class);
    target.mProductMatchTv = Utils.findRequiredViewAsType(source, R.id.product_match_tv, "field 'mProductMatchTv'", TextView.class);
    target.mProductRecommendTv = Utils.findRequiredViewAsType(source, R.id.product_recommend_tv, "field 'mProductRecommendTv'", TextView.class);
    target.mGuessCorrectLayout = Utils.findRequiredViewAsType(source, R.id.guess_correct_layout, "field 'mGuessCorrectLayout'", LinearLayout.class);
    target.mGuessCorrectAwardTv = Utils.findRequiredViewAsType(source, R.id.guess_correct_award_tv, "field 'mGuessCorrectAwardTv'", TextView.class);
    target.mGuessCorrectAwardNoTjTv = Utils.findRequiredViewAsType(source, R.id.guess_correct_award_no_tj_tv, "field 'mGuessCorrectAwardNoTjTv'", TextView.class);
    target.mUnqualifiedNoTjTv = Utils.findRequiredViewAsType(source, R.id.unqualified_no_tj_tv, "field 'mUnqualifiedNoTjTv'", TextView.class);
    // This id is both a field and a click target, so it is looked up once, cast to RelativeLayout
    // for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.guess_correct_tj_layout, "field 'mGuessCorrectTjLayout' and method 'onViewClicked'");
    target.mGuessCorrectTjLayout = Utils.castView(view, R.id.guess_correct_tj_layout, "field 'mGuessCorrectTjLayout'", RelativeLayout.class);
    viewGuessCorrectTjLayout = view;
    // A debouncing listener ignores rapid repeat clicks, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGuessTjCorrectIv = Utils.findRequiredViewAsType(source, R.id.tj_correct_iv, "field 'mGuessTjCorrectIv'", ImageView.class);
    target.mUnqualifiedTv = Utils.findRequiredViewAsType(source, R.id.unqualified_tv, "field 'mUnqualifiedTv'", TextView.class);
    target.mGuessMissImgIv = Utils.findRequiredViewAsType(source, R.id.guess_miss_img_iv, "field 'mGuessMissImgIv'", ImageView.class);
    target.mGuessMissContentTv = Utils.findRequiredViewAsType(source, R.id.guess_miss_content_tv, "field 'mGuessMissContentTv'", TextView.class);
    target.mGuessMissLayout = Utils.findRequiredViewAsType(source, R.id.guess_miss_layout, "field 'mGuessMissLayout'", LinearLayout.class);
    target.mCashCouponTv = Utils.findRequiredViewAsType(source, R.id.cash_coupon_tv, "field 'mCashCouponTv'", TextView.class);
    target.mAwardListRv = Utils.findRequiredViewAsType(source, R.id.award_list_rv, "field 'mAwardListRv'", RecyclerView.class);
    target.mRuleTv = Utils.findRequiredViewAsType(source, R.id.rule_tv, "field 'mRuleTv'", TextView.class);
    target.mExtraLayout = Utils.findRequiredViewAsType(source, R.id.extra_layout, "field 'mExtraLayout'", FrameLayout.class);
    target.mPrizeLayout = Utils.findRequiredViewAsType(source, R.id.prize_layout, "field 'mPrizeLayout'", FrameLayout.class);
    // These two views have no field on the fragment; they are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.invitation_num_layout, "method 'onViewClicked'");
    viewInvitationNumLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_cash_layout, "method 'onViewClicked'");
    viewGetCashLayout = view;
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
    InvitationFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a later call finds null and throws.
    this.target = null;

    // Nulling every field stops the fragment from holding views of a destroyed layout.
    target.mInviteNumTv = null;
    target.mGetCashTv = null;
    target.mConsumptionTv = null;
    target.mMatchInfoTv = null;
    target.mHomeTeamIv = null;
    target.mHomeTeamTv = null;
    target.mDateTv = null;
    target.mAgainstTeamIv = null;
    target.mAgainstTeamTv = null;
    target.mScoreTv = null;
    target.mExpertImgIv = null;
    target.mExpertContentTv = null;
    target.mCollectResultTv = null;
    target.mGuessLayout = null;
    target.mGuessCorrectImgIv = null;
    target.mGuessCorrectContentTv = null;
    target.mProductImgIv = null;
    target.mProductNameTv = null;
    target.mProductTypeTv = null;
    target.mProductMatchTv = null;
    target.mProductRecommendTv = null;
    target.mGuessCorrectLayout = null;
    target.mGuessCorrectAwardTv = null;
    target.mGuessCorrectAwardNoTjTv = null;
    target.mUnqualifiedNoTjTv = null;
    target.mGuessCorrectTjLayout = null;
    target.mGuessTjCorrectIv = null;
    target.mUnqualifiedTv = null;
    target.mGuessMissImgIv = null;
    target.mGuessMissContentTv = null;
    target.mGuessMissLayout = null;
    target.mCashCouponTv = null;
    target.mAwardListRv = null;
    target.mRuleTv = null;
    target.mExtraLayout = null;
    target.mPrizeLayout = null;

    // Removing the listeners drops their references to the fragment, and the stored views are then
    // released too.
    viewGuessCorrectTjLayout.setOnClickListener(null);
    viewGuessCorrectTjLayout = null;
    viewInvitationNumLayout.setOnClickListener(null);
    viewInvitationNumLayout = null;
    viewGetCashLayout.setOnClickListener(null);
    viewGetCashLayout = null;
  }
}
