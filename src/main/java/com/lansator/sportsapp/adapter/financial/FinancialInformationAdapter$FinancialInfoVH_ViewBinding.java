/*
 * Fills the title, content, sender-time and up-down views of a financial message holder, then
 * clears them on unbind. Each lookup is required and cast to TextView. The target reference is
 * dropped first, so only one unbind call is allowed.
 */
package com.lansator.sportsapp.adapter.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FinancialInformationAdapter$FinancialInfoVH_ViewBinding implements Unbinder {
  private FinancialInformationAdapter.FinancialInfoVH target;

  @UiThread
  public FinancialInformationAdapter$FinancialInfoVH_ViewBinding(
      FinancialInformationAdapter.FinancialInfoVH target, View source) {
    this.target = target;

    // A missing id or a non-TextView under that id makes ButterKnife throw here, at construction.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.senderTimeTv = Utils.findRequiredViewAsType(source, R.id.sender_time_tv, "field 'senderTimeTv'", TextView.class);
    target.upDownTv = Utils.findRequiredViewAsType(source, R.id.up_down_tv, "field 'upDownTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialInformationAdapter.FinancialInfoVH target = this.target;
    // A null target shows the bindings were already cleared, so a second unbind is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's hold on the row's views once the binding is torn
    // down.
    target.titleTv = null;
    target.contentTv = null;
    target.senderTimeTv = null;
    target.upDownTv = null;
  }
}
