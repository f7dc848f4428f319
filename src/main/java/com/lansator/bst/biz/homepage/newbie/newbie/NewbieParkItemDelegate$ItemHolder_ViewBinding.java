/*
 * Fills the nine view fields of a NewbieParkItemDelegate.ItemHolder by looking up each required
 * view by id and casting it; unbind clears those fields and refuses a second call by throwing.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class NewbieParkItemDelegate$ItemHolder_ViewBinding implements Unbinder {
  private NewbieParkItemDelegate.ItemHolder target;

  @UiThread
  public NewbieParkItemDelegate$ItemHolder_ViewBinding(NewbieParkItemDelegate.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, naming the
    // field in the message.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", CircleImageView.class);
    target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'mExpertNameTv'", TextView.class);
    target.mWinStreakTv = Utils.findRequiredViewAsType(source, R.id.win_streak_tv, "field 'mWinStreakTv'", TextView.class);
    target.mWinInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'mWinInfoTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewbieParkItemDelegate.ItemHolder target = this.target;
    // target is set to null right after this check, so a repeated unbind always fails here rather
    // than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mExpertNameTv = null;
    target.mWinStreakTv = null;
    target.mWinInfoTv = null;
    target.mDescTv = null;
    target.mWinRateTv = null;
    target.mTitleTv = null;
    target.mPriceTv = null;
    target.mTimeTv = null;
  }
}
