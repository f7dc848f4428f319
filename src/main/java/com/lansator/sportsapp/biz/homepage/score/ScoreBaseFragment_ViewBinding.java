/*
 * Connects the fragment's four view fields to the inflated layout and later clears them. The
 * constructor looks up each view by id in the source view and checks it against the expected
 * class, with the field name given for error messages. unbind sets the same fields to null and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.lansator.sportsapp.biz.homepage.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

public class ScoreBaseFragment_ViewBinding implements Unbinder {
  private ScoreBaseFragment target;

  @UiThread
  public ScoreBaseFragment_ViewBinding(ScoreBaseFragment target, View source) {
    this.target = target;

    target.mScoreRecycler = Utils.findRequiredViewAsType(source, R.id.score_recycler, "field 'mScoreRecycler'", LoadMoreRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.MultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreBaseFragment target = this.target;
    // The target is cleared before the fields, so any later call reaches this check and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScoreRecycler = null;
    target.mRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.container = null;
  }
}
