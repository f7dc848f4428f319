/*
 * Connects the five text views of a strategy row to the fields of its holder and releases them
 * again. The constructor looks up each view by id in the row and assigns it; unbind clears the
 * holder reference and then each field.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FinancialStrategyAdapter$FinancialStrategyVH_ViewBinding implements Unbinder {
  private FinancialStrategyAdapter.FinancialStrategyVH target;

  @UiThread
  public FinancialStrategyAdapter$FinancialStrategyVH_ViewBinding(
      FinancialStrategyAdapter.FinancialStrategyVH target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes the lookup throw with the field name
    // in the message.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
    target.upgradePayTv = Utils.findRequiredViewAsType(source, R.id.upgrade_pay_tv, "field 'upgradePayTv'", TextView.class);
    target.savingTv = Utils.findRequiredViewAsType(source, R.id.saving_tv, "field 'savingTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialStrategyAdapter.FinancialStrategyVH target = this.target;
    // The reference is cleared before the fields, so a second unbind call fails here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.countTv = null;
    target.payTv = null;
    target.upgradePayTv = null;
    target.savingTv = null;
  }
}
