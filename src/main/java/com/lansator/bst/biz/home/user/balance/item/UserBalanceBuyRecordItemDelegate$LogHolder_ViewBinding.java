/*
 * Binds a buy-record row holder's date, money and name text views from its item view, and clears
 * those fields again on unbind.
 */
package com.lansator.bst.biz.home.user.balance.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UserBalanceBuyRecordItemDelegate$LogHolder_ViewBinding implements Unbinder {
  private UserBalanceBuyRecordItemDelegate.LogHolder target;

  @UiThread
  public UserBalanceBuyRecordItemDelegate$LogHolder_ViewBinding(
      UserBalanceBuyRecordItemDelegate.LogHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or is not a TextView, so the
    // layout must keep all three ids.
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBalanceBuyRecordItemDelegate.LogHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mMoneyTv = null;
    target.mNameTv = null;
  }
}
