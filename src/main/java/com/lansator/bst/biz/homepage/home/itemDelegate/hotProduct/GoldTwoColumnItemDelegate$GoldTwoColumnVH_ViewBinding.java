/*
 * Binds GoldTwoColumnItemDelegate.GoldTwoColumnVH to its layout. The constructor finds six
 * required children by id and assigns them to the holder's fields, and unbind clears those fields
 * and the stored target. The fields stay valid only between the two calls, and unbind may run only
 * once.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import pl.droidsonroids.gif.GifImageView;

public class GoldTwoColumnItemDelegate$GoldTwoColumnVH_ViewBinding implements Unbinder {
  private GoldTwoColumnItemDelegate.GoldTwoColumnVH target;

  @UiThread
  public GoldTwoColumnItemDelegate$GoldTwoColumnVH_ViewBinding(
      GoldTwoColumnItemDelegate.GoldTwoColumnVH target, View source) {
    this.target = target;

    // Each lookup throws with the field name when its id is missing from the layout.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    // The new marker must be a GifImageView in the layout, because this lookup checks the type and
    // throws with the field name otherwise.
    target.newGifView = Utils.findRequiredViewAsType(source, R.id.new_gif_view, "field 'newGifView'", GifImageView.class);
    target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldTwoColumnItemDelegate.GoldTwoColumnVH target = this.target;
    // Throws on a second call, because the first call cleared target.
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
