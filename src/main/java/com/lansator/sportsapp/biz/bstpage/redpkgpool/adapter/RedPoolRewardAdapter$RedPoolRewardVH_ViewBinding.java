/*
 * Puts the amount text view of a reward-amount row into its holder and releases it. The
 * constructor finds the view by id in the source view and checks its type. unbind sets the field
 * and the stored holder to null.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RedPoolRewardAdapter$RedPoolRewardVH_ViewBinding implements Unbinder {
  private RedPoolRewardAdapter.RedPoolRewardVH target;

  @UiThread
  public RedPoolRewardAdapter$RedPoolRewardVH_ViewBinding(RedPoolRewardAdapter.RedPoolRewardVH target,
      View source) {
    this.target = target;

    // Throws if amount_tv is missing from the source view or is not a TextView.
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPoolRewardAdapter.RedPoolRewardVH target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountTv = null;
  }
}
