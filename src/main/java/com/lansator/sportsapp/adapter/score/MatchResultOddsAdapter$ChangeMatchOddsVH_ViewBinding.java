/*
 * Connects each annotated field of a ChangeMatchOddsVH to its view in the inflated odds card: a
 * divider, the nested odds list, the home and away score and odds text views, the match header
 * texts, the push switch and the tab strip. The constructor fills all the fields in one pass from
 * the row view, and unbind sets the same fields back to null. The holder must be bound before any
 * field is used, because both the holder's own constructor and the adapter's bindItem use the
 * fields directly.
 */
package com.lansator.sportsapp.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class MatchResultOddsAdapter$ChangeMatchOddsVH_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  private MatchResultOddsAdapter.ChangeMatchOddsVH target;

  @UiThread
  public MatchResultOddsAdapter$ChangeMatchOddsVH_ViewBinding(
      MatchResultOddsAdapter.ChangeMatchOddsVH target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the row, so a layout that lacks any of
    // these ids fails when the holder is created rather than when it is bound.
    target.leftDivider = Utils.findRequiredView(source, R.id.left_divider, "field 'leftDivider'");
    // The typed lookups also cast, and they fail when the view at the id is not of the given
    // class, for example if recycler_view were not a RecyclerView.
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
    // The layout entries for switch_view and pager_title must be exactly these widget classes, or
    // these casts fail.
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", SwitchView.class);
    target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", PagerTitleStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before nulling the field, so the check and the clearing below work
    // on the same holder.
    MatchResultOddsAdapter.ChangeMatchOddsVH target = this.target;
    // Unbinding twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the holder no longer references its
    // views after unbind; a field added to the constructor needs a matching line below.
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
    target.pagerTitle = null;
  }
}
