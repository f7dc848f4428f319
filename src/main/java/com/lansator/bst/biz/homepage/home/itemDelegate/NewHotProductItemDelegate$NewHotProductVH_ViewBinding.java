/*
 * Looks up the nested product grid and the section icon of a hot-product row by id and stores them
 * in the holder. unbind clears its holder reference first and then nulls both fields, so calling
 * it a second time throws IllegalStateException.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewHotProductItemDelegate$NewHotProductVH_ViewBinding implements Unbinder {
  private NewHotProductItemDelegate.NewHotProductVH target;

  @UiThread
  public NewHotProductItemDelegate$NewHotProductVH_ViewBinding(
      NewHotProductItemDelegate.NewHotProductVH target, View source) {
    this.target = target;

    target.hotProductRv = Utils.findRequiredViewAsType(source, R.id.hot_product_rv, "field 'hotProductRv'", RecyclerView.class);
    target.hotProductIv = Utils.findRequiredViewAsType(source, R.id.hot_product_icon, "field 'hotProductIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHotProductItemDelegate.NewHotProductVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotProductRv = null;
    target.hotProductIv = null;
  }
}
