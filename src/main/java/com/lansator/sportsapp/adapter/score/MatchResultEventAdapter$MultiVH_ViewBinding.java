/*
 * Fills the MultiVH holder's three TextViews by id from a multi-player event row and nulls them
 * again in unbind; ButterKnife.bind in the holder's constructor creates it. The left and right
 * multi-event layouts both go through this binding, so both must define all three ids.
 */
package com.lansator.sportsapp.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchResultEventAdapter$MultiVH_ViewBinding implements Unbinder {
  private MatchResultEventAdapter.MultiVH target;

  @UiThread
  public MatchResultEventAdapter$MultiVH_ViewBinding(MatchResultEventAdapter.MultiVH target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.eventTv = Utils.findRequiredViewAsType(source, R.id.event_tv, "field 'eventTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchResultEventAdapter.MultiVH target = this.target;
    // A second unbind call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.eventTv = null;
    target.timeTv = null;
  }
}
