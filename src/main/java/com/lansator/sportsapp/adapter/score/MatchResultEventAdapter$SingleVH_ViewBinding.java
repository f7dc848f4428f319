/*
 * Fills the SingleVH holder's name, event and time TextViews and its event ImageView by id from a
 * single-event row, and clears them in unbind. The left and right single-event layouts both go
 * through this binding, so each must contain all four ids.
 */
package com.lansator.sportsapp.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchResultEventAdapter$SingleVH_ViewBinding implements Unbinder {
  private MatchResultEventAdapter.SingleVH target;

  @UiThread
  public MatchResultEventAdapter$SingleVH_ViewBinding(MatchResultEventAdapter.SingleVH target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.eventTv = Utils.findRequiredViewAsType(source, R.id.event_tv, "field 'eventTv'", TextView.class);
    // Throws IllegalStateException if event_iv is missing from source or is not an ImageView.
    target.eventIv = Utils.findRequiredViewAsType(source, R.id.event_iv, "field 'eventIv'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchResultEventAdapter.SingleVH target = this.target;
    // Clearing target before the fields makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.eventTv = null;
    target.eventIv = null;
    target.timeTv = null;
  }
}
