/*
 * Connects a ProductListItemDelegate1.ProductHolder to the views of its row layout and later
 * releases them. The constructor looks up each view by id inside the given source view and stores
 * it in the matching holder field. unbind clears those same fields. The binding keeps the holder
 * in target between the two calls, so unbind may run only once per binding.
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

public class ProductListItemDelegate1$ProductHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set in the constructor and reset to null by unbind,
   * which uses that null to detect a second call.
   */
  private ProductListItemDelegate1.ProductHolder target;

  /**
   * Must run on the UI thread; source is the row view given to the holder, and every lookup below
   * searches within it.
   */
  @UiThread
  public ProductListItemDelegate1$ProductHolder_ViewBinding(ProductListItemDelegate1.ProductHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from source or the view is
    // not of the given class, so a layout change fails here rather than as a later null field.
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attentionTv'", TextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTv'", TextView.class);
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    // Requested as a GifImageView, so the new_iv view in the layout must be that class or a
    // subclass.
    target.newIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'newIv'", GifImageView.class);
    target.newCountTv = Utils.findRequiredViewAsType(source, R.id.new_count_tv, "field 'newCountTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.readTv = Utils.findRequiredViewAsType(source, R.id.read_tv, "field 'readTv'", TextView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.winStreakTv = Utils.findRequiredViewAsType(source, R.id.win_streak_tv, "field 'winStreakTv'", TextView.class);
    target.winCountTv = Utils.findRequiredViewAsType(source, R.id.win_count_tv, "field 'winCountTv'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.newTjLl = Utils.findRequiredViewAsType(source, R.id.new_tj_ll, "field 'newTjLl'", LinearLayout.class);
    target.vipPriceTv = Utils.findRequiredViewAsType(source, R.id.vip_price_tv, "field 'vipPriceTv'", TextView.class);
    target.refundTv = Utils.findRequiredViewAsType(source, R.id.refund_tv, "field 'refundTv'", TextView.class);
    target.mPresentTv = Utils.findRequiredViewAsType(source, R.id.present_tv, "field 'mPresentTv'", TextView.class);
    target.labelIv = Utils.findRequiredViewAsType(source, R.id.label_iv, "field 'labelIv'", ImageView.class);
  }

  /**
   * Subclasses overriding unbind must call this implementation so the holder fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductListItemDelegate1.ProductHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views; any use of these fields
    // after unbind sees null.
    target.imgIv = null;
    target.goldIv = null;
    target.nameTv = null;
    target.attentionTv = null;
    target.startTv = null;
    target.gradeTv = null;
    target.descTv = null;
    target.newIv = null;
    target.newCountTv = null;
    target.infoTv = null;
    target.priceTv = null;
    target.readTv = null;
    target.detailTv = null;
    target.typeTv = null;
    target.winStreakTv = null;
    target.winCountTv = null;
    target.infoLayout = null;
    target.newTjLl = null;
    target.vipPriceTv = null;
    target.refundTv = null;
    target.mPresentTv = null;
    target.labelIv = null;
  }
}
