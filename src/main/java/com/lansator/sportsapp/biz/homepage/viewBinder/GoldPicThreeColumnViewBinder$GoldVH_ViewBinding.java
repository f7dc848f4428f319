/*
 * Connects a GoldPicThreeColumnViewBinder.GoldVH to its item view by looking up the logo, product
 * name, new marker, win info, type name and gold icon by id. unbind clears the same six fields.
 * The constructor throws if a view is missing or is of the wrong type.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldPicThreeColumnViewBinder$GoldVH_ViewBinding implements Unbinder {
  private GoldPicThreeColumnViewBinder.GoldVH target;

  @UiThread
  public GoldPicThreeColumnViewBinder$GoldVH_ViewBinding(GoldPicThreeColumnViewBinder.GoldVH target, View source) {
    this.target = target;

    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    // The new marker is fetched without a type check, because its field is declared as a plain
    // View.
    target.newGifView = Utils.findRequiredView(source, R.id.new_gif_view, "field 'newGifView'");
    target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldPicThreeColumnViewBinder.GoldVH target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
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
