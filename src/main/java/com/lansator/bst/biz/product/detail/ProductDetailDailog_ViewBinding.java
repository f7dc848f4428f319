/*
 * Binds and releases the single container view of a ProductDetailDailog. The constructor assigns
 * the RelativeLayout found by its id, which must exist and have that type, and unbind clears it.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ProductDetailDailog_ViewBinding implements Unbinder {
  private ProductDetailDailog target;

  @UiThread
  public ProductDetailDailog_ViewBinding(ProductDetailDailog target, View source) {
    this.target = target;

    target.detail_dailog_view = Utils.findRequiredViewAsType(source, R.id.detail_dailog_view, "field 'detail_dailog_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailDailog target = this.target;
    // Calling unbind twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detail_dailog_view = null;
  }
}
