/*
 * Connects AttentionFM's recyclerView field to the recycler_view view in the inflated layout, and
 * fails if that view is missing. unbind clears the field again.
 */
package com.lansator.sportsapp.biz.fragment.bstpage.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class AttentionFM_ViewBinding implements Unbinder {
  private AttentionFM target;

  @UiThread
  public AttentionFM_ViewBinding(AttentionFM target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionFM target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
