/*
 * Connects MsgHolder's tjInfoTv field to the tj_info_tv view of its row and clears it on unbind.
 */
package com.lansator.bst.biz.product.free;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ProductFreeScrollItemDelegate$MsgHolder_ViewBinding implements Unbinder {
  private ProductFreeScrollItemDelegate.MsgHolder target;

  @UiThread
  public ProductFreeScrollItemDelegate$MsgHolder_ViewBinding(ProductFreeScrollItemDelegate.MsgHolder target,
      View source) {
    this.target = target;

    target.tjInfoTv = Utils.findRequiredViewAsType(source, R.id.tj_info_tv, "field 'tjInfoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFreeScrollItemDelegate.MsgHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tjInfoTv = null;
  }
}
