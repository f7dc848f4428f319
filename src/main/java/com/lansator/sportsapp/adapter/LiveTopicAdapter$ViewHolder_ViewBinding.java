/*
 * Binds the two TextViews of LiveTopicAdapter.ViewHolder from a topic row and clears them on
 * unbind.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class LiveTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveTopicAdapter.ViewHolder target;

  @UiThread
  public LiveTopicAdapter$ViewHolder_ViewBinding(LiveTopicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing from the row or is not a TextView.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTopicAdapter.ViewHolder target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tvNumber = null;
  }
}
