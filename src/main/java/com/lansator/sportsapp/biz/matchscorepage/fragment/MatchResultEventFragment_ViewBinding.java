/*
 * Binds the fragment's pull-to-refresh list and root frame from its layout, failing with the
 * quoted field name if either id is missing. unbind nulls both fields again and throws if called a
 * second time.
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

public class MatchResultEventFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; clearing it in unbind marks the bindings as released.
   */
  private MatchResultEventFragment target;

  @UiThread
  public MatchResultEventFragment_ViewBinding(MatchResultEventFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchResultEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rootFl = null;
  }
}
