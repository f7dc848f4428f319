/*
 * Binds the month TextView of ballScheduleAdapter's header holder: the constructor finds tv_date
 * under the source view, and unbind clears it.
 */
package com.lansator.sportsapp.adapter.ballTeam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ballScheduleAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private ballScheduleAdapter.DataViewHolder target;

  @UiThread
  public ballScheduleAdapter$DataViewHolder_ViewBinding(ballScheduleAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ballScheduleAdapter.DataViewHolder target = this.target;
    // Once the target has been released, any further unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
  }
}
