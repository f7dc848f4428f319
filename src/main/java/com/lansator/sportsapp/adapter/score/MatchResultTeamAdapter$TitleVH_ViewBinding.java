/*
 * Binds TitleVH's single title view into titleTv, and unbind nulls it again, throwing
 * IllegalStateException if it is called a second time.
 */
package com.lansator.sportsapp.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchResultTeamAdapter$TitleVH_ViewBinding implements Unbinder {
  private MatchResultTeamAdapter.TitleVH target;

  @UiThread
  public MatchResultTeamAdapter$TitleVH_ViewBinding(MatchResultTeamAdapter.TitleVH target,
      View source) {
    this.target = target;

    // The title row layout must contain a TextView with this id or the lookup fails.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchResultTeamAdapter.TitleVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
