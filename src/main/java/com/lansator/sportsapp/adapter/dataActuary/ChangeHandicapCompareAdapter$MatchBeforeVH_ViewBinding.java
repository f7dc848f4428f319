/*
 * Binds the nested RecyclerView and the company label of a
 * ChangeHandicapCompareAdapter.MatchBeforeVH, and nulls both on unbind. The lookups throw if the
 * row layout lacks either id. A second unbind throws because the target is already cleared.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ChangeHandicapCompareAdapter$MatchBeforeVH_ViewBinding implements Unbinder {
  private ChangeHandicapCompareAdapter.MatchBeforeVH target;

  @UiThread
  public ChangeHandicapCompareAdapter$MatchBeforeVH_ViewBinding(ChangeHandicapCompareAdapter.MatchBeforeVH target, View source) {
    this.target = target;

    // Assigned during ButterKnife.bind, so it is set before the holder's constructor goes on to
    // configure this list and give it an adapter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    ChangeHandicapCompareAdapter.MatchBeforeVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.companyTv = null;
  }
}
