/*
 * Connects the type child holder's typeNameTv field to the type_name_tv TextView of its layout and
 * sets it back to null on unbind.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkActTypeChildItemDelegate$DkActTypeChildVH_ViewBinding implements Unbinder {
  private DkActTypeChildItemDelegate.DkActTypeChildVH target;

  @UiThread
  public DkActTypeChildItemDelegate$DkActTypeChildVH_ViewBinding(DkActTypeChildItemDelegate.DkActTypeChildVH target,
      View source) {
    this.target = target;

    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DkActTypeChildItemDelegate.DkActTypeChildVH target = this.target;
    // A second unbind finds target already cleared and throws instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeNameTv = null;
  }
}
