package com.lansator.bst.biz.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MyListView;

/**
 * Binds the purchase holder's fields to views in the inflated row and clears them again on unbind.
 */
public class ProductDetailBuyAdapter$ProductDetailBuyHolder_ViewBinding implements Unbinder {
  private ProductDetailBuyAdapter.ProductDetailBuyHolder target;

  @UiThread
  public ProductDetailBuyAdapter$ProductDetailBuyHolder_ViewBinding(
      ProductDetailBuyAdapter.ProductDetailBuyHolder target, View source) {
    this.target = target;

    // Every id must exist in the row layout with the given view type, otherwise binding throws.
    target.tag_tv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tag_tv'", ImageView.class);
    target.tv_wdmsg_ing = Utils.findRequiredViewAsType(source, R.id.tv_wdmsg_ing, "field 'tv_wdmsg_ing'", TextView.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", MyListView.class);
    target.priceType_tv = Utils.findRequiredViewAsType(source, R.id.priceType_tv, "field 'priceType_tv'", TextView.class);
    target.btn_fbz = Utils.findRequiredViewAsType(source, R.id.btn_fbz, "field 'btn_fbz'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailBuyAdapter.ProductDetailBuyHolder target = this.target;
    // A second unbind throws, because the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail fast, even if clearing the fields does
    // not finish.
    this.target = null;

    target.tag_tv = null;
    target.tv_wdmsg_ing = null;
    target.list_view = null;
    target.priceType_tv = null;
    target.btn_fbz = null;
    target.scoreTv = null;
  }
}
