/*
 * Connects a gold-product row holder to its views. The constructor looks up the nested list and
 * the hot-product icon in the inflated row and stores them in the holder's fields, and unbind
 * clears them again. Binding has to happen before unbinding, and a second unbind throws.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldProductID$GoldProductVH_ViewBinding implements Unbinder {
  private GoldProductID.GoldProductVH target;

  @UiThread
  public GoldProductID$GoldProductVH_ViewBinding(GoldProductID.GoldProductVH target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.gold_product_rv, "field 'recyclerView'", RecyclerView.class);
    target.hotProductIcon = Utils.findRequiredViewAsType(source, R.id.hot_product_icon, "field 'hotProductIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldProductID.GoldProductVH target = this.target;
    // A null target means unbind has already run, so a repeat call fails at once instead of
    // passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.hotProductIcon = null;
  }
}
