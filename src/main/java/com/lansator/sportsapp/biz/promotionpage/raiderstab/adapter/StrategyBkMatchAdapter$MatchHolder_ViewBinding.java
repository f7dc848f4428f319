/*
 * Binds the thirteen views of a StrategyBkMatchAdapter.MatchHolder. The constructor looks up each
 * required view in source by id and stores it in the holder field of the same name, and unbind
 * sets every field back to null. Utils.findRequiredViewAsType throws if the layout lacks a view or
 * has one of another type, naming the field in its message. Because of this, the match row layout
 * must keep every id below with these view classes.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class StrategyBkMatchAdapter$MatchHolder_ViewBinding implements Unbinder {
  private StrategyBkMatchAdapter.MatchHolder target;

  @UiThread
  public StrategyBkMatchAdapter$MatchHolder_ViewBinding(StrategyBkMatchAdapter.MatchHolder target,
      View source) {
    this.target = target;

    target.leagueTv = Utils.findRequiredViewAsType(source, R.id.recommend_match_league_tv, "field 'leagueTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.recommend_match_time_tv, "field 'timeTv'", TextView.class);
    // This id and the next two use the spelling recomment_, and they must match the layout's ids
    // exactly as written.
    target.hotIv = Utils.findRequiredViewAsType(source, R.id.recomment_match_hot_iv, "field 'hotIv'", ImageView.class);
    target.buyIv = Utils.findRequiredViewAsType(source, R.id.recomment_match_buy_iv, "field 'buyIv'", ImageView.class);
    target.focusIv = Utils.findRequiredViewAsType(source, R.id.recomment_match_today_focus_iv, "field 'focusIv'", ImageView.class);
    target.leftTeamTv = Utils.findRequiredViewAsType(source, R.id.recommend_match_left_team_tv, "field 'leftTeamTv'", TextView.class);
    target.leftImgIv = Utils.findRequiredViewAsType(source, R.id.recommend_match_left_img_iv, "field 'leftImgIv'", ImageView.class);
    target.rightImgIv = Utils.findRequiredViewAsType(source, R.id.recommend_match_right_img_iv, "field 'rightImgIv'", ImageView.class);
    target.rightTeamTv = Utils.findRequiredViewAsType(source, R.id.recommend_match_right_team_tv, "field 'rightTeamTv'", TextView.class);
    // The three odds cells are bound in left, middle, right order, matching the holder's fields.
    target.leftOddTv = Utils.findRequiredViewAsType(source, R.id.recommend_match_left_odd_tv, "field 'leftOddTv'", TextView.class);
    target.middleOddTv = Utils.findRequiredViewAsType(source, R.id.recommend_match_middle_odd_tv, "field 'middleOddTv'", TextView.class);
    target.rightOddTv = Utils.findRequiredViewAsType(source, R.id.recommend_match_right_odd_tv, "field 'rightOddTv'", TextView.class);
    target.productCountTv = Utils.findRequiredViewAsType(source, R.id.recommend_match_product_count_tv, "field 'productCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyBkMatchAdapter.MatchHolder target = this.target;
    // The binding is single-use: a second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the next call fails at the check instead of resetting the
    // fields again.
    this.target = null;

    target.leagueTv = null;
    target.timeTv = null;
    target.hotIv = null;
    target.buyIv = null;
    target.focusIv = null;
    target.leftTeamTv = null;
    target.leftImgIv = null;
    target.rightImgIv = null;
    target.rightTeamTv = null;
    target.leftOddTv = null;
    target.middleOddTv = null;
    target.rightOddTv = null;
    target.productCountTv = null;
  }
}
