/*
 * Binds VipWorldMediaFragment's list and refresh views by id from the inflated view and clears
 * them on unbind. A missing or mistyped view fails in the constructor through
 * findRequiredViewAsType.
 */
package com.lansator.bst.biz.homepage.vipWorld.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class VipWorldMediaFragment_ViewBinding implements Unbinder {
  private VipWorldMediaFragment target;

  @UiThread
  public VipWorldMediaFragment_ViewBinding(VipWorldMediaFragment target, View source) {
    this.target = target;

    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipWorldMediaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mListRv = null;
    target.mRefreshLayout = null;
  }
}
