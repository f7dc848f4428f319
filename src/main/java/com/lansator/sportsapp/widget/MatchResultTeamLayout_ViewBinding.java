/*
 * Binder that looks up the ten lineup views of a MatchResultTeamLayout by id under a source view
 * and stores them in the layout's package-visible fields; unbind clears those fields again. Every
 * lookup is required, so a view that is missing or of the wrong type makes construction fail, and
 * the error names the quoted field.
 */
package com.lansator.sportsapp.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchResultTeamLayout_ViewBinding implements Unbinder {
  private MatchResultTeamLayout target;

  @UiThread
  public MatchResultTeamLayout_ViewBinding(MatchResultTeamLayout target) {
    // The one-argument form searches the layout itself as the view tree.
    this(target, target);
  }

  @UiThread
  public MatchResultTeamLayout_ViewBinding(MatchResultTeamLayout target, View source) {
    this.target = target;

    target.homeTeamTv = Utils.findRequiredViewAsType(source, R.id.home_team_tv, "field 'homeTeamTv'", TextView.class);
    target.visitTeamTv = Utils.findRequiredViewAsType(source, R.id.visit_team_tv, "field 'visitTeamTv'", TextView.class);
    target.homeGoalFl = Utils.findRequiredViewAsType(source, R.id.home_goal_fl, "field 'homeGoalFl'", FivePersonLayout.class);
    target.homeAfterFl = Utils.findRequiredViewAsType(source, R.id.home_after_fl, "field 'homeAfterFl'", FivePersonLayout.class);
    target.homeMidFl = Utils.findRequiredViewAsType(source, R.id.home_mid_fl, "field 'homeMidFl'", FivePersonLayout.class);
    target.homeFrontFl = Utils.findRequiredViewAsType(source, R.id.home_front_fl, "field 'homeFrontFl'", FivePersonLayout.class);
    target.awayFrontFl = Utils.findRequiredViewAsType(source, R.id.away_front_fl, "field 'awayFrontFl'", FivePersonLayout.class);
    target.awayMidFl = Utils.findRequiredViewAsType(source, R.id.away_mid_fl, "field 'awayMidFl'", FivePersonLayout.class);
    target.awayAfterFl = Utils.findRequiredViewAsType(source, R.id.away_after_fl, "field 'awayAfterFl'", FivePersonLayout.class);
    target.awayGoalFl = Utils.findRequiredViewAsType(source, R.id.away_goal_fl, "field 'awayGoalFl'", FivePersonLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchResultTeamLayout target = this.target;
    // Because target is cleared here, any second unbind call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTeamTv = null;
    target.visitTeamTv = null;
    target.homeGoalFl = null;
    target.homeAfterFl = null;
    target.homeMidFl = null;
    target.homeFrontFl = null;
    target.awayFrontFl = null;
    target.awayMidFl = null;
    target.awayAfterFl = null;
    target.awayGoalFl = null;
  }
}
