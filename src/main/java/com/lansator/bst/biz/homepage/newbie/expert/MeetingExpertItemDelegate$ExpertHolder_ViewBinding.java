/*
 * Finds each of ExpertHolder's fourteen views in an item row by id and assigns them to the
 * holder's fields; unbind sets those fields back to null. Every lookup is required, so the item
 * layout must contain all fourteen ids with matching view types.
 */
package com.lansator.bst.biz.homepage.newbie.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class MeetingExpertItemDelegate$ExpertHolder_ViewBinding implements Unbinder {
  private MeetingExpertItemDelegate.ExpertHolder target;

  /**
   * source is the inflated item row. Binding happens at once, so the fields are usable as soon as
   * this returns, which ExpertHolder's constructor depends on when it styles mOriPriceTv and
   * attaches click listeners.
   */
  @UiThread
  public MeetingExpertItemDelegate$ExpertHolder_ViewBinding(
      MeetingExpertItemDelegate.ExpertHolder target, View source) {
    this.target = target;

    // attention_iv is also the id that ExpertHolder.onClick checks to tell a follow tap from a row
    // tap.
    target.mAttentionIv = Utils.findRequiredViewAsType(source, R.id.attention_iv, "field 'mAttentionIv'", ImageView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", CircleImageView.class);
    target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
    target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'mExpertNameTv'", TextView.class);
    target.mSummaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'mSummaryTv'", TextView.class);
    target.mNear7Tv = Utils.findRequiredViewAsType(source, R.id.near_7_tv, "field 'mNear7Tv'", TextView.class);
    target.mWinTrendView = Utils.findRequiredViewAsType(source, R.id.win_trend_view, "field 'mWinTrendView'", RecommendWinTrendView.class);
    target.mWinRateTitle = Utils.findRequiredViewAsType(source, R.id.win_rate_title, "field 'mWinRateTitle'", TextView.class);
    target.mNewTjLl = Utils.findRequiredViewAsType(source, R.id.new_tj_ll, "field 'mNewTjLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mOriPriceTv = Utils.findRequiredViewAsType(source, R.id.ori_price_tv, "field 'mOriPriceTv'", TextView.class);
    target.mVipPriceTv = Utils.findRequiredViewAsType(source, R.id.vip_price_tv, "field 'mVipPriceTv'", TextView.class);
    target.mDeadlineTv = Utils.findRequiredViewAsType(source, R.id.deadline_tv, "field 'mDeadlineTv'", TextView.class);
  }

  /**
   * Can run only once: target is cleared before the fields, so a second call throws
   * IllegalStateException. Fields are nulled in the same order they were bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeetingExpertItemDelegate.ExpertHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAttentionIv = null;
    target.mHeadIv = null;
    target.mWinRateTv = null;
    target.mExpertNameTv = null;
    target.mSummaryTv = null;
    target.mNear7Tv = null;
    target.mWinTrendView = null;
    target.mWinRateTitle = null;
    target.mNewTjLl = null;
    target.mTitleTv = null;
    target.mPriceTv = null;
    target.mOriPriceTv = null;
    target.mVipPriceTv = null;
    target.mDeadlineTv = null;
  }
}
