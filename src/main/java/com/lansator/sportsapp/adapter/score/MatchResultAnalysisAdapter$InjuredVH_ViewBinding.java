/*
 * Fills the two team-name TextViews of InjuredVH from the row view when constructed, and unbind()
 * clears them again. target is set to null on the first unbind(), so a second call throws
 * IllegalStateException.
 */
package com.lansator.sportsapp.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchResultAnalysisAdapter$InjuredVH_ViewBinding implements Unbinder {
  private MatchResultAnalysisAdapter.InjuredVH target;

  @UiThread
  public MatchResultAnalysisAdapter$InjuredVH_ViewBinding(MatchResultAnalysisAdapter.InjuredVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType() throws if the id is missing from the layout or the view is not a
    // TextView.
    target.homeTeamTv = Utils.findRequiredViewAsType(source, R.id.home_team_tv, "field 'homeTeamTv'", TextView.class);
    target.visitTeamTv = Utils.findRequiredViewAsType(source, R.id.visit_team_tv, "field 'visitTeamTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchResultAnalysisAdapter.InjuredVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTeamTv = null;
    target.visitTeamTv = null;
  }
}
