/*
 * Connects the hot-product holder's fields to the views in its inflated row. The constructor fills
 * the pager, the indicator and the icon by id, checking each view against its declared type, and
 * unbind empties those fields again. The holder must not touch these views before the constructor
 * has run.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class LpHotProductItemDelegate$NewHotProductVH_ViewBinding implements Unbinder {
  private LpHotProductItemDelegate.NewHotProductVH target;

  @UiThread
  public LpHotProductItemDelegate$NewHotProductVH_ViewBinding(
      LpHotProductItemDelegate.NewHotProductVH target, View source) {
    this.target = target;

    target.hotProductRv = Utils.findRequiredViewAsType(source, R.id.hot_product_rv, "field 'hotProductRv'", LooperPageRecyclerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'indicator'", RecyclerViewCircleIndicator.class);
    target.hotProductIv = Utils.findRequiredViewAsType(source, R.id.hot_product_icon, "field 'hotProductIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LpHotProductItemDelegate.NewHotProductVH target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws. A
    // subclass that overrides this method must call it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotProductRv = null;
    target.indicator = null;
    target.hotProductIv = null;
  }
}
