/*
 * Looks up the five TextViews of a FutureAdapter.FutureVH row by id and stores them in the
 * holder's fields, then clears those fields again on unbind. The constructor must run first, and
 * unbind can succeed only once per instance.
 */
package com.lansator.sportsapp.adapter.score.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FutureAdapter$FutureVH_ViewBinding implements Unbinder {
  private FutureAdapter.FutureVH target;

  @UiThread
  public FutureAdapter$FutureVH_ViewBinding(FutureAdapter.FutureVH target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view is the wrong type, and
    // the quoted field name appears in that error. A layout change therefore breaks binding at
    // once instead of leaving a null field.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.hTeamTv = Utils.findRequiredViewAsType(source, R.id.h_team_tv, "field 'hTeamTv'", TextView.class);
    target.aTeamTv = Utils.findRequiredViewAsType(source, R.id.a_team_tv, "field 'aTeamTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FutureAdapter.FutureVH target = this.target;
    // A second unbind finds target already null and throws, which stops a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.leagueTv = null;
    target.numberTv = null;
    target.hTeamTv = null;
    target.aTeamTv = null;
  }
}
