/*
 * Fills the thirteen view fields of a BallKingVH from a root view, looking each one up by id and
 * checking its class, and sets all of them back to null in unbind. The constructor must run first.
 * A repeated unbind throws IllegalStateException because target is cleared on the first call.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class BallKingItemDelegate$BallKingVH_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private BallKingItemDelegate.BallKingVH target;

  @UiThread
  public BallKingItemDelegate$BallKingVH_ViewBinding(BallKingItemDelegate.BallKingVH target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or if the view found is not the
    // requested class. The quoted field name appears in that message.
    target.leagueTv = Utils.findRequiredViewAsType(source, R.id.match_guess_match_league_tv, "field 'leagueTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.match_guess_match_time_tv, "field 'timeTv'", TextView.class);
    target.liveTv = Utils.findRequiredViewAsType(source, R.id.match_guess_match_live_tv, "field 'liveTv'", TextView.class);
    target.asiaConcedeTv = Utils.findRequiredViewAsType(source, R.id.match_guess_asia_concede_tv, "field 'asiaConcedeTv'", TextView.class);
    target.bsConcedeTv = Utils.findRequiredViewAsType(source, R.id.match_guess_bs_concede_tv, "field 'bsConcedeTv'", TextView.class);
    // Both team badges are looked up as CircleImageView, so the views with these ids in the layout
    // must be that class.
    target.hostTeamIv = Utils.findRequiredViewAsType(source, R.id.match_guess_host_team_iv, "field 'hostTeamIv'", CircleImageView.class);
    target.hostTeamTv = Utils.findRequiredViewAsType(source, R.id.match_guess_host_team_tv, "field 'hostTeamTv'", TextView.class);
    target.againstTeamIv = Utils.findRequiredViewAsType(source, R.id.match_guess_against_team_iv, "field 'againstTeamIv'", CircleImageView.class);
    target.againstTeamTv = Utils.findRequiredViewAsType(source, R.id.match_guess_against_team_tv, "field 'againstTeamTv'", TextView.class);
    target.asiaHostOddsTv = Utils.findRequiredViewAsType(source, R.id.match_guess_asia_host_odds_tv, "field 'asiaHostOddsTv'", TextView.class);
    target.bsBigOddsTv = Utils.findRequiredViewAsType(source, R.id.match_guess_bs_big_odds_tv, "field 'bsBigOddsTv'", TextView.class);
    target.asiaAgainstOddsTv = Utils.findRequiredViewAsType(source, R.id.match_guess_asia_against_odds_tv, "field 'asiaAgainstOddsTv'", TextView.class);
    target.bsSmallOddsTv = Utils.findRequiredViewAsType(source, R.id.match_guess_bs_small_odds_tv, "field 'bsSmallOddsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BallKingItemDelegate.BallKingVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops referring to the holder even while the
    // fields are being reset.
    this.target = null;

    // Each of the thirteen views is set to null, so the holder no longer refers to the row's view
    // tree.
    target.leagueTv = null;
    target.timeTv = null;
    target.liveTv = null;
    target.asiaConcedeTv = null;
    target.bsConcedeTv = null;
    target.hostTeamIv = null;
    target.hostTeamTv = null;
    target.againstTeamIv = null;
    target.againstTeamTv = null;
    target.asiaHostOddsTv = null;
    target.bsBigOddsTv = null;
    target.asiaAgainstOddsTv = null;
    target.bsSmallOddsTv = null;
  }
}
