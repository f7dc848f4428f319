/*
 * Binds RecommendClubActivity's toolbar field by id and nulls it on unbind; the one-argument
 * constructor searches the activity's whole window through its decor view.
 */
package com.lansator.sportsapp.biz.homemenupage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RecommendClubActivity_ViewBinding implements Unbinder {
  private RecommendClubActivity target;

  @UiThread
  public RecommendClubActivity_ViewBinding(RecommendClubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendClubActivity_ViewBinding(RecommendClubActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.detail_tool_bar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendClubActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
