/*
 * Binds the three text fields of a ChangeHandicapOddsItemVH holder to the name, time and pan views
 * under a root view, and nulls them on unbind. Every lookup is required, so a layout without one
 * of these ids throws when the holder is created. unbind can run once; a second call throws
 * IllegalStateException.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ChangeHandicapOddsItemAdapter$ChangeHandicapOddsItemVH_ViewBinding implements Unbinder {
  private ChangeHandicapOddsItemAdapter.ChangeHandicapOddsItemVH target;

  @UiThread
  public ChangeHandicapOddsItemAdapter$ChangeHandicapOddsItemVH_ViewBinding(ChangeHandicapOddsItemAdapter.ChangeHandicapOddsItemVH target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.panTv = Utils.findRequiredViewAsType(source, R.id.pan_tv, "field 'panTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeHandicapOddsItemAdapter.ChangeHandicapOddsItemVH target = this.target;
    // The holder is cleared before its fields, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.timeTv = null;
    target.panTv = null;
  }
}
