/*
 * Sets the focus row holder's recyclerView field from the view with id recycler_view, and sets it
 * back to null on unbind.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DKOnlineFocusDelegate$DKOnlineFocusParentVH_ViewBinding implements Unbinder {
  private DKOnlineFocusDelegate.DKOnlineFocusParentVH target;

  @UiThread
  public DKOnlineFocusDelegate$DKOnlineFocusParentVH_ViewBinding(
      DKOnlineFocusDelegate.DKOnlineFocusParentVH target, View source) {
    this.target = target;

    // The view must exist and be a RecyclerView, or the lookup throws an error that names
    // recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DKOnlineFocusDelegate.DKOnlineFocusParentVH target = this.target;
    // target is cleared first, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
