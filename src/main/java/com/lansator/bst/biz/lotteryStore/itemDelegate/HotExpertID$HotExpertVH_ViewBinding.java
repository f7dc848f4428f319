/*
 * Binds the nested RecyclerView and the icon of the expert row holder to views in its layout. It
 * clears both on unbind. A missing or mistyped id makes the lookup throw when the binding is
 * built.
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

public class HotExpertID$HotExpertVH_ViewBinding implements Unbinder {
  private HotExpertID.HotExpertVH target;

  @UiThread
  public HotExpertID$HotExpertVH_ViewBinding(HotExpertID.HotExpertVH target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.hot_expert_rv, "field 'recyclerView'", RecyclerView.class);
    target.hotProductIcon = Utils.findRequiredViewAsType(source, R.id.hot_product_icon, "field 'hotProductIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotExpertID.HotExpertVH target = this.target;
    // The check makes a repeated unbind fail, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.hotProductIcon = null;
  }
}
