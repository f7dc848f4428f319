/*
 * Generated ButterKnife binder that assigns HighestRatedFM's recycler from the inflated view and
 * clears it again on unbind.
 */
package com.lansator.sportsapp.biz.dklivechatpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HighestRatedFM_ViewBinding implements Unbinder {
  private HighestRatedFM target;

  @UiThread
  public HighestRatedFM_ViewBinding(HighestRatedFM target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if the view is not a RecyclerView.
    target.highest_recycler = Utils.findRequiredViewAsType(source, R.id.highest_recycler, "field 'highest_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighestRatedFM target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.highest_recycler = null;
  }
}
