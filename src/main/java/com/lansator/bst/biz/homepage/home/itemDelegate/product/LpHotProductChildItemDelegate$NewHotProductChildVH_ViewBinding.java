/*
 * Butter Knife binding for the hot product child holder. The constructor finds seven views in the
 * row by id and assigns them to the holder's fields, and it throws if any is missing or has
 * another type. No listeners are bound here, because the holder sets itself as the row's listener
 * at bind time. unbind clears every field and may run only once.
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

public class LpHotProductChildItemDelegate$NewHotProductChildVH_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind sees null and throws.
   */
  private LpHotProductChildItemDelegate.NewHotProductChildVH target;

  @UiThread
  public LpHotProductChildItemDelegate$NewHotProductChildVH_ViewBinding(
      LpHotProductChildItemDelegate.NewHotProductChildVH target, View source) {
    this.target = target;

    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
    // Typed only as View, so the new_gif_view lookup makes no cast check.
    target.redDotView = Utils.findRequiredView(source, R.id.new_gif_view, "field 'redDotView'");
    target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
    target.typeNameBgIv = Utils.findRequiredViewAsType(source, R.id.type_name_bg_iv, "field 'typeNameBgIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LpHotProductChildItemDelegate.NewHotProductChildVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.productNameTv = null;
    target.typeNameTv = null;
    target.winInfoTv = null;
    target.redDotView = null;
    target.goldIv = null;
    target.typeNameBgIv = null;
  }
}
