/*
 * Binds the three text views of the buy-row holder by resource id from the source view, and clears
 * them in unbind; findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.lansator.sportsapp.adapter.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldFinancialMultiItemAdapter$GFBuyVH_ViewBinding implements Unbinder {
  private GoldFinancialMultiItemAdapter.GFBuyVH target;

  @UiThread
  public GoldFinancialMultiItemAdapter$GFBuyVH_ViewBinding(GoldFinancialMultiItemAdapter.GFBuyVH target, View source) {
    this.target = target;

    target.receiveSchemeTv = Utils.findRequiredViewAsType(source, R.id.receive_scheme_tv, "field 'receiveSchemeTv'", TextView.class);
    target.curRetaliationTv = Utils.findRequiredViewAsType(source, R.id.cur_retaliation_tv, "field 'curRetaliationTv'", TextView.class);
    target.totalRetaliationTv = Utils.findRequiredViewAsType(source, R.id.total_retaliation_tv, "field 'totalRetaliationTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldFinancialMultiItemAdapter.GFBuyVH target = this.target;
    // Target is nulled on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiveSchemeTv = null;
    target.curRetaliationTv = null;
    target.totalRetaliationTv = null;
  }
}
