/*
 * Looks up the fragment's RecyclerView and RefreshLayout in the given root view and writes them
 * into its fields. unbind sets both fields back to null and may be called only once.
 */
package com.lansator.bst.biz.product.freeball;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class FreeAreaNewFragment_ViewBinding implements Unbinder {
  private FreeAreaNewFragment target;

  @UiThread
  public FreeAreaNewFragment_ViewBinding(FreeAreaNewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class.
    target.FreeRecyclerView = Utils.findRequiredViewAsType(source, R.id.Free_RecyclerView, "field 'FreeRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first, which marks the binding as used before the
    // fields are reset.
    FreeAreaNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.FreeRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
