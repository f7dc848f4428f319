/*
 * Connects MatchResultTeamFragment's recyclerView and rootFl fields to the views with those ids
 * under the given root, and unbind sets them to null again.
 */
package com.lansator.sportsapp.biz.matchscorepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;

public class MatchResultTeamFragment_ViewBinding implements Unbinder {
  private MatchResultTeamFragment target;

  @UiThread
  public MatchResultTeamFragment_ViewBinding(MatchResultTeamFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type, naming the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchResultTeamFragment target = this.target;
    // Because target is cleared on the first call, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rootFl = null;
  }
}
