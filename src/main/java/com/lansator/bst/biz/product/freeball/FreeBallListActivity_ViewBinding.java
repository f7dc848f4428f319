/*
 * Finds FreeBallListActivity's RecyclerView and toolbar in a root view (the window's decor view by
 * default) and assigns them to its fields. unbind clears both once and throws on a second call.
 */
package com.lansator.bst.biz.product.freeball;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FreeBallListActivity_ViewBinding implements Unbinder {
  private FreeBallListActivity target;

  @UiThread
  public FreeBallListActivity_ViewBinding(FreeBallListActivity target) {
    // The decor view is the root of the whole window, so every view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeBallListActivity_ViewBinding(FreeBallListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong class.
    target.mFreeBallRecyclerView = Utils.findRequiredViewAsType(source, R.id.free_ball_view, "field 'mFreeBallRecyclerView'", RecyclerView.class);
    target.free_ball_tool_bar = Utils.findRequiredViewAsType(source, R.id.free_ball_tool_bar, "field 'free_ball_tool_bar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Captured locally so the binding is marked cleared before the fields are nulled.
    FreeBallListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFreeBallRecyclerView = null;
    target.free_ball_tool_bar = null;
  }
}
