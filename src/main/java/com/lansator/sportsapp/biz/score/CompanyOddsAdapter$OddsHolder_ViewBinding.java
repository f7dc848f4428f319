/*
 * Binding class in ButterKnife's generated form for CompanyOddsAdapter.OddsHolder: the constructor
 * finds the three odds text views and the update-time view in a row and assigns them to the
 * holder. A missing view or wrong type makes findRequiredViewAsType throw. unbind sets those
 * fields to null and works only once.
 */
package com.lansator.sportsapp.biz.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class CompanyOddsAdapter$OddsHolder_ViewBinding implements Unbinder {
  private CompanyOddsAdapter.OddsHolder holder;

  @UiThread
  public CompanyOddsAdapter$OddsHolder_ViewBinding(CompanyOddsAdapter.OddsHolder holder, View source) {
    this.holder = holder;

    holder.odds1Tv = Utils.findRequiredViewAsType(source, R.id.company_odds_odds1_tv, "field 'odds1Tv'", TextView.class);
    holder.odds2Tv = Utils.findRequiredViewAsType(source, R.id.company_odds_odds2_tv, "field 'odds2Tv'", TextView.class);
    holder.odds3Tv = Utils.findRequiredViewAsType(source, R.id.company_odds_odds3_tv, "field 'odds3Tv'", TextView.class);
    holder.updateTv = Utils.findRequiredViewAsType(source, R.id.company_odds_update_tv, "field 'updateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyOddsAdapter.OddsHolder holder = this.holder;
    // The holder reference is cleared first, so a repeated unbind throws.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.odds1Tv = null;
    holder.odds2Tv = null;
    holder.odds3Tv = null;
    holder.updateTv = null;
  }
}
