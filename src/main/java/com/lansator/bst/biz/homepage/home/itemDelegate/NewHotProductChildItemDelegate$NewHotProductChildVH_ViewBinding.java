/*
 * Binds the five views of a recommended-product grid cell into the holder's fields, and clears
 * them again. The constructor looks up each view by id in the inflated row and casts it to the
 * field's type. unbind drops its own holder reference before nulling the fields, so a second call
 * finds null and throws instead of clearing twice.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import pl.droidsonroids.gif.GifImageView;

public class NewHotProductChildItemDelegate$NewHotProductChildVH_ViewBinding implements Unbinder {
  private NewHotProductChildItemDelegate.NewHotProductChildVH target;

  @UiThread
  public NewHotProductChildItemDelegate$NewHotProductChildVH_ViewBinding(
      NewHotProductChildItemDelegate.NewHotProductChildVH target, View source) {
    this.target = target;

    // A required lookup, so a layout without this id, or with a view of another class under it,
    // fails here when the holder is built rather than later at bind time.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
    target.redDotView = Utils.findRequiredViewAsType(source, R.id.new_gif_view, "field 'redDotView'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHotProductChildItemDelegate.NewHotProductChildVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.productNameTv = null;
    target.typeNameTv = null;
    target.winInfoTv = null;
    target.redDotView = null;
  }
}
