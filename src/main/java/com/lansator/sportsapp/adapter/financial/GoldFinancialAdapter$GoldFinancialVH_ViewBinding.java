/*
 * Binds the single detail_rl layout of a gold financial holder and clears it on unbind. The lookup
 * is required and cast to RelativeLayout. A second unbind throws, since target is already null.
 */
package com.lansator.sportsapp.adapter.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldFinancialAdapter$GoldFinancialVH_ViewBinding implements Unbinder {
  private GoldFinancialAdapter.GoldFinancialVH target;

  @UiThread
  public GoldFinancialAdapter$GoldFinancialVH_ViewBinding(
      GoldFinancialAdapter.GoldFinancialVH target, View source) {
    this.target = target;

    // A missing id, or a view that is not a RelativeLayout, makes ButterKnife throw during
    // construction.
    target.detailRl = Utils.findRequiredViewAsType(source, R.id.detail_rl, "field 'detailRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldFinancialAdapter.GoldFinancialVH target = this.target;
    // This guard stops a repeated unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailRl = null;
  }
}
