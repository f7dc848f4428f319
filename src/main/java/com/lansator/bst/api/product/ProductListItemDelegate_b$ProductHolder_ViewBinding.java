/*
 * Looks up each view of a product list row under the given root view and stores it into the
 * matching field of the holder, then clears those fields again on unbind. The holder kept in field
 * a marks the bindings as live. The constructor fills all twenty-two fields at once and should run
 * on the UI thread. unbind may run only once per binding object, and a second call throws.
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

public class ProductListItemDelegate_b$ProductHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value here means the fields were
   * already cleared and makes a repeated unbind fail.
   */
  private ProductListItemDelegate_b.ProductHolder a;

  @UiThread
  public ProductListItemDelegate_b$ProductHolder_ViewBinding(ProductListItemDelegate_b.ProductHolder target, View source) {
    // Each lookup throws if its id is absent under source or if the view found cannot be cast to
    // the requested class. The layout passed in must therefore contain every one of these ids.
    this.a = target;
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attentionTv'", TextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTv'", TextView.class);
    target.gradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'gradeIv'", ImageView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    // new_iv must be a GifImageView in the layout, because the cast here checks that class and not
    // just ImageView.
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

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy and nulls a before clearing anything, so a second call always reaches
    // the check and throws instead of running the clearing again.
    ProductListItemDelegate_b.ProductHolder target = a;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    a = null;

    // The fields cleared here mirror the ones assigned in the constructor. A binding added in one
    // place must be added in the other, or that view stays referenced by the holder after unbind.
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
