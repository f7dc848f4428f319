/*
 * ButterKnife view binding for the activity. It looks up the toolbar by id, stores it in the
 * activity's field, and clears that field again on unbind.
 */
package com.lansator.sportsapp.biz.actuarypage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ActuaryAnalysisActivity_ViewBinding implements Unbinder {
  private ActuaryAnalysisActivity target;

  @UiThread
  public ActuaryAnalysisActivity_ViewBinding(ActuaryAnalysisActivity target) {
    // Binds against the window's decor view, so the toolbar is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActuaryAnalysisActivity_ViewBinding(ActuaryAnalysisActivity target, View source) {
    this.target = target;

    // The view is required, so ButterKnife fails here with an error naming the field if the id is
    // missing from the layout.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.actuary_tool_bar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActuaryAnalysisActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
