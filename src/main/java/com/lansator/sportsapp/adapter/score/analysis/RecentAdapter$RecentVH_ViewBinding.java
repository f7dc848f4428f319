/*
 * Finds the seven text views of a recent-results row by id and stores them in a
 * RecentAdapter.RecentVH, then nulls them on unbind. Binding runs inside the holder's constructor
 * before the constructor copies the default colors of four of these views, so every field here
 * must resolve or the constructor fails.
 */
package com.lansator.sportsapp.adapter.score.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RecentAdapter$RecentVH_ViewBinding implements Unbinder {
  private RecentAdapter.RecentVH target;

  @UiThread
  public RecentAdapter$RecentVH_ViewBinding(RecentAdapter.RecentVH target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing or
    // the view is not a TextView.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
    target.handicapTv = Utils.findRequiredViewAsType(source, R.id.handicap_tv, "field 'handicapTv'", TextView.class);
    target.handicapDescTv = Utils.findRequiredViewAsType(source, R.id.handicap_desc_tv, "field 'handicapDescTv'", TextView.class);
    target.homeTeamTv = Utils.findRequiredViewAsType(source, R.id.home_team_tv, "field 'homeTeamTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.awayTeamTv = Utils.findRequiredViewAsType(source, R.id.away_team_tv, "field 'awayTeamTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentAdapter.RecentVH target = this.target;
    // Throws on a second unbind because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.leagueTv = null;
    target.handicapTv = null;
    target.handicapDescTv = null;
    target.homeTeamTv = null;
    target.scoreTv = null;
    target.awayTeamTv = null;
  }
}
