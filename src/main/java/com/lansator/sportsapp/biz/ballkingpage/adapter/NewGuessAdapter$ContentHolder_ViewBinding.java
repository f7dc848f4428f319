/*
 * Binds each view field of a NewGuessAdapter.ContentHolder to its view in an item layout, then
 * clears those fields again. The constructor looks up nineteen views by id in the source view and
 * assigns them to the holder. Calling unbind once nulls every field again. A second unbind call
 * throws, so each binding object can be cleared only once.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class NewGuessAdapter$ContentHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. It is set by the constructor and set back to null by unbind,
   * so null marks a binding that is already cleared.
   */
  private NewGuessAdapter.ContentHolder target;

  /**
   * Must run on the UI thread, because it reads the view tree of source.
   */
  @UiThread
  public NewGuessAdapter$ContentHolder_ViewBinding(NewGuessAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. A missing id
    // or a view of the wrong type fails at once with an exception that quotes the field text, so a
    // bad layout is caught when the holder is created, not when a field is first used.
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.new_guess_img_iv, "field 'imgIv'", CircleImageView.class);
    target.winRateTv = Utils.findRequiredViewAsType(source, R.id.new_guess_win_rate_tv, "field 'winRateTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.new_guess_name_tv, "field 'nameTv'", TextView.class);
    target.levelIv = Utils.findRequiredViewAsType(source, R.id.new_guess_level_iv, "field 'levelIv'", ImageView.class);
    target.lotteryTv = Utils.findRequiredViewAsType(source, R.id.new_guess_lottery_tv, "field 'lotteryTv'", TextView.class);
    target.matchTv = Utils.findRequiredViewAsType(source, R.id.new_guess_match_tv, "field 'matchTv'", TextView.class);
    target.specialityTv = Utils.findRequiredViewAsType(source, R.id.new_guess_speciality_tv, "field 'specialityTv'", TextView.class);
    target.winCountTv = Utils.findRequiredViewAsType(source, R.id.new_guess_win_count_tv, "field 'winCountTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.new_guess_price_tv, "field 'priceTv'", TextView.class);
    target.buyTv = Utils.findRequiredViewAsType(source, R.id.new_guess_buy_tv, "field 'buyTv'", TextView.class);
    target.buyLayout = Utils.findRequiredViewAsType(source, R.id.new_guess_buy_layout, "field 'buyLayout'", LinearLayout.class);
    target.newCountTv = Utils.findRequiredViewAsType(source, R.id.new_guess_new_count_tv, "field 'newCountTv'", TextView.class);
    target.newCountLayout = Utils.findRequiredViewAsType(source, R.id.new_guess_new_count_layout, "field 'newCountLayout'", LinearLayout.class);
    target.gradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'gradeIv'", ImageView.class);
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'positionTv'", TextView.class);
    target.redRankIv = Utils.findRequiredViewAsType(source, R.id.red_rank_iv, "field 'redRankIv'", ImageView.class);
    target.winRankIv = Utils.findRequiredViewAsType(source, R.id.win_rank_iv, "field 'winRankIv'", ImageView.class);
    target.priceStatusTv = Utils.findRequiredViewAsType(source, R.id.price_status_tv, "field 'priceStatusTv'", TextView.class);
    target.medalIv = Utils.findRequiredViewAsType(source, R.id.medal_iv, "field 'medalIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first, so the null check and the clearing below act on the same
    // holder.
    NewGuessAdapter.ContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before the fields means a second call sees null and throws, and this
    // object no longer holds on to the holder.
    this.target = null;

    // Drops each view reference held by the holder, in the order they were bound.
    target.imgIv = null;
    target.winRateTv = null;
    target.nameTv = null;
    target.levelIv = null;
    target.lotteryTv = null;
    target.matchTv = null;
    target.specialityTv = null;
    target.winCountTv = null;
    target.priceTv = null;
    target.buyTv = null;
    target.buyLayout = null;
    target.newCountTv = null;
    target.newCountLayout = null;
    target.gradeIv = null;
    target.positionTv = null;
    target.redRankIv = null;
    target.winRankIv = null;
    target.priceStatusTv = null;
    target.medalIv = null;
  }
}
