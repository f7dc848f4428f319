/*
 * Looks up the head-to-head summary views of a HisAdapter.HisTitleVH by id: two team names, three
 * result texts and a ThreeProgress bar. It assigns them to the holder's fields and clears them
 * again on unbind. The constructor binds once, and unbind can succeed only once.
 */
package com.lansator.sportsapp.adapter.score.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.ThreeProgress;

public class HisAdapter$HisTitleVH_ViewBinding implements Unbinder {
  private HisAdapter.HisTitleVH target;

  @UiThread
  public HisAdapter$HisTitleVH_ViewBinding(HisAdapter.HisTitleVH target, View source) {
    this.target = target;

    target.hisHomeTeamTv = Utils.findRequiredViewAsType(source, R.id.his_home_team_tv, "field 'hisHomeTeamTv'", TextView.class);
    // The away name comes from the id away_his_team_tv, whose word order differs from the home id,
    // so a renamed layout id must be changed here as well.
    target.hisAwayTeamTv = Utils.findRequiredViewAsType(source, R.id.away_his_team_tv, "field 'hisAwayTeamTv'", TextView.class);
    target.hisSuccessTv = Utils.findRequiredViewAsType(source, R.id.his_success_tv, "field 'hisSuccessTv'", TextView.class);
    target.hisFlatTv = Utils.findRequiredViewAsType(source, R.id.his_flat_tv, "field 'hisFlatTv'", TextView.class);
    target.hisFailureTv = Utils.findRequiredViewAsType(source, R.id.his_failure_tv, "field 'hisFailureTv'", TextView.class);
    // The view under R.id.progress must be a ThreeProgress, or the lookup throws.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ThreeProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HisAdapter.HisTitleVH target = this.target;
    // Throws on a repeated unbind, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hisHomeTeamTv = null;
    target.hisAwayTeamTv = null;
    target.hisSuccessTv = null;
    target.hisFlatTv = null;
    target.hisFailureTv = null;
    target.progress = null;
  }
}
