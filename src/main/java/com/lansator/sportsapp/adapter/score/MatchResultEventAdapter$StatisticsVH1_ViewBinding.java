/*
 * Fills the StatisticsVH1 holder's name, home and away TextViews by id from a statistics row and
 * nulls them in unbind. The adapter uses this holder for rows marked with an asterisk or item type
 * 1. For those rows it sets only the name text and shows or hides the home and away views.
 */
package com.lansator.sportsapp.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchResultEventAdapter$StatisticsVH1_ViewBinding implements Unbinder {
  private MatchResultEventAdapter.StatisticsVH1 target;

  @UiThread
  public MatchResultEventAdapter$StatisticsVH1_ViewBinding(
      MatchResultEventAdapter.StatisticsVH1 target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.homeTv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'homeTv'", TextView.class);
    target.awayTv = Utils.findRequiredViewAsType(source, R.id.away_tv, "field 'awayTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchResultEventAdapter.StatisticsVH1 target = this.target;
    // Guards against unbinding twice, since target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.homeTv = null;
    target.awayTv = null;
  }
}
