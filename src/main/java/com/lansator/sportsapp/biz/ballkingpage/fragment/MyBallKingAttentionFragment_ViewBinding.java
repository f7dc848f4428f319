/*
 * Binds MyBallKingAttentionFragment's recyclerView and rootFl from the inflated view, and throws
 * if either id is missing or has the wrong type. unbind nulls both fields and may run only once,
 * because a cleared target makes a second call throw.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;

public class MyBallKingAttentionFragment_ViewBinding implements Unbinder {
  private MyBallKingAttentionFragment target;

  @UiThread
  public MyBallKingAttentionFragment_ViewBinding(MyBallKingAttentionFragment target,
      View source) {
    this.target = target;

    // Both fields are set here, inside ButterKnife.bind in onCreateView, before onViewCreated
    // reads recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBallKingAttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rootFl = null;
  }
}
