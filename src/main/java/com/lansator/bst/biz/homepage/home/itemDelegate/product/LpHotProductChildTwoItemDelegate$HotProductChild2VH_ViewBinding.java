/*
 * Butter Knife binding for the expert recommendation child holder. The constructor finds seven
 * views in the row by id and assigns them to the holder's fields, and it throws if any is missing
 * or has a different type. No listeners are bound here, because the holder registers itself on the
 * row at bind time. unbind nulls every field and may run only once.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class LpHotProductChildTwoItemDelegate$HotProductChild2VH_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind sees null and throws.
   */
  private LpHotProductChildTwoItemDelegate.HotProductChild2VH target;

  @UiThread
  public LpHotProductChildTwoItemDelegate$HotProductChild2VH_ViewBinding(
      LpHotProductChildTwoItemDelegate.HotProductChild2VH target, View source) {
    this.target = target;

    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
    // Typed only as View, so the new_gif_view lookup makes no cast check.
    target.newGifView = Utils.findRequiredView(source, R.id.new_gif_view, "field 'newGifView'");
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    target.typeNameBgIv = Utils.findRequiredViewAsType(source, R.id.type_name_bg_iv, "field 'typeNameBgIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LpHotProductChildTwoItemDelegate.HotProductChild2VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.goldIv = null;
    target.productNameTv = null;
    target.winInfoTv = null;
    target.newGifView = null;
    target.typeNameTv = null;
    target.typeNameBgIv = null;
  }
}
