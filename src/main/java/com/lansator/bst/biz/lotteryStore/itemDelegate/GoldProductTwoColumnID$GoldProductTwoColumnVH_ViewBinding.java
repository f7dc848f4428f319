/*
 * Connects a two-column recommendation holder to its six views. The constructor finds the logo,
 * name, win-info, type-name, gold-badge and animated new-badge views in the inflated item and
 * stores them in the holder, and unbind nulls the same six fields. Every lookup is required, so a
 * layout missing any of these ids, or using a different view class for one, makes construction
 * fail.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import pl.droidsonroids.gif.GifImageView;

public class GoldProductTwoColumnID$GoldProductTwoColumnVH_ViewBinding implements Unbinder {
  private GoldProductTwoColumnID.GoldProductTwoColumnVH target;

  @UiThread
  public GoldProductTwoColumnID$GoldProductTwoColumnVH_ViewBinding(GoldProductTwoColumnID.GoldProductTwoColumnVH target,
      View source) {
    this.target = target;

    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
    target.newGifView = Utils.findRequiredViewAsType(source, R.id.new_gif_view, "field 'newGifView'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldProductTwoColumnID.GoldProductTwoColumnVH target = this.target;
    // A null target here means unbind already ran once, so the repeat call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.productNameTv = null;
    target.winInfoTv = null;
    target.typeNameTv = null;
    target.goldIv = null;
    target.newGifView = null;
  }
}
