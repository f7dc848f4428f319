/*
 * Finds the fragment's toolbar, root frame, list and refresh layout by id in the given view and
 * assigns them to its fields. Utils.findRequiredViewAsType throws when an id is missing or a view
 * has another type. unbind nulls the same four fields and forgets the fragment.
 */
package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class GuessDetailFragment_ViewBinding implements Unbinder {
  private GuessDetailFragment fragment;

  @UiThread
  public GuessDetailFragment_ViewBinding(GuessDetailFragment fragment, View source) {
    this.fragment = fragment;

    fragment.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    fragment.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessDetailFragment fragment = this.fragment;
    // Calling unbind twice throws, since the first call already set the stored fragment to null.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // After this the four view fields stay null until a new binding is made.
    fragment.toolbar = null;
    fragment.rootFl = null;
    fragment.recyclerView = null;
    fragment.refreshLayout = null;
  }
}
