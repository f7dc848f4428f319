/*
 * Binds the nested RecyclerView field of the package row holder to its id, and nulls it on unbind.
 * A missing id throws when the binding is built, and a repeated unbind throws.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ProductGroupID$ProductGroupVH_ViewBinding implements Unbinder {
  private ProductGroupID.ProductGroupVH target;

  @UiThread
  public ProductGroupID$ProductGroupVH_ViewBinding(ProductGroupID.ProductGroupVH target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.product_group_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductGroupID.ProductGroupVH target = this.target;
    // The first unbind nulls the target, so this check rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
