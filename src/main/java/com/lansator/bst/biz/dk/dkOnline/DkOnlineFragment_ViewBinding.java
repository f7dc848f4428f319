/*
 * Links DkOnlineFragment's list, refresh layout and root frame fields to views found by id under
 * the given view. unbind sets those fields back to null, so the fragment stops holding the views.
 */
package com.lansator.bst.biz.dk.dkOnline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class DkOnlineFragment_ViewBinding implements Unbinder {
  private DkOnlineFragment target;

  @UiThread
  public DkOnlineFragment_ViewBinding(DkOnlineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type. All three views are required.
    target.dkOnlineRv = Utils.findRequiredViewAsType(source, R.id.dk_online_rv, "field 'dkOnlineRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DkOnlineFragment target = this.target;
    // Clearing target before the fields means a second unbind call throws "Bindings already
    // cleared." instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dkOnlineRv = null;
    target.refreshLayout = null;
    target.rootFl = null;
  }
}
