/*
 * Finds the recycler view and pull-to-refresh frame of a ThreeSixProductFragment in the view it
 * inflated, and stores them in the fragment's fields. The only constructor takes that view
 * explicitly. unbind nulls both fields, and a second unbind throws.
 */
package com.lansator.sportsapp.biz.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ThreeSixProductFragment_ViewBinding implements Unbinder {
  private ThreeSixProductFragment target;

  @UiThread
  public ThreeSixProductFragment_ViewBinding(ThreeSixProductFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after the binding has been marked as cleared, so
    // the binding no longer refers to the fragment.
    ThreeSixProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPtrFrameLayout = null;
  }
}
