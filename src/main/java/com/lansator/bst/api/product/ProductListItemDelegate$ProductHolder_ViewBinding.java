/*
 * Connects a ProductHolder's view fields to the views of one inflated list item and disconnects
 * them again. The constructor looks every view up by id in the item's root view and stores it on
 * the holder. Unbind drops the holder reference and nulls every field, so the holder no longer
 * keeps those views reachable. The fields and ids mirror the @BindView declarations in
 * ProductListItemDelegate.ProductHolder, so a field added there needs a matching lookup and
 * clearing line here.
 */
package com.lansator.bst.api.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import pl.droidsonroids.gif.GifImageView;

public class ProductListItemDelegate$ProductHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, and a null value marks the binding as already
   * released.
   */
  private ProductListItemDelegate.ProductHolder target;

  /**
   * Must run on the UI thread, since it touches views. Each lookup fails with an exception naming
   * the field when the view is absent from source or is not of the requested type, so a layout
   * missing any of these ids breaks holder creation.
   */
  @UiThread
  public ProductListItemDelegate$ProductHolder_ViewBinding(ProductListItemDelegate.ProductHolder target,
      View source) {
    this.target = target;

    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attentionTv'", TextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTv'", TextView.class);
    target.gradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'gradeIv'", ImageView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    // Requested as GifImageView, so the layout's new_iv must be that view class or a subclass of
    // it.
    target.newIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'newIv'", GifImageView.class);
    target.newCountTv = Utils.findRequiredViewAsType(source, R.id.new_count_tv, "field 'newCountTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.readTv = Utils.findRequiredViewAsType(source, R.id.read_tv, "field 'readTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.winStreakTv = Utils.findRequiredViewAsType(source, R.id.win_streak_tv, "field 'winStreakTv'", TextView.class);
    target.winCountTv = Utils.findRequiredViewAsType(source, R.id.win_count_tv, "field 'winCountTv'", TextView.class);
    // Field and id names differ here: mProductTypeTv reads product_type_tv.
    target.mProductTypeTv = Utils.findRequiredViewAsType(source, R.id.product_type_tv, "field 'mProductTypeTv'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.newTjLl = Utils.findRequiredViewAsType(source, R.id.new_tj_ll, "field 'newTjLl'", LinearLayout.class);
    target.vipPriceTv = Utils.findRequiredViewAsType(source, R.id.vip_price_tv, "field 'vipPriceTv'", TextView.class);
    target.refundTv = Utils.findRequiredViewAsType(source, R.id.refund_tv, "field 'refundTv'", TextView.class);
    target.mPresentTv = Utils.findRequiredViewAsType(source, R.id.present_tv, "field 'mPresentTv'", TextView.class);
    target.labelIv = Utils.findRequiredViewAsType(source, R.id.label_iv, "field 'labelIv'", ImageView.class);
    target.mLabelLl = Utils.findRequiredViewAsType(source, R.id.label_ll, "field 'mLabelLl'", LinearLayout.class);
    target.mNearResultTv = Utils.findRequiredViewAsType(source, R.id.near_result_tv, "field 'mNearResultTv'", TextView.class);
    target.mRecommendReasonTv = Utils.findRequiredViewAsType(source, R.id.recommend_reason_tv, "field 'mRecommendReasonTv'", TextView.class);
    target.mFieldLeftTv = Utils.findRequiredViewAsType(source, R.id.field_left_tv, "field 'mFieldLeftTv'", TextView.class);
    target.mOtherInfoLl = Utils.findRequiredViewAsType(source, R.id.other_info_ll, "field 'mOtherInfoLl'", LinearLayout.class);
  }

  /**
   * Subclasses overriding this must call super, since this is where the fields are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductListItemDelegate.ProductHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, which makes a double release
    // visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are; the remaining writes go through the local
    // copy.
    this.target = null;

    // Every field set in the constructor is nulled here, so any later access to them through the
    // holder yields null.
    target.imgIv = null;
    target.goldIv = null;
    target.nameTv = null;
    target.attentionTv = null;
    target.startTv = null;
    target.gradeIv = null;
    target.descTv = null;
    target.newIv = null;
    target.newCountTv = null;
    target.infoTv = null;
    target.priceTv = null;
    target.readTv = null;
    target.typeTv = null;
    target.winStreakTv = null;
    target.winCountTv = null;
    target.mProductTypeTv = null;
    target.infoLayout = null;
    target.newTjLl = null;
    target.vipPriceTv = null;
    target.refundTv = null;
    target.mPresentTv = null;
    target.labelIv = null;
    target.mLabelLl = null;
    target.mNearResultTv = null;
    target.mRecommendReasonTv = null;
    target.mFieldLeftTv = null;
    target.mOtherInfoLl = null;
  }
}
