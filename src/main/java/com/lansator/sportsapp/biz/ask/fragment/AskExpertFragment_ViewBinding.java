/*
 * ButterKnife binder that looks up AskExpertFragment's recyclerView and rootFl in the inflated
 * view and fails if either is missing or of the wrong type; unbind clears both.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;

public class AskExpertFragment_ViewBinding implements Unbinder {
  private AskExpertFragment target;

  @UiThread
  public AskExpertFragment_ViewBinding(AskExpertFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskExpertFragment target = this.target;
    // target is nulled first, so a second unbind call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rootFl = null;
  }
}
