/*
 * Links the fragment's list and refresh layout fields to the views with those ids in its layout,
 * and clears them again on unbind. onCreateView sets this off through ButterKnife.bind.
 */
package com.lansator.bst.biz.product.newVip.raiders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class RaidersFragment_ViewBinding implements Unbinder {
  private RaidersFragment target;

  @UiThread
  public RaidersFragment_ViewBinding(RaidersFragment target, View source) {
    this.target = target;

    target.RaidersView = Utils.findRequiredViewAsType(source, R.id.raiders_view, "field 'RaidersView'", RecyclerView.class);
    target.mRaidersRefresh = Utils.findRequiredViewAsType(source, R.id.raiders_refresh, "field 'mRaidersRefresh'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RaidersFragment target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RaidersView = null;
    target.mRaidersRefresh = null;
  }
}
