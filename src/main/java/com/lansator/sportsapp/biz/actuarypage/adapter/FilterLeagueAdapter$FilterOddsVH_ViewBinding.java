/*
 * Binds the league_tv TextView in a row view to the leagueTv field of a
 * FilterLeagueAdapter.FilterOddsVH and later releases it. unbind works once, because it drops the
 * holder reference before clearing the field.
 */
package com.lansator.sportsapp.biz.actuarypage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FilterLeagueAdapter$FilterOddsVH_ViewBinding implements Unbinder {
  private FilterLeagueAdapter.FilterOddsVH target;

  @UiThread
  public FilterLeagueAdapter$FilterOddsVH_ViewBinding(FilterLeagueAdapter.FilterOddsVH target,
      View source) {
    this.target = target;

    // The description string names the field in ButterKnife's error when league_tv is missing or
    // is not a TextView.
    target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterLeagueAdapter.FilterOddsVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leagueTv = null;
  }
}
