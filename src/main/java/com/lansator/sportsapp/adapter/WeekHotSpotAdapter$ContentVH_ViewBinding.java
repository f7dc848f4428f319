/*
 * Fills the five views of WeekHotSpotAdapter.ContentVH from an inflated content row: the week
 * label, the clickable recommend area, the match and expert grids and the analysis text. unbind
 * sets each of them to null again.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.GridLayout;

public class WeekHotSpotAdapter$ContentVH_ViewBinding implements Unbinder {
  private WeekHotSpotAdapter.ContentVH target;

  @UiThread
  public WeekHotSpotAdapter$ContentVH_ViewBinding(WeekHotSpotAdapter.ContentVH target,
      View source) {
    this.target = target;

    // Each lookup fails with the field's name if the id is missing or has the wrong view type, so
    // a layout that does not match this binding fails when the holder is created.
    target.weekTv = Utils.findRequiredViewAsType(source, R.id.week_tv, "field 'weekTv'", TextView.class);
    target.recommendRl = Utils.findRequiredViewAsType(source, R.id.recommend_rl, "field 'recommendRl'", RelativeLayout.class);
    target.matchGridLayout = Utils.findRequiredViewAsType(source, R.id.match_grid_layout, "field 'matchGridLayout'", GridLayout.class);
    target.analysisTv = Utils.findRequiredViewAsType(source, R.id.analysis_tv, "field 'analysisTv'", TextView.class);
    target.expertGridLayout = Utils.findRequiredViewAsType(source, R.id.expert_grid_layout, "field 'expertGridLayout'", GridLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekHotSpotAdapter.ContentVH target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekTv = null;
    target.recommendRl = null;
    target.matchGridLayout = null;
    target.analysisTv = null;
    target.expertGridLayout = null;
  }
}
