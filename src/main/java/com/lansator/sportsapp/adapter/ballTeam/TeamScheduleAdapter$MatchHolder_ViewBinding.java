/*
 * Fills the nine view fields of TeamScheduleAdapter's match-row holder from its layout, and clears
 * them again in unbind. The constructor looks up each view by id under the source view. Unbind can
 * succeed only once: it releases the stored target first, so a second call fails the null check.
 */
package com.lansator.sportsapp.adapter.ballTeam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class TeamScheduleAdapter$MatchHolder_ViewBinding implements Unbinder {
  private TeamScheduleAdapter.MatchHolder target;

  @UiThread
  public TeamScheduleAdapter$MatchHolder_ViewBinding(TeamScheduleAdapter.MatchHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type. A layout edit that drops or retypes one of these views therefore
    // breaks holder creation.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMatchName = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tvMatchName'", TextView.class);
    target.tvTeamHName = Utils.findRequiredViewAsType(source, R.id.tv_team_h_name, "field 'tvTeamHName'", TextView.class);
    target.ivTeamHImg = Utils.findRequiredViewAsType(source, R.id.iv_team_h_img, "field 'ivTeamHImg'", ImageView.class);
    target.ivXingxing = Utils.findRequiredViewAsType(source, R.id.iv_xingxing, "field 'ivXingxing'", ImageView.class);
    target.ivTeamAImg = Utils.findRequiredViewAsType(source, R.id.iv_team_a_img, "field 'ivTeamAImg'", ImageView.class);
    target.tvTeamAName = Utils.findRequiredViewAsType(source, R.id.tv_team_a_name, "field 'tvTeamAName'", TextView.class);
    // viewBottomLine is kept as a plain View, so no type check is made for it.
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    target.liXingxing = Utils.findRequiredViewAsType(source, R.id.li_xingxing, "field 'liXingxing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamScheduleAdapter.MatchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvMatchName = null;
    target.tvTeamHName = null;
    target.ivTeamHImg = null;
    target.ivXingxing = null;
    target.ivTeamAImg = null;
    target.tvTeamAName = null;
    target.viewBottomLine = null;
    target.liXingxing = null;
  }
}
