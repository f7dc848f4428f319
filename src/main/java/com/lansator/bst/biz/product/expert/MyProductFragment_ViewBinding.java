/*
 * Connects MyProductFragment's RecyclerView field to the my_RelativeLayout view in its layout, and
 * clears the reference on unbind.
 */
package com.lansator.bst.biz.product.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MyProductFragment_ViewBinding implements Unbinder {
  private MyProductFragment target;

  @UiThread
  public MyProductFragment_ViewBinding(MyProductFragment target, View source) {
    this.target = target;

    // This fails when my_RelativeLayout is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_RelativeLayout, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProductFragment target = this.target;
    // unbind nulls target on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
