/*
 * Connects the views of a match-details row to the MatchInfoVH holder. The constructor looks up
 * five TextViews by id in the row's root view and stores them in the holder's fields, and unbind
 * clears those fields again. ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.lansator.sportsapp.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchResultEventAdapter$MatchInfoVH_ViewBinding implements Unbinder {
  private MatchResultEventAdapter.MatchInfoVH target;

  @UiThread
  public MatchResultEventAdapter$MatchInfoVH_ViewBinding(MatchResultEventAdapter.MatchInfoVH target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from source or
    // the view is not a TextView, so a layout without all five ids fails when the holder is
    // created.
    target.weatherTv = Utils.findRequiredViewAsType(source, R.id.weather_tv, "field 'weatherTv'", TextView.class);
    target.personNumTv = Utils.findRequiredViewAsType(source, R.id.person_num_tv, "field 'personNumTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.refereeTv = Utils.findRequiredViewAsType(source, R.id.referee_tv, "field 'refereeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchResultEventAdapter.MatchInfoVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weatherTv = null;
    target.personNumTv = null;
    target.addressTv = null;
    target.timeTv = null;
    target.refereeTv = null;
  }
}
