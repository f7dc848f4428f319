/*
 * Looks up the four text views of one odds row inside a given row view and stores them on the
 * holder, then clears them again on unbind. The constructor must run on the UI thread with the
 * inflated row; unbind may be called once, after which the holder no longer refers to the row's
 * views.
 */
package com.lansator.sportsapp.biz.matchscorepage.actuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchActuaryAnalyzeFragment$OddsHolder_ViewBinding implements Unbinder {
  private MatchActuaryAnalyzeFragment.OddsHolder target;

  @UiThread
  public MatchActuaryAnalyzeFragment$OddsHolder_ViewBinding(
      MatchActuaryAnalyzeFragment.OddsHolder target, View source) {
    this.target = target;

    // Each lookup fails with an IllegalStateException naming the quoted field if the id is missing
    // or the view is not a TextView.
    target.lotteryTv = Utils.findRequiredViewAsType(source, R.id.match_actuary_analyze_lottery_tv, "field 'lotteryTv'", TextView.class);
    target.hOddsTv = Utils.findRequiredViewAsType(source, R.id.match_actuary_analyze_h_odds_tv, "field 'hOddsTv'", TextView.class);
    target.cOddsTv = Utils.findRequiredViewAsType(source, R.id.match_actuary_analyze_c_odds_tv, "field 'cOddsTv'", TextView.class);
    target.aOddsTv = Utils.findRequiredViewAsType(source, R.id.match_actuary_analyze_a_odds_tv, "field 'aOddsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchActuaryAnalyzeFragment.OddsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lotteryTv = null;
    target.hOddsTv = null;
    target.cOddsTv = null;
    target.aOddsTv = null;
  }
}
