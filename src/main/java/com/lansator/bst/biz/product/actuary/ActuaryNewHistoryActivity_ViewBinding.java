/*
 * Looks up each bound view of the activity by id, assigns it to the matching field, and clears
 * those fields again in unbind. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches any given root. Every lookup is required, so a missing id or a
 * view of another type fails during construction, with the quoted field name in the message.
 * Binding must happen before the fields are read, as onCreate does right after setContentView.
 */
package com.lansator.bst.biz.product.actuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

public class ActuaryNewHistoryActivity_ViewBinding implements Unbinder {
  private ActuaryNewHistoryActivity target;

  @UiThread
  public ActuaryNewHistoryActivity_ViewBinding(ActuaryNewHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActuaryNewHistoryActivity_ViewBinding(ActuaryNewHistoryActivity target, View source) {
    this.target = target;

    target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_actuary_view, "field 'mHistoryRecyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mNewRecyclerView = Utils.findRequiredViewAsType(source, R.id.new_actuary_view, "field 'mNewRecyclerView'", RecyclerView.class);
    target.actuary_history_tool_bar = Utils.findRequiredViewAsType(source, R.id.actuary_history_tool_bar, "field 'actuary_history_tool_bar'", Toolbar.class);
    target.mNewActuaryMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.new_actuary_MultipleStatusView, "field 'mNewActuaryMultipleStatusView'", MultipleStatusView.class);
    target.mHistoryActuaryMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.history_actuary_MultipleStatusView, "field 'mHistoryActuaryMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActuaryNewHistoryActivity target = this.target;
    // unbind can run only once. target is cleared before the fields, so a second call hits this
    // null check and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHistoryRecyclerView = null;
    target.mNestedScrollView = null;
    target.mRefreshLayout = null;
    target.mNewRecyclerView = null;
    target.actuary_history_tool_bar = null;
    target.mNewActuaryMultipleStatusView = null;
    target.mHistoryActuaryMultipleStatusView = null;
  }
}
