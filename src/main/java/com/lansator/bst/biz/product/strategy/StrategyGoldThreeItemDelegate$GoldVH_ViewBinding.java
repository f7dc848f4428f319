/*
 * Butter Knife binding for the gold product row holder: the constructor finds six views in the
 * source row and stores them in the holder's fields, and unbind clears those fields again.
 */
package com.lansator.bst.biz.product.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class StrategyGoldThreeItemDelegate$GoldVH_ViewBinding implements Unbinder {
  private StrategyGoldThreeItemDelegate.GoldVH target;

  @UiThread
  public StrategyGoldThreeItemDelegate$GoldVH_ViewBinding(StrategyGoldThreeItemDelegate.GoldVH target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the row and fails with an error naming the field, so
    // the layout and the holder must stay in step.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.newGifView = Utils.findRequiredView(source, R.id.new_gif_view, "field 'newGifView'");
    target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyGoldThreeItemDelegate.GoldVH target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.productNameTv = null;
    target.newGifView = null;
    target.winInfoTv = null;
    target.typeNameTv = null;
    target.goldIv = null;
  }
}
