/*
 * Connects ExplosionFragment's recycler view, header text and status view to the inflated layout,
 * and releases them later. The constructor looks up each id and casts the view, and fails on a
 * missing or mistyped view. unbind clears the three fields and throws if the bindings were already
 * cleared.
 */
package com.lansator.bst.biz.product.hot.explosion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

public class ExplosionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null after unbind, which lets a second unbind be detected.
   */
  private ExplosionFragment target;

  @UiThread
  public ExplosionFragment_ViewBinding(ExplosionFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.hot_tv = Utils.findRequiredViewAsType(source, R.id.hot_tv, "field 'hot_tv'", TextView.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.MultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExplosionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.hot_tv = null;
    target.mMultipleStatusView = null;
  }
}
