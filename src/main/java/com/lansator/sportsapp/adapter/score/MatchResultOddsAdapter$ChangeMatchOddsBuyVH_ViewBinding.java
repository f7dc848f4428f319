/*
 * Looks up the single buy layout of a ChangeMatchOddsBuyVH in its row view and stores it in the
 * holder's buyLl field, and clears that field again on unbind. The holder's constructor starts
 * this through ButterKnife.bind.
 */
package com.lansator.sportsapp.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.BuyDataActuaryLayout;

public class MatchResultOddsAdapter$ChangeMatchOddsBuyVH_ViewBinding implements Unbinder {
  private MatchResultOddsAdapter.ChangeMatchOddsBuyVH target;

  @UiThread
  public MatchResultOddsAdapter$ChangeMatchOddsBuyVH_ViewBinding(
      MatchResultOddsAdapter.ChangeMatchOddsBuyVH target, View source) {
    this.target = target;

    target.buyLl = Utils.findRequiredViewAsType(source, R.id.buy_ll, "field 'buyLl'", BuyDataActuaryLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchResultOddsAdapter.ChangeMatchOddsBuyVH target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyLl = null;
  }
}
