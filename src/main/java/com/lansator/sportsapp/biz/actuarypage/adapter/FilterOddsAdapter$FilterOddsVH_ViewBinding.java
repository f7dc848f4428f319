/*
 * Binds the league_tv TextView in a row view to the leagueTv field of a
 * FilterOddsAdapter.FilterOddsVH and later releases it. A second unbind throws, because the first
 * one drops the holder reference.
 */
package com.lansator.sportsapp.biz.actuarypage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FilterOddsAdapter$FilterOddsVH_ViewBinding implements Unbinder {
  private FilterOddsAdapter.FilterOddsVH target;

  @UiThread
  public FilterOddsAdapter$FilterOddsVH_ViewBinding(FilterOddsAdapter.FilterOddsVH target,
      View source) {
    this.target = target;

    // The description string names the field in ButterKnife's error when league_tv is absent or
    // has the wrong type.
    target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterOddsAdapter.FilterOddsVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leagueTv = null;
  }
}
