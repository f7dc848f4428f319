/*
 * Connects BallKingActivity to its layout by finding the toolbar and storing it in the activity's
 * mToolBar, and undoes that in unbind.
 */
package com.lansator.sportsapp.biz.ballkingpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BallKingActivity_ViewBinding implements Unbinder {
  private BallKingActivity target;

  @UiThread
  public BallKingActivity_ViewBinding(BallKingActivity target) {
    // Uses the window's decor view as the root, so the toolbar is searched for in the whole
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BallKingActivity_ViewBinding(BallKingActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.king_tool_bar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BallKingActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
