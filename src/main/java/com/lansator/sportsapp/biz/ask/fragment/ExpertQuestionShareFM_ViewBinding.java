/*
 * Assigns the IRecyclerView and the root FrameLayout of an ExpertQuestionShareFM from the inflated
 * source view by id; unbind clears both fields and the target.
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

public class ExpertQuestionShareFM_ViewBinding implements Unbinder {
  private ExpertQuestionShareFM target;

  @UiThread
  public ExpertQuestionShareFM_ViewBinding(ExpertQuestionShareFM target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is absent or the view has another type, rather
    // than leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertQuestionShareFM target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rootFl = null;
  }
}
