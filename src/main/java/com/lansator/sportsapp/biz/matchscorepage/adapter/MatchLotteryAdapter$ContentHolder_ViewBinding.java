/*
 * Wires a MatchLotteryAdapter row to its holder. It looks up the stripe layout, the indicator, the
 * company label, the start and current labels, and the start and current text for three options,
 * all by resource id. Each lookup stores the view in the matching ContentHolder field. It fails
 * immediately if a view is absent or, for typed fields, not a TextView or LinearLayout. unbind
 * clears all eleven fields and throws if called a second time.
 */
package com.lansator.sportsapp.biz.matchscorepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchLotteryAdapter$ContentHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private MatchLotteryAdapter.ContentHolder target;

  @UiThread
  public MatchLotteryAdapter$ContentHolder_ViewBinding(MatchLotteryAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // The indicator only needs setBackgroundColor, so it is looked up as a plain View with no type
    // check.
    target.indicatorView = Utils.findRequiredView(source, R.id.match_lottery_indicator_view, "field 'indicatorView'");
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.match_lottery_company_tv, "field 'companyTv'", TextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.match_lottery_start_tv, "field 'startTv'", TextView.class);
    target.nowTv = Utils.findRequiredViewAsType(source, R.id.match_lottery_now_tv, "field 'nowTv'", TextView.class);
    target.startOption1Tv = Utils.findRequiredViewAsType(source, R.id.match_lottery_start_option1_tv, "field 'startOption1Tv'", TextView.class);
    target.nowOption1Tv = Utils.findRequiredViewAsType(source, R.id.match_lottery_now_option1_tv, "field 'nowOption1Tv'", TextView.class);
    target.startOption2Tv = Utils.findRequiredViewAsType(source, R.id.match_lottery_start_option2_tv, "field 'startOption2Tv'", TextView.class);
    target.nowOption2Tv = Utils.findRequiredViewAsType(source, R.id.match_lottery_now_option2_tv, "field 'nowOption2Tv'", TextView.class);
    target.startOption3Tv = Utils.findRequiredViewAsType(source, R.id.match_lottery_start_option3_tv, "field 'startOption3Tv'", TextView.class);
    target.nowOption3Tv = Utils.findRequiredViewAsType(source, R.id.match_lottery_now_option3_tv, "field 'nowOption3Tv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.match_lottery_content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchLotteryAdapter.ContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the binding counts as released even though the
    // holder object lives on.
    this.target = null;

    target.indicatorView = null;
    target.companyTv = null;
    target.startTv = null;
    target.nowTv = null;
    target.startOption1Tv = null;
    target.nowOption1Tv = null;
    target.startOption2Tv = null;
    target.nowOption2Tv = null;
    target.startOption3Tv = null;
    target.nowOption3Tv = null;
    target.contentLayout = null;
  }
}
