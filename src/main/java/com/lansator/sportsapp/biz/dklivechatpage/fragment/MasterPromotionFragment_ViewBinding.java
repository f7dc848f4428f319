/*
 * Generated ButterKnife binder that fills MasterPromotionFragment's list, pull-to-refresh frame
 * and empty-state text from the inflated view, and clears them on unbind.
 */
package com.lansator.sportsapp.biz.dklivechatpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MasterPromotionFragment_ViewBinding implements Unbinder {
  private MasterPromotionFragment target;

  @UiThread
  public MasterPromotionFragment_ViewBinding(MasterPromotionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // the layout must contain all three views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.master_recycler, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterPromotionFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping references to views that are gone.
    target.mRecyclerView = null;
    target.mPtrFrameLayout = null;
    target.null_data = null;
  }
}
