/*
 * Connects AttentionMatchFragment to its ButterKnife-bound views. The constructor looks up the
 * recycler, status view and refresh layout by id in the inflated root. unbind nulls those fields
 * again.
 */
package com.lansator.bst.biz.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

public class AttentionMatchFragment_ViewBinding implements Unbinder {
  private AttentionMatchFragment target;

  @UiThread
  public AttentionMatchFragment_ViewBinding(AttentionMatchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type. The quoted field name goes into that error message.
    target.mUserMatchRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_match_recycler_view, "field 'mUserMatchRecyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionMatchFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserMatchRecyclerView = null;
    target.multipleStatusView = null;
    target.mRefreshLayout = null;
  }
}
