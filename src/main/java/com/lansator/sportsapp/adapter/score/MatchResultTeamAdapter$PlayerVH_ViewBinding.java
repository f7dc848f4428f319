/*
 * Binds the ten views of a MatchResultTeamAdapter.PlayerVH to its fields and releases them again.
 * The constructor looks up each required view in the row's root view by resource id and writes it
 * straight into the holder's fields, so those fields must not be private and must keep these
 * widget types. unbind nulls the same fields and can run once per binding; a second call finds
 * target already null and throws IllegalStateException.
 */
package com.lansator.sportsapp.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PlayerImageView;

public class MatchResultTeamAdapter$PlayerVH_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private MatchResultTeamAdapter.PlayerVH target;

  @UiThread
  public MatchResultTeamAdapter$PlayerVH_ViewBinding(MatchResultTeamAdapter.PlayerVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another class, so the
    // player row layout must hold all ten ids with these exact types; the quoted field name is
    // used in that failure message.
    target.homeSubLl = Utils.findRequiredViewAsType(source, R.id.home_sub_ll, "field 'homeSubLl'", LinearLayout.class);
    target.homePlayerNameTv = Utils.findRequiredViewAsType(source, R.id.home_player_name_tv, "field 'homePlayerNameTv'", TextView.class);
    target.homePlayerPosTv = Utils.findRequiredViewAsType(source, R.id.home_player_pos_tv, "field 'homePlayerPosTv'", TextView.class);
    target.awayPlayerNameTv = Utils.findRequiredViewAsType(source, R.id.away_player_name_tv, "field 'awayPlayerNameTv'", TextView.class);
    target.awayPlayerPosTv = Utils.findRequiredViewAsType(source, R.id.away_player_pos_tv, "field 'awayPlayerPosTv'", TextView.class);
    target.awaySubLl = Utils.findRequiredViewAsType(source, R.id.away_sub_ll, "field 'awaySubLl'", LinearLayout.class);
    target.homeSubPiv = Utils.findRequiredViewAsType(source, R.id.home_sub_piv, "field 'homeSubPiv'", PlayerImageView.class);
    target.homeMainPiv = Utils.findRequiredViewAsType(source, R.id.home_main_piv, "field 'homeMainPiv'", PlayerImageView.class);
    target.awayMainPiv = Utils.findRequiredViewAsType(source, R.id.away_main_piv, "field 'awayMainPiv'", PlayerImageView.class);
    target.awaySubPiv = Utils.findRequiredViewAsType(source, R.id.away_sub_piv, "field 'awaySubPiv'", PlayerImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchResultTeamAdapter.PlayerVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the holder reachable for the nulling below while this binding already
    // counts as released.
    this.target = null;

    target.homeSubLl = null;
    target.homePlayerNameTv = null;
    target.homePlayerPosTv = null;
    target.awayPlayerNameTv = null;
    target.awayPlayerPosTv = null;
    target.awaySubLl = null;
    target.homeSubPiv = null;
    target.homeMainPiv = null;
    target.awayMainPiv = null;
    target.awaySubPiv = null;
  }
}
