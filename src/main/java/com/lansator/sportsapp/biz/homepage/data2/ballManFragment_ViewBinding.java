/*
 * Binds the fragment's mRecycView field to the RecyclerView with id m_recyc_view in the given view
 * tree, and clears it again on unbind. The lookup fails if that view is missing or is not a
 * RecyclerView.
 */
package com.lansator.sportsapp.biz.homepage.data2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ballManFragment_ViewBinding implements Unbinder {
  private ballManFragment target;

  @UiThread
  public ballManFragment_ViewBinding(ballManFragment target, View source) {
    this.target = target;

    target.mRecycView = Utils.findRequiredViewAsType(source, R.id.m_recyc_view, "field 'mRecycView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ballManFragment target = this.target;
    // Because target is nulled on the first unbind, a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycView = null;
  }
}
