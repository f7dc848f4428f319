/*
 * Connects a HeaderHolder to the thirteen views of a match header row, and disconnects them again.
 * The constructor finds each view by id under the source view and writes it into the matching
 * holder field. The adapter then sets text, colors, visibility, tags and click listeners on those
 * fields. unbind() nulls the same thirteen fields and the stored holder. Construction must come
 * first, and unbind() may run only once before it throws.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class OddsTrendLotteryAdapter$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value means the bindings are gone and any further unbind() call
   * fails.
   */
  private OddsTrendLotteryAdapter.HeaderHolder target;

  @UiThread
  public OddsTrendLotteryAdapter$HeaderHolder_ViewBinding(
      OddsTrendLotteryAdapter.HeaderHolder target, View source) {
    this.target = target;

    // The divider is fetched as a plain View with no type check, since the holder only sets its
    // background color.
    target.mLeftDivider = Utils.findRequiredView(source, R.id.odds_trend_lottery_left_divider, "field 'mLeftDivider'");
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_lottery_time_tv, "field 'timeTv'", TextView.class);
    target.leagueTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_lottery_league_tv, "field 'leagueTv'", TextView.class);
    target.hostTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_lottery_host_tv, "field 'hostTv'", TextView.class);
    target.againstTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_lottery_against_tv, "field 'againstTv'", TextView.class);
    target.option1Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_option1_tv, "field 'option1Tv'", TextView.class);
    target.option2Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_option2_tv, "field 'option2Tv'", TextView.class);
    // optionLayout is checked against LinearLayout and topLayout against RelativeLayout. If the
    // layout used another container type here, the lookup would throw.
    target.optionLayout = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_option_layout, "field 'optionLayout'", LinearLayout.class);
    target.topTypeNameTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_type_name_tv, "field 'topTypeNameTv'", TextView.class);
    target.topColumn1Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_column1_tv, "field 'topColumn1Tv'", TextView.class);
    target.topColumn2Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_column2_tv, "field 'topColumn2Tv'", TextView.class);
    target.topColumn3Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_column3_tv, "field 'topColumn3Tv'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_layout, "field 'topLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OddsTrendLotteryAdapter.HeaderHolder target = this.target;
    // Reading the field into a local first lets the guard and the clearing of this.target happen
    // before any holder field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there must also be added
    // here, or its view stays referenced.
    target.mLeftDivider = null;
    target.timeTv = null;
    target.leagueTv = null;
    target.hostTv = null;
    target.againstTv = null;
    target.option1Tv = null;
    target.option2Tv = null;
    target.optionLayout = null;
    target.topTypeNameTv = null;
    target.topColumn1Tv = null;
    target.topColumn2Tv = null;
    target.topColumn3Tv = null;
    target.topLayout = null;
  }
}
