/*
 * Binds the award row holder's single amount text view by id, and clears it on unbind; a second
 * unbind throws.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class AwardAnswerAdapter$AwardAnswerVH_ViewBinding implements Unbinder {
  private AwardAnswerAdapter.AwardAnswerVH target;

  @UiThread
  public AwardAnswerAdapter$AwardAnswerVH_ViewBinding(AwardAnswerAdapter.AwardAnswerVH target,
      View source) {
    this.target = target;

    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardAnswerAdapter.AwardAnswerVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountTv = null;
  }
}
