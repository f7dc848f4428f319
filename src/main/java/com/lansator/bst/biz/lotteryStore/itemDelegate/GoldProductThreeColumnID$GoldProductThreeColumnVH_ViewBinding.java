/*
 * Connects a three-column recommendation holder to its six views. The constructor finds the logo,
 * name, league, win-info, gold-badge and animated new-badge views in the inflated item and assigns
 * them to the holder's fields, and unbind sets the same six fields back to null. Each lookup is
 * required, so a layout that lacks one of these ids, or uses another view class for it, fails in
 * the constructor.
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

public class GoldProductThreeColumnID$GoldProductThreeColumnVH_ViewBinding implements Unbinder {
  private GoldProductThreeColumnID.GoldProductThreeColumnVH target;

  @UiThread
  public GoldProductThreeColumnID$GoldProductThreeColumnVH_ViewBinding(GoldProductThreeColumnID.GoldProductThreeColumnVH target,
      View source) {
    this.target = target;

    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
    target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
    target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
    target.newGifView = Utils.findRequiredViewAsType(source, R.id.new_gif_view, "field 'newGifView'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldProductThreeColumnID.GoldProductThreeColumnVH target = this.target;
    // this.target is cleared before the fields, so a second unbind sees null and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.productNameTv = null;
    target.leagueTv = null;
    target.winInfoTv = null;
    target.goldIv = null;
    target.newGifView = null;
  }
}
