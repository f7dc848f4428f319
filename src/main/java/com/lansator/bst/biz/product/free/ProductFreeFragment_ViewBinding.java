/*
 * Connects the fragment's two @BindView fields to views in the inflated layout and clears them
 * again on unbind.
 */
package com.lansator.bst.biz.product.free;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class ProductFreeFragment_ViewBinding implements Unbinder {
  private ProductFreeFragment target;

  @UiThread
  public ProductFreeFragment_ViewBinding(ProductFreeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if list_rv or refresh_layout is missing from the layout or has
    // another type, so a layout change fails at bind time.
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFreeFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListRv = null;
    target.mRefreshLayout = null;
  }
}
