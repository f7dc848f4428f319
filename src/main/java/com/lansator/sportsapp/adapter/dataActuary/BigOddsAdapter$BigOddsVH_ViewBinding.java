/*
 * Binds the sixteen view fields of BigOddsAdapter.BigOddsVH to views looked up by id in one
 * inflated row, and sets them back to null on unbind. The constructor must run before the holder's
 * fields are read. unbind may be called only once per binding.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.GridLayout;

public class BigOddsAdapter$BigOddsVH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It stays set until unbind, and null afterwards marks
   * the bindings as cleared.
   */
  private BigOddsAdapter.BigOddsVH target;

  @UiThread
  public BigOddsAdapter$BigOddsVH_ViewBinding(BigOddsAdapter.BigOddsVH target, View source) {
    this.target = target;

    // findRequiredView fails with an exception if the row has no view with this id. The quoted
    // field name goes into that error message.
    target.leftDivider = Utils.findRequiredView(source, R.id.left_divider, "field 'leftDivider'");
    // The typed lookup also casts the found view. A view of the wrong class fails here instead of
    // later, when the adapter uses the field.
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
    target.timeLeagueLl = Utils.findRequiredViewAsType(source, R.id.time_league_ll, "field 'timeLeagueLl'", LinearLayout.class);
    target.homeTeamNameTv = Utils.findRequiredViewAsType(source, R.id.home_team_name_tv, "field 'homeTeamNameTv'", TextView.class);
    target.titleScoreTv = Utils.findRequiredViewAsType(source, R.id.title_score_tv, "field 'titleScoreTv'", TextView.class);
    target.awayTeamNameTv = Utils.findRequiredViewAsType(source, R.id.away_team_name_tv, "field 'awayTeamNameTv'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'gridLayout'", GridLayout.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
    target.handicapTv = Utils.findRequiredViewAsType(source, R.id.handicap_tv, "field 'handicapTv'", TextView.class);
    target.homeOddsTv = Utils.findRequiredViewAsType(source, R.id.home_odds_tv, "field 'homeOddsTv'", TextView.class);
    target.concedePointTv = Utils.findRequiredViewAsType(source, R.id.concede_point_tv, "field 'concedePointTv'", TextView.class);
    target.awayOddsTv = Utils.findRequiredViewAsType(source, R.id.away_odds_tv, "field 'awayOddsTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BigOddsAdapter.BigOddsVH target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views. A holder used after
    // unbind fails on its first field access.
    target.leftDivider = null;
    target.startTimeTv = null;
    target.leagueTv = null;
    target.timeLeagueLl = null;
    target.homeTeamNameTv = null;
    target.titleScoreTv = null;
    target.awayTeamNameTv = null;
    target.titleRl = null;
    target.gridLayout = null;
    target.companyTv = null;
    target.handicapTv = null;
    target.homeOddsTv = null;
    target.concedePointTv = null;
    target.awayOddsTv = null;
    target.timeTv = null;
    target.bottomDivider = null;
  }
}
