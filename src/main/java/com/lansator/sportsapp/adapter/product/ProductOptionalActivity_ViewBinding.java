/*
 * Connects ProductOptionalActivity's two annotated fields to views in its layout and later clears
 * them. ButterKnife.bind(this) in the activity creates this object, which looks the views up under
 * the window's decor view.
 */
package com.lansator.sportsapp.adapter.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ProductOptionalActivity_ViewBinding implements Unbinder {
  private ProductOptionalActivity target;

  @UiThread
  public ProductOptionalActivity_ViewBinding(ProductOptionalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductOptionalActivity_ViewBinding(ProductOptionalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a mismatched layout fails here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.productoptional_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductOptionalActivity target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPtrFrameLayout = null;
  }
}
