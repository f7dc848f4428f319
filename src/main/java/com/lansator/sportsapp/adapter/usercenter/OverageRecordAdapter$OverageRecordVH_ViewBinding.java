/*
 * Fills the holder's date and log text views by id when it is created. A required lookup fails at
 * once if either view is missing from the layout. unbind clears both fields and drops the target,
 * so a second unbind throws IllegalStateException.
 */
package com.lansator.sportsapp.adapter.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class OverageRecordAdapter$OverageRecordVH_ViewBinding implements Unbinder {
  private OverageRecordAdapter.OverageRecordVH target;

  @UiThread
  public OverageRecordAdapter$OverageRecordVH_ViewBinding(OverageRecordAdapter.OverageRecordVH target,
      View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.logTv = Utils.findRequiredViewAsType(source, R.id.log_tv, "field 'logTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverageRecordAdapter.OverageRecordVH target = this.target;
    // The target is nulled before the fields are cleared, which makes later calls hit this check
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.logTv = null;
  }
}
