/*
 * Binds SchemeBuyLogFragment's RecyclerView field from the fragment's inflated view and nulls it
 * on unbind. The lookup throws if the layout lacks the id or the view is not a RecyclerView. A
 * second unbind throws.
 */
package com.lansator.bst.biz.scheme.list.detail.buylog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SchemeBuyLogFragment_ViewBinding implements Unbinder {
  private SchemeBuyLogFragment target;

  @UiThread
  public SchemeBuyLogFragment_ViewBinding(SchemeBuyLogFragment target, View source) {
    this.target = target;

    // source is the view inflated in onCreateView, so the field is set before initData configures
    // the list.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemeBuyLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
