/*
 * Connects four child views of a financial-center row to the fields of its holder, and later
 * releases them. The constructor finds each view by id in the inflated row and stores it on the
 * holder. unbind may run at most once: it drops the holder reference first, then nulls every
 * field.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FinancialCenterAdapter$FinancialCenterVH_ViewBinding implements Unbinder {
  private FinancialCenterAdapter.FinancialCenterVH target;

  @UiThread
  public FinancialCenterAdapter$FinancialCenterVH_ViewBinding(
      FinancialCenterAdapter.FinancialCenterVH target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a different view type, so a
    // layout mismatch shows up when the holder is built rather than at bind time.
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.msgNumberTv = Utils.findRequiredViewAsType(source, R.id.msg_number_tv, "field 'msgNumberTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialCenterAdapter.FinancialCenterVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.rootLl = null;
    target.logoIv = null;
    target.msgNumberTv = null;
    target.nameTv = null;
  }
}
