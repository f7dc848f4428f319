/*
 * Binds the league_tv TextView in a row view to the leagueTv field of a
 * FilterTimeAdapter.FilterOddsVH and later releases it. unbind clears the holder reference first,
 * so calling it twice throws.
 */
package com.lansator.sportsapp.biz.actuarypage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FilterTimeAdapter$FilterOddsVH_ViewBinding implements Unbinder {
  private FilterTimeAdapter.FilterOddsVH target;

  @UiThread
  public FilterTimeAdapter$FilterOddsVH_ViewBinding(FilterTimeAdapter.FilterOddsVH target,
      View source) {
    this.target = target;

    // The description string names the field in ButterKnife's error when league_tv cannot be found
    // as a TextView.
    target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterTimeAdapter.FilterOddsVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leagueTv = null;
  }
}
