/*
 * Binds and releases the seventeen view fields of OddsTrendLotteryAdapter2.HeaderHolder: the match
 * summary texts, the clickable top layout, the two alternative column-title blocks and the left
 * divider. The constructor resolves each id inside the inflated header row and writes the view to
 * the holder. unbind drops its holder reference and then nulls the same fields in the same order,
 * so unbind can succeed only once.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter.OddsTrendLotteryAdapter2.HeaderHolder;

public class OddsTrendLotteryAdapter2$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check in unbind relies on it.
   */
  private HeaderHolder target;

  @UiThread
  public OddsTrendLotteryAdapter2$HeaderHolder_ViewBinding(HeaderHolder target, View source) {
    this.target = target;

    // Construction throws, naming the quoted field, if any id is missing from the header layout or
    // is bound to a view of another class. The adapter can therefore use these fields without null
    // checks.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_lottery_time_tv, "field 'timeTv'", TextView.class);
    target.leagueTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_lottery_league_tv, "field 'leagueTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_lottery_score_tv, "field 'scoreTv'", TextView.class);
    target.hostTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_lottery_host_tv, "field 'hostTv'", TextView.class);
    target.againstTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_lottery_against_tv, "field 'againstTv'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_layout, "field 'topLayout'", RelativeLayout.class);
    // epLayout and anLayout are both required even though the adapter shows only one of them, so
    // the header layout must contain both blocks.
    target.epLayout = Utils.findRequiredViewAsType(source, R.id.odds_trend_ep_layout, "field 'epLayout'", LinearLayoutCompat.class);
    target.epTypeNameTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_ep_type_name_tv, "field 'epTypeNameTv'", TextView.class);
    target.epColumn1Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_ep_column1_tv, "field 'epColumn1Tv'", TextView.class);
    target.epColumn2Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_ep_column2_tv, "field 'epColumn2Tv'", TextView.class);
    target.epColumn3Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_ep_column3_tv, "field 'epColumn3Tv'", TextView.class);
    target.anLayout = Utils.findRequiredViewAsType(source, R.id.odds_trend_an_layout, "field 'anLayout'", LinearLayoutCompat.class);
    target.anNameTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_an_name_tv, "field 'anNameTv'", TextView.class);
    target.anColumn1Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_an_column1_tv, "field 'anColumn1Tv'", TextView.class);
    target.anColumn2Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_an_column2_tv, "field 'anColumn2Tv'", TextView.class);
    target.anHandicapTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_an_handicap_tv, "field 'anHandicapTv'", TextView.class);
    // The divider is bound as a plain View because the adapter only sets its background color.
    target.mLeftDivider = Utils.findRequiredView(source, R.id.odds_trend_lottery_left_divider, "field 'mLeftDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws instead of silently succeeding.
    this.target = null;

    target.timeTv = null;
    target.leagueTv = null;
    target.scoreTv = null;
    target.hostTv = null;
    target.againstTv = null;
    target.topLayout = null;
    target.epLayout = null;
    target.epTypeNameTv = null;
    target.epColumn1Tv = null;
    target.epColumn2Tv = null;
    target.epColumn3Tv = null;
    target.anLayout = null;
    target.anNameTv = null;
    target.anColumn1Tv = null;
    target.anColumn2Tv = null;
    target.anHandicapTv = null;
    target.mLeftDivider = null;
  }
}
