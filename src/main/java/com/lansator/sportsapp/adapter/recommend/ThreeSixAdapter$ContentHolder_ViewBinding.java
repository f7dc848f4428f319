/*
 * Connects a ThreeSixAdapter.ContentHolder to the views of one inflated item. The constructor
 * looks up each child by id in source and stores it in the matching holder field, and unbind
 * clears those fields again. Every lookup is required, so a layout missing one of these ids makes
 * the constructor throw, with the field's name in the message.
 */
package com.lansator.sportsapp.adapter.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class ThreeSixAdapter$ContentHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ThreeSixAdapter.ContentHolder target;

  @UiThread
  public ThreeSixAdapter$ContentHolder_ViewBinding(ThreeSixAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // Each lookup checks the view's class as well as its presence, so three_six_avatar_iv must be
    // a RoundedImageView and three_six_buy_tv a Button.
    target.followCountTv = Utils.findRequiredViewAsType(source, R.id.three_six_follow_count_tv, "field 'followCountTv'", TextView.class);
    target.goDetailTv = Utils.findRequiredViewAsType(source, R.id.three_six_go_detail_tv, "field 'goDetailTv'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.three_six_avatar_iv, "field 'avatarIv'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.three_six_name_tv, "field 'nameTv'", TextView.class);
    target.hasCountTv = Utils.findRequiredViewAsType(source, R.id.three_six_has_count_tv, "field 'hasCountTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.three_six_type_tv, "field 'typeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.three_six_price_tv, "field 'priceTv'", TextView.class);
    target.privilegeTv = Utils.findRequiredViewAsType(source, R.id.three_six_privilege_tv, "field 'privilegeTv'", TextView.class);
    target.buyTv = Utils.findRequiredViewAsType(source, R.id.three_six_buy_tv, "field 'buyTv'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeSixAdapter.ContentHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followCountTv = null;
    target.goDetailTv = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.hasCountTv = null;
    target.typeTv = null;
    target.priceTv = null;
    target.privilegeTv = null;
    target.buyTv = null;
  }
}
