/*
 * Binds the discount row ViewHolder's five view fields to views found by id in the inflated row,
 * and clears them again on unbind.
 */
package com.lansator.bst.biz.product.newVip.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class EveryDayDiscountDelega$ViewHolder_ViewBinding implements Unbinder {
  private EveryDayDiscountDelega.ViewHolder target;

  @UiThread
  public EveryDayDiscountDelega$ViewHolder_ViewBinding(EveryDayDiscountDelega.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so the row layout must contain all five ids.
    target.mRaidersRecyclerView = Utils.findRequiredViewAsType(source, R.id.raiders_recycler_view, "field 'mRaidersRecyclerView'", RecyclerView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.more_tv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'more_tv'", RelativeLayout.class);
    target.arrow_img = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrow_img'", ImageView.class);
    target.MoreView = Utils.findRequiredViewAsType(source, R.id.more_view_bg, "field 'MoreView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryDayDiscountDelega.ViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRaidersRecyclerView = null;
    target.img_icon = null;
    target.more_tv = null;
    target.arrow_img = null;
    target.MoreView = null;
  }
}
