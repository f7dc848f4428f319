/*
 * Looks up four required views in the source view and assigns them to NewDKTabFragment's fields;
 * unbind clears the same fields and releases the fragment.
 */
package com.lansator.bst.biz.dk.newDKTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * Assigns NewDKTabFragment's bound fields.
 */
public class NewDKTabFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind.
   */
  private NewDKTabFragment target;

  @UiThread
  public NewDKTabFragment_ViewBinding(NewDKTabFragment target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing or the view is not of the given type, so the layout
    // must hold all four.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDKTabFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.mToolBar = null;
  }
}
