/*
 * Connects the two-product page holder's recyclerView field to the hot_product_page_rv view in the
 * row, checked as a RecyclerView. unbind clears that field again.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class LpHotProductPage2ItemDelegate$LpHotProductPage2VH_ViewBinding implements Unbinder {
  private LpHotProductPage2ItemDelegate.LpHotProductPage2VH target;

  @UiThread
  public LpHotProductPage2ItemDelegate$LpHotProductPage2VH_ViewBinding(
      LpHotProductPage2ItemDelegate.LpHotProductPage2VH target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.hot_product_page_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LpHotProductPage2ItemDelegate.LpHotProductPage2VH target = this.target;
    // A second unbind throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
