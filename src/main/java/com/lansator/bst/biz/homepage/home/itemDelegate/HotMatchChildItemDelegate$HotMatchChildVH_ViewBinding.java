/*
 * Finds each view of a hot-match card by id, checks its type and stores it in the matching holder
 * field. Unbind sets every one of those fields back to null and drops the holder reference, so the
 * card's views are no longer held.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HotMatchChildItemDelegate$HotMatchChildVH_ViewBinding implements Unbinder {
  private HotMatchChildItemDelegate.HotMatchChildVH target;

  @UiThread
  public HotMatchChildItemDelegate$HotMatchChildVH_ViewBinding(
      HotMatchChildItemDelegate.HotMatchChildVH target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view has another type, so a
    // layout change shows up when the holder is built rather than later on bind.
    target.leagueTimeTv = Utils.findRequiredViewAsType(source, R.id.league_time_tv, "field 'leagueTimeTv'", TextView.class);
    target.isHotTv = Utils.findRequiredViewAsType(source, R.id.is_hot_tv, "field 'isHotTv'", TextView.class);
    target.homeTeamIv = Utils.findRequiredViewAsType(source, R.id.home_team_iv, "field 'homeTeamIv'", ImageView.class);
    target.homeTeamTv = Utils.findRequiredViewAsType(source, R.id.home_team_tv, "field 'homeTeamTv'", TextView.class);
    target.homeOddsTv = Utils.findRequiredViewAsType(source, R.id.home_odds_tv, "field 'homeOddsTv'", TextView.class);
    target.concedeTv = Utils.findRequiredViewAsType(source, R.id.concede_tv, "field 'concedeTv'", TextView.class);
    target.awayOddsTv = Utils.findRequiredViewAsType(source, R.id.away_odds_tv, "field 'awayOddsTv'", TextView.class);
    target.productCountTv = Utils.findRequiredViewAsType(source, R.id.product_count, "field 'productCountTv'", TextView.class);
    target.awayTeamIv = Utils.findRequiredViewAsType(source, R.id.away_team_iv, "field 'awayTeamIv'", ImageView.class);
    target.awayTeamTv = Utils.findRequiredViewAsType(source, R.id.away_team_tv, "field 'awayTeamTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotMatchChildItemDelegate.HotMatchChildVH target = this.target;
    // Calling unbind twice throws here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leagueTimeTv = null;
    target.isHotTv = null;
    target.homeTeamIv = null;
    target.homeTeamTv = null;
    target.homeOddsTv = null;
    target.concedeTv = null;
    target.awayOddsTv = null;
    target.productCountTv = null;
    target.awayTeamIv = null;
    target.awayTeamTv = null;
  }
}
