/*
 * Binds the month TextView of TeamScheduleAdapter's header holder: the constructor finds tv_date
 * under the source view and stores it on the holder, and unbind clears it.
 */
package com.lansator.sportsapp.adapter.ballTeam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class TeamScheduleAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private TeamScheduleAdapter.DataViewHolder target;

  @UiThread
  public TeamScheduleAdapter$DataViewHolder_ViewBinding(TeamScheduleAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamScheduleAdapter.DataViewHolder target = this.target;
    // After the first unbind the target is null, so any later call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
  }
}
