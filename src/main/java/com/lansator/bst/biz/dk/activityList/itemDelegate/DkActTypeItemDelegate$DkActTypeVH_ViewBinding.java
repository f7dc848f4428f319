/*
 * Connects the type row holder's typeRv field to the type_rv RecyclerView of its layout and sets
 * it back to null when unbound.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkActTypeItemDelegate$DkActTypeVH_ViewBinding implements Unbinder {
  private DkActTypeItemDelegate.DkActTypeVH target;

  @UiThread
  public DkActTypeItemDelegate$DkActTypeVH_ViewBinding(DkActTypeItemDelegate.DkActTypeVH target,
      View source) {
    this.target = target;

    target.typeRv = Utils.findRequiredViewAsType(source, R.id.type_rv, "field 'typeRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DkActTypeItemDelegate.DkActTypeVH target = this.target;
    // Calling unbind again throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeRv = null;
  }
}
