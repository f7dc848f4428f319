/*
 * Binds every view field of a SingleHolder to its view in a given row layout, and clears those
 * fields again when unbound. The constructor looks up each field's view id in the source view and
 * casts the result to the field's declared type. unbind nulls the stored holder reference and then
 * each field. It may be called only once per binding instance.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Each instance serves exactly one holder. It stays usable until unbind succeeds, and unbind can
 * succeed only once.
 */
public class RecommendSingleAdapter$SingleHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. unbind uses this null as its "already cleared" marker.
   */
  private RecommendSingleAdapter.SingleHolder target;

  /**
   * Each lookup fails with an exception that names the field if the id is missing from the source
   * view or has the wrong view type. A mismatched layout is reported while the holder is being
   * built, not later at bind time.
   */
  @UiThread
  public RecommendSingleAdapter$SingleHolder_ViewBinding(RecommendSingleAdapter.SingleHolder target,
      View source) {
    this.target = target;

    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.winCountTv = Utils.findRequiredViewAsType(source, R.id.win_count_tv, "field 'winCountTv'", TextView.class);
    target.productTypeTv = Utils.findRequiredViewAsType(source, R.id.product_type_tv, "field 'productTypeTv'", TextView.class);
    target.notPayReadCountTv = Utils.findRequiredViewAsType(source, R.id.not_pay_read_count_tv, "field 'notPayReadCountTv'", TextView.class);
    target.newIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'newIv'", GifImageView.class);
    target.notPayInfoTv = Utils.findRequiredViewAsType(source, R.id.not_pay_info_tv, "field 'notPayInfoTv'", TextView.class);
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'payBtn'", Button.class);
    target.notPayLayout = Utils.findRequiredViewAsType(source, R.id.not_pay_layout, "field 'notPayLayout'", RelativeLayout.class);
    target.againstTv = Utils.findRequiredViewAsType(source, R.id.against_tv, "field 'againstTv'", TextView.class);
    target.recommendTv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'recommendTv'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
    target.analysisTv = Utils.findRequiredViewAsType(source, R.id.analysis_tv, "field 'analysisTv'", TextView.class);
    target.readTv = Utils.findRequiredViewAsType(source, R.id.read_tv, "field 'readTv'", TextView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", RelativeLayout.class);
    target.numIv = Utils.findRequiredViewAsType(source, R.id.num_iv, "field 'numIv'", ImageView.class);
    target.hitIv = Utils.findRequiredViewAsType(source, R.id.hit_iv, "field 'hitIv'", ImageView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    target.lotteryTypeTv = Utils.findRequiredViewAsType(source, R.id.lottery_type_tv, "field 'lotteryTypeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.subscribeTv = Utils.findRequiredViewAsType(source, R.id.subscribe_tv, "field 'subscribeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so that it can be cleared before the holder's fields are
    // reset.
    RecommendSingleAdapter.SingleHolder target = this.target;
    // A second unbind call lands here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view reference means the holder no longer points at views from the layout it
    // was bound to.
    target.imgIv = null;
    target.goldIv = null;
    target.nameTv = null;
    target.winCountTv = null;
    target.productTypeTv = null;
    target.notPayReadCountTv = null;
    target.newIv = null;
    target.notPayInfoTv = null;
    target.payBtn = null;
    target.notPayLayout = null;
    target.againstTv = null;
    target.recommendTv = null;
    target.signTv = null;
    target.analysisTv = null;
    target.readTv = null;
    target.detailLayout = null;
    target.numIv = null;
    target.hitIv = null;
    target.priceLayout = null;
    target.lotteryTypeTv = null;
    target.priceTv = null;
    target.subscribeTv = null;
  }
}
