/*
 * Binds the activity's recycler view and toolbar fields to views found by id in a source view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * source. Because unbind nulls target first, a second unbind throws.
 */
package com.lansator.bst.biz.scheme.list.detail.buylog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UserSchemeLogActivity_ViewBinding implements Unbinder {
  private UserSchemeLogActivity target;

  @UiThread
  public UserSchemeLogActivity_ViewBinding(UserSchemeLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSchemeLogActivity_ViewBinding(UserSchemeLogActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a layout lacking either id fails here instead of leaving a
    // field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_scheme_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.scheme_tool_bar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSchemeLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolBar = null;
  }
}
