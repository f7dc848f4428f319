/*
 * Binds the ten view fields of the hot-match child holder to their views in the inflated row, and
 * nulls them all again on unbind. These fields are the league/time label, the hot flag, both team
 * icons and names, both odds, the concede text and the product count.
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

public class NewHotMatchChildItemDelegate$HotMatchChildVH_ViewBinding implements Unbinder {
  private NewHotMatchChildItemDelegate.HotMatchChildVH target;

  @UiThread
  public NewHotMatchChildItemDelegate$HotMatchChildVH_ViewBinding(
      NewHotMatchChildItemDelegate.HotMatchChildVH target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field from its description string if the view id
    // is absent from the layout or the view has a different type. Any layout change must therefore
    // keep these ids and view classes.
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
    NewHotMatchChildItemDelegate.HotMatchChildVH target = this.target;
    // A second unbind throws, because the first one already cleared the target. Clearing the
    // fields afterwards releases the row's views from the holder.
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
