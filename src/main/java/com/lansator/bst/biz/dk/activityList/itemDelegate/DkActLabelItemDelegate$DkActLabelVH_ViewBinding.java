/*
 * Connects a DkActLabelItemDelegate.DkActLabelVH to its layout by finding the label grid's
 * RecyclerView by id; unbind() clears it, and a second call throws.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkActLabelItemDelegate$DkActLabelVH_ViewBinding implements Unbinder {
  private DkActLabelItemDelegate.DkActLabelVH target;

  @UiThread
  public DkActLabelItemDelegate$DkActLabelVH_ViewBinding(DkActLabelItemDelegate.DkActLabelVH target,
      View source) {
    this.target = target;

    // Throws when the holder is created if the layout has no such RecyclerView, naming the field
    // in the message.
    target.labelRv = Utils.findRequiredViewAsType(source, R.id.label_rv, "field 'labelRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DkActLabelItemDelegate.DkActLabelVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelRv = null;
  }
}
