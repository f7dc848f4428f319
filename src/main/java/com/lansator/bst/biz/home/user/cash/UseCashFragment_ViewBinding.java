/*
 * Assigns the fragment's coupon recycler view from the inflated layout, throwing if the id is
 * missing or is not a RecyclerView, and sets it back to null on unbind.
 */
package com.lansator.bst.biz.home.user.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UseCashFragment_ViewBinding implements Unbinder {
  private UseCashFragment target;

  @UiThread
  public UseCashFragment_ViewBinding(UseCashFragment target, View source) {
    this.target = target;

    target.mCashRecyclerView = Utils.findRequiredViewAsType(source, R.id.cash_recycler_view, "field 'mCashRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCashFragment target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCashRecyclerView = null;
  }
}
