/*
 * Fills the TitleVH holder's title text and spacer view by id from a section title row and nulls
 * both in unbind.
 */
package com.lansator.sportsapp.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchResultEventAdapter$TitleVH_ViewBinding implements Unbinder {
  private MatchResultEventAdapter.TitleVH target;

  @UiThread
  public MatchResultEventAdapter$TitleVH_ViewBinding(MatchResultEventAdapter.TitleVH target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // topView is kept as a plain View with no type check; the adapter only changes its visibility.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchResultEventAdapter.TitleVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail fast.
    this.target = null;

    target.titleTv = null;
    target.topView = null;
  }
}
