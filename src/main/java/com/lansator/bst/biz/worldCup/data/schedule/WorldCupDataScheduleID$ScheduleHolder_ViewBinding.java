/*
 * Binds the five row views of a ScheduleHolder by id, requiring each to exist and match its
 * declared TextView or ImageView type; unbind nulls them all once and refuses a second call.
 */
package com.lansator.bst.biz.worldCup.data.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class WorldCupDataScheduleID$ScheduleHolder_ViewBinding implements Unbinder {
  private WorldCupDataScheduleID.ScheduleHolder target;

  @UiThread
  public WorldCupDataScheduleID$ScheduleHolder_ViewBinding(WorldCupDataScheduleID.ScheduleHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the row layout lacks the id or the view has
    // another type.
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mHostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'mHostNameTv'", TextView.class);
    target.mHostImgIv = Utils.findRequiredViewAsType(source, R.id.host_img_iv, "field 'mHostImgIv'", ImageView.class);
    target.mAwayImgIv = Utils.findRequiredViewAsType(source, R.id.away_img_iv, "field 'mAwayImgIv'", ImageView.class);
    target.mAwayNameTv = Utils.findRequiredViewAsType(source, R.id.away_name_tv, "field 'mAwayNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorldCupDataScheduleID.ScheduleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.mTimeTv = null;
    target.mHostNameTv = null;
    target.mHostImgIv = null;
    target.mAwayImgIv = null;
    target.mAwayNameTv = null;
  }
}
