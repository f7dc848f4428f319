/*
 * Binds DkTab's sibling, DiscoveryVideoFragment: its list and refresh layout fields are set from
 * views found in the source view and cleared again on unbind. Binding fails if either id is
 * missing or the view has a different type.
 */
package com.lansator.bst.biz.discovery.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class DiscoveryVideoFragment_ViewBinding implements Unbinder {
  private DiscoveryVideoFragment target;

  @UiThread
  public DiscoveryVideoFragment_ViewBinding(DiscoveryVideoFragment target, View source) {
    this.target = target;

    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryVideoFragment target = this.target;
    // unbind may run only once, and a second call throws because the target reference has already
    // been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListRv = null;
    target.mRefreshLayout = null;
  }
}
