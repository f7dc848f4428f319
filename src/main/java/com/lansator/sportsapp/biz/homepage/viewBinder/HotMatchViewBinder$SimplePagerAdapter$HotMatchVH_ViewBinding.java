/*
 * Binds the ten view fields of one match page inside HotMatchViewBinder's looping pager: league
 * and time, hot badge, both team icons and names, home and away odds, concession, and product
 * count. SimplePagerAdapter.bindItem writes to all of these on every bind, so each id must exist
 * in the match page layout or the holder fails when it is created. unbind nulls them all and is
 * allowed once.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HotMatchViewBinder$SimplePagerAdapter$HotMatchVH_ViewBinding implements Unbinder {
  private HotMatchViewBinder.SimplePagerAdapter.HotMatchVH target;

  @UiThread
  public HotMatchViewBinder$SimplePagerAdapter$HotMatchVH_ViewBinding(
      HotMatchViewBinder.SimplePagerAdapter.HotMatchVH target, View source) {
    this.target = target;

    target.leagueTimeTv = Utils.findRequiredViewAsType(source, R.id.league_time_tv, "field 'leagueTimeTv'", TextView.class);
    target.isHotTv = Utils.findRequiredViewAsType(source, R.id.is_hot_tv, "field 'isHotTv'", TextView.class);
    target.homeTeamIv = Utils.findRequiredViewAsType(source, R.id.home_team_iv, "field 'homeTeamIv'", ImageView.class);
    target.homeTeamTv = Utils.findRequiredViewAsType(source, R.id.home_team_tv, "field 'homeTeamTv'", TextView.class);
    target.homeOddsTv = Utils.findRequiredViewAsType(source, R.id.home_odds_tv, "field 'homeOddsTv'", TextView.class);
    target.concedeTv = Utils.findRequiredViewAsType(source, R.id.concede_tv, "field 'concedeTv'", TextView.class);
    target.awayOddsTv = Utils.findRequiredViewAsType(source, R.id.away_odds_tv, "field 'awayOddsTv'", TextView.class);
    // The field name productCountTv differs from its id, product_count, so renaming either side
    // means keeping this lookup in step.
    target.productCountTv = Utils.findRequiredViewAsType(source, R.id.product_count, "field 'productCountTv'", TextView.class);
    target.awayTeamIv = Utils.findRequiredViewAsType(source, R.id.away_team_iv, "field 'awayTeamIv'", ImageView.class);
    target.awayTeamTv = Utils.findRequiredViewAsType(source, R.id.away_team_tv, "field 'awayTeamTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotMatchViewBinder.SimplePagerAdapter.HotMatchVH target = this.target;
    // Once target is null, a second unbind throws instead of doing nothing, so each holder's views
    // are released once.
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
