/*
 * Connects BallNewsTabActivity's toolbar field to its view by id and clears it on unbind, throwing
 * if the view is missing, has another type, or the bindings were already cleared.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BallNewsTabActivity_ViewBinding implements Unbinder {
  private BallNewsTabActivity target;

  @UiThread
  public BallNewsTabActivity_ViewBinding(BallNewsTabActivity target) {
    // The one-argument form searches the activity window's whole decor view for the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BallNewsTabActivity_ViewBinding(BallNewsTabActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.ball_tool_bar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BallNewsTabActivity target = this.target;
    // The first unbind clears target, so unbinding twice ends up here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mToolBar = null;
  }
}
