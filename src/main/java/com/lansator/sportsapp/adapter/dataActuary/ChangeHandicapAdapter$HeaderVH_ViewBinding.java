/*
 * Binds the seven header fields of ChangeHandicapAdapter.HeaderVH to views looked up by id under
 * the given root view, and nulls them on unbind. Both match row holders use it for their title
 * area. unbind may be called only once.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ChangeHandicapAdapter$HeaderVH_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Null after unbind, which marks the bindings as cleared.
   */
  private ChangeHandicapAdapter.HeaderVH target;

  @UiThread
  public ChangeHandicapAdapter$HeaderVH_ViewBinding(ChangeHandicapAdapter.HeaderVH target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source. So the root view passed to HeaderVH
    // must contain all of these ids.
    target.leftDivider = Utils.findRequiredView(source, R.id.left_divider, "field 'leftDivider'");
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
    target.homeTeamNameTv = Utils.findRequiredViewAsType(source, R.id.home_team_name_tv, "field 'homeTeamNameTv'", TextView.class);
    target.titleScoreTv = Utils.findRequiredViewAsType(source, R.id.title_score_tv, "field 'titleScoreTv'", TextView.class);
    target.awayTeamNameTv = Utils.findRequiredViewAsType(source, R.id.away_team_name_tv, "field 'awayTeamNameTv'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeHandicapAdapter.HeaderVH target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the header holder no longer references the row's views.
    target.leftDivider = null;
    target.startTimeTv = null;
    target.leagueTv = null;
    target.homeTeamNameTv = null;
    target.titleScoreTv = null;
    target.awayTeamNameTv = null;
    target.titleRl = null;
  }
}
