/*
 * Looks up the inner grid and the hot-product icon of the financial-method view holder by id and
 * stores them in its fields. unbind clears both fields and throws if run a second time.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FinancialMethodID$FinancialMethodVH_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null so that a repeated call is caught.
   */
  private FinancialMethodID.FinancialMethodVH target;

  @UiThread
  public FinancialMethodID$FinancialMethodVH_ViewBinding(
      FinancialMethodID.FinancialMethodVH target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.financial_method_rv, "field 'recyclerView'", RecyclerView.class);
    target.hotProductIcon = Utils.findRequiredViewAsType(source, R.id.hot_product_icon, "field 'hotProductIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialMethodID.FinancialMethodVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.hotProductIcon = null;
  }
}
