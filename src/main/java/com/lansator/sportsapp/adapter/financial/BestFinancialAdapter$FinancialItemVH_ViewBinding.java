/*
 * Fills the logo, count and name views of a financial item holder from its item view, then clears
 * them on unbind. Every lookup is required and typed. The target is nulled before the fields, so
 * unbind works once only.
 */
package com.lansator.sportsapp.adapter.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BestFinancialAdapter$FinancialItemVH_ViewBinding implements Unbinder {
  private BestFinancialAdapter.FinancialItemVH target;

  @UiThread
  public BestFinancialAdapter$FinancialItemVH_ViewBinding(BestFinancialAdapter.FinancialItemVH target,
      View source) {
    this.target = target;

    // If the layout lacks one of these ids, or the view is of another class, ButterKnife throws
    // during construction.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.msgNumberTv = Utils.findRequiredViewAsType(source, R.id.msg_number_tv, "field 'msgNumberTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BestFinancialAdapter.FinancialItemVH target = this.target;
    // This guard turns a repeated unbind into an IllegalStateException, because the first call
    // already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.msgNumberTv = null;
    target.nameTv = null;
  }
}
