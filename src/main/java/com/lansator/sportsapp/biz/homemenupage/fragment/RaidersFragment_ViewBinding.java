/*
 * Fills RaidersFragment's RecyclerView and refresh frame from the inflated layout and nulls both
 * on unbind; unbind clears target first, so calling it twice throws.
 */
package com.lansator.sportsapp.biz.homemenupage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class RaidersFragment_ViewBinding implements Unbinder {
  private RaidersFragment target;

  @UiThread
  public RaidersFragment_ViewBinding(RaidersFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks either id or holds a view of another class there.
    target.recyc_raiders = Utils.findRequiredViewAsType(source, R.id.recyc_raiders, "field 'recyc_raiders'", RecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RaidersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyc_raiders = null;
    target.mPtrFrameLayout = null;
  }
}
