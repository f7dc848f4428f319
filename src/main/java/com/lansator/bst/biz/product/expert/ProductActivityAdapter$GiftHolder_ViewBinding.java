/*
 * Connects the four TextView fields of a ProductActivityAdapter.GiftHolder to views in its row
 * layout, throwing if a required id is missing or is not a TextView. unbind nulls the same fields
 * and marks the binding as spent, so a second call throws IllegalStateException.
 */
package com.lansator.bst.biz.product.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ProductActivityAdapter$GiftHolder_ViewBinding implements Unbinder {
  private ProductActivityAdapter.GiftHolder target;

  @UiThread
  public ProductActivityAdapter$GiftHolder_ViewBinding(ProductActivityAdapter.GiftHolder target,
      View source) {
    this.target = target;

    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivityAdapter.GiftHolder target = this.target;
    // A null target means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTv = null;
    target.nameTv = null;
    target.descTv = null;
    target.timeTv = null;
  }
}
