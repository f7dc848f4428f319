/*
 * Fills the StatisticsVH holder with two ProgressView bars and three TextViews looked up by id in
 * a numeric statistics row, and clears all five in unbind. The adapter then drives both bars from
 * the home and away values of each row.
 */
package com.lansator.sportsapp.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.ProgressView;

public class MatchResultEventAdapter$StatisticsVH_ViewBinding implements Unbinder {
  private MatchResultEventAdapter.StatisticsVH target;

  @UiThread
  public MatchResultEventAdapter$StatisticsVH_ViewBinding(MatchResultEventAdapter.StatisticsVH target,
      View source) {
    this.target = target;

    // The bars must be ProgressView instances in the layout; any other view type at home_pv or
    // away_pv makes this lookup throw IllegalStateException.
    target.homePv = Utils.findRequiredViewAsType(source, R.id.home_pv, "field 'homePv'", ProgressView.class);
    target.awayPv = Utils.findRequiredViewAsType(source, R.id.away_pv, "field 'awayPv'", ProgressView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.homeTv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'homeTv'", TextView.class);
    target.awayTv = Utils.findRequiredViewAsType(source, R.id.away_tv, "field 'awayTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchResultEventAdapter.StatisticsVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePv = null;
    target.awayPv = null;
    target.nameTv = null;
    target.homeTv = null;
    target.awayTv = null;
  }
}
