/*
 * Connects MatchAnalysisFragment's RecyclerView field to the hot_match_recycler_view view in its
 * layout, and clears the reference on unbind.
 */
package com.lansator.bst.biz.product.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchAnalysisFragment_ViewBinding implements Unbinder {
  private MatchAnalysisFragment target;

  @UiThread
  public MatchAnalysisFragment_ViewBinding(MatchAnalysisFragment target, View source) {
    this.target = target;

    // This fails when the layout lacks hot_match_recycler_view or that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_match_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchAnalysisFragment target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
