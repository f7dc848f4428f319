/*
 * Binds the view fields of a ChangeHandicapOddsAdapter.HandicapVH holder to the views with
 * matching ids under a given root, and clears those fields again on unbind. The constructor does
 * every lookup at once, so if the layout lacks any of these ids, or has one of the wrong type,
 * creating the holder throws. The field names here must stay in step with the holder's @BindView
 * fields. unbind works once per instance: it nulls the stored holder first, so a second call
 * throws IllegalStateException.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.lansator.bstapplib.R;

public class ChangeHandicapOddsAdapter$HandicapVH_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private ChangeHandicapOddsAdapter.HandicapVH target;

  @UiThread
  public ChangeHandicapOddsAdapter$HandicapVH_ViewBinding(ChangeHandicapOddsAdapter.HandicapVH target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the view to the given class;
    // the quoted field name goes into the exception message when the view is missing or of another
    // type.
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    // leftDivider and spaceView are held as plain View, so findRequiredView checks only that the
    // id exists, not its type.
    target.leftDivider = Utils.findRequiredView(source, R.id.left_divider, "field 'leftDivider'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.hTimeTv = Utils.findRequiredViewAsType(source, R.id.h_time_tv, "field 'hTimeTv'", TextView.class);
    target.hScoreTv = Utils.findRequiredViewAsType(source, R.id.h_score_tv, "field 'hScoreTv'", TextView.class);
    target.hmaxHpTv = Utils.findRequiredViewAsType(source, R.id.hmax_hp_tv, "field 'hmaxHpTv'", TextView.class);
    target.hmaxCpTv = Utils.findRequiredViewAsType(source, R.id.hmax_cp_tv, "field 'hmaxCpTv'", TextView.class);
    target.hmaxApTv = Utils.findRequiredViewAsType(source, R.id.hmax_ap_tv, "field 'hmaxApTv'", TextView.class);
    target.hminHpTv = Utils.findRequiredViewAsType(source, R.id.hmin_hp_tv, "field 'hminHpTv'", TextView.class);
    target.hminCpTv = Utils.findRequiredViewAsType(source, R.id.hmin_cp_tv, "field 'hminCpTv'", TextView.class);
    target.hminApTv = Utils.findRequiredViewAsType(source, R.id.hmin_ap_tv, "field 'hminApTv'", TextView.class);
    target.aTimeTv = Utils.findRequiredViewAsType(source, R.id.a_time_tv, "field 'aTimeTv'", TextView.class);
    target.aScoreTv = Utils.findRequiredViewAsType(source, R.id.a_score_tv, "field 'aScoreTv'", TextView.class);
    target.amaxHpTv = Utils.findRequiredViewAsType(source, R.id.amax_hp_tv, "field 'amaxHpTv'", TextView.class);
    target.amaxCpTv = Utils.findRequiredViewAsType(source, R.id.amax_cp_tv, "field 'amaxCpTv'", TextView.class);
    target.amaxApTv = Utils.findRequiredViewAsType(source, R.id.amax_ap_tv, "field 'amaxApTv'", TextView.class);
    target.aminHpTv = Utils.findRequiredViewAsType(source, R.id.amin_hp_tv, "field 'aminHpTv'", TextView.class);
    target.aminCpTv = Utils.findRequiredViewAsType(source, R.id.amin_cp_tv, "field 'aminCpTv'", TextView.class);
    target.aminApTv = Utils.findRequiredViewAsType(source, R.id.amin_ap_tv, "field 'aminApTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
    target.homeTeamNameTv = Utils.findRequiredViewAsType(source, R.id.home_team_name_tv, "field 'homeTeamNameTv'", TextView.class);
    target.titleScoreTv = Utils.findRequiredViewAsType(source, R.id.title_score_tv, "field 'titleScoreTv'", TextView.class);
    target.awayTeamNameTv = Utils.findRequiredViewAsType(source, R.id.away_team_name_tv, "field 'awayTeamNameTv'", TextView.class);
    // The adapter reads and sets this switch's opened state to show and change the per-match push
    // flag.
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", SwitchView.class);
    target.spaceView = Utils.findRequiredView(source, R.id.space_view, "field 'spaceView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeHandicapOddsAdapter.HandicapVH target = this.target;
    // Guards against unbinding twice, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is detached before its fields are cleared, so a second unbind fails the check
    // above.
    this.target = null;

    // Nulling each field drops the holder's references to the views, so the holder no longer
    // points into the inflated layout.
    target.titleRl = null;
    target.leftDivider = null;
    target.recyclerView = null;
    target.hTimeTv = null;
    target.hScoreTv = null;
    target.hmaxHpTv = null;
    target.hmaxCpTv = null;
    target.hmaxApTv = null;
    target.hminHpTv = null;
    target.hminCpTv = null;
    target.hminApTv = null;
    target.aTimeTv = null;
    target.aScoreTv = null;
    target.amaxHpTv = null;
    target.amaxCpTv = null;
    target.amaxApTv = null;
    target.aminHpTv = null;
    target.aminCpTv = null;
    target.aminApTv = null;
    target.startTimeTv = null;
    target.leagueTv = null;
    target.homeTeamNameTv = null;
    target.titleScoreTv = null;
    target.awayTeamNameTv = null;
    target.switchView = null;
    target.spaceView = null;
  }
}
