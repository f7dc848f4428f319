/*
 * Connects a MatchHolder's view fields to the child views of its item layout and lets them be
 * released again: the constructor looks up each view by id and stores it in the holder, and unbind
 * clears the fields so the holder no longer refers to those views.
 */
package com.lansator.bst.biz.product.analysis.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class AnalysisDetailMatchItemDelegate$MatchHolder_ViewBinding implements Unbinder {
  private AnalysisDetailMatchItemDelegate.MatchHolder target;

  @UiThread
  public AnalysisDetailMatchItemDelegate$MatchHolder_ViewBinding(
      AnalysisDetailMatchItemDelegate.MatchHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if source has no view with that id or
    // the view is not of the requested type.
    target.mLeagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'mLeagueTv'", TextView.class);
    target.mWeekDayTv = Utils.findRequiredViewAsType(source, R.id.week_day_tv, "field 'mWeekDayTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mTeamTv = Utils.findRequiredViewAsType(source, R.id.team_tv, "field 'mTeamTv'", TextView.class);
    target.mOddsRv = Utils.findRequiredViewAsType(source, R.id.odds_rv, "field 'mOddsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisDetailMatchItemDelegate.MatchHolder target = this.target;
    // unbind can succeed only once, because the first call sets target to null and any later call
    // stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeagueTv = null;
    target.mWeekDayTv = null;
    target.mDateTv = null;
    target.mTeamTv = null;
    target.mOddsRv = null;
  }
}
