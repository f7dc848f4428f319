/*
 * Looks up the five TextViews of a HisAdapter.HisContentVH row by id and stores them in the
 * holder's fields, then clears those fields again on unbind. Binding happens once in the
 * constructor, and unbind can succeed only once.
 */
package com.lansator.sportsapp.adapter.score.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HisAdapter$HisContentVH_ViewBinding implements Unbinder {
  private HisAdapter.HisContentVH target;

  @UiThread
  public HisAdapter$HisContentVH_ViewBinding(HisAdapter.HisContentVH target, View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
    // Each id must exist in item_mr_analysis_his_content and be a TextView, or construction throws
    // with the quoted field name in the message.
    target.homeTeamNameTv = Utils.findRequiredViewAsType(source, R.id.home_team_name_tv, "field 'homeTeamNameTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.awayTeamNameTv = Utils.findRequiredViewAsType(source, R.id.away_team_name_tv, "field 'awayTeamNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HisAdapter.HisContentVH target = this.target;
    // A second call sees target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.leagueTv = null;
    target.homeTeamNameTv = null;
    target.scoreTv = null;
    target.awayTeamNameTv = null;
  }
}
