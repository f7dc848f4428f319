/*
 * Binds the recycler view from a FilterLeagueFragment's layout into its recyclerView field, and
 * clears that field again on unbind.
 */
package com.lansator.sportsapp.biz.actuarypage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FilterLeagueFragment_ViewBinding implements Unbinder {
  private FilterLeagueFragment target;

  @UiThread
  public FilterLeagueFragment_ViewBinding(FilterLeagueFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterLeagueFragment target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
