/*
 * Fills AttackFragment's two bound fields from the inflated layout and nulls them on unbind; a
 * second unbind throws because the first one clears target.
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

public class AttackFragment_ViewBinding implements Unbinder {
  private AttackFragment target;

  @UiThread
  public AttackFragment_ViewBinding(AttackFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // named class, so a layout without these views fails at bind time.
    target.attack_recycer = Utils.findRequiredViewAsType(source, R.id.attack_recycer, "field 'attack_recycer'", RecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attack_recycer = null;
    target.mPtrFrameLayout = null;
  }
}
