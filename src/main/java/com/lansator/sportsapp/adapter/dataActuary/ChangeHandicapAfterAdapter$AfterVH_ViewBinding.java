/*
 * Binds the ten views of one after-match odds row into the fields of a
 * ChangeHandicapAfterAdapter.AfterVH, and clears them again. The constructor finds each view by id
 * under the row's root and stores it in the holder. unbind nulls the same fields and may be called
 * only once per binding.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ChangeHandicapAfterAdapter$AfterVH_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ChangeHandicapAfterAdapter.AfterVH target;

  @UiThread
  public ChangeHandicapAfterAdapter$AfterVH_ViewBinding(ChangeHandicapAfterAdapter.AfterVH target, View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id or the view is not of the requested
    // class, and the message names the field.
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.panTv = Utils.findRequiredViewAsType(source, R.id.pan_tv, "field 'panTv'", TextView.class);
    target.hMaxTv = Utils.findRequiredViewAsType(source, R.id.h_max_tv, "field 'hMaxTv'", TextView.class);
    // The divider is bound as a plain View because the adapter only changes its visibility.
    target.hOddsDivider = Utils.findRequiredView(source, R.id.h_odds_divider, "field 'hOddsDivider'");
    target.hMinTv = Utils.findRequiredViewAsType(source, R.id.h_min_tv, "field 'hMinTv'", TextView.class);
    target.aMaxTv = Utils.findRequiredViewAsType(source, R.id.a_max_tv, "field 'aMaxTv'", TextView.class);
    target.aOddsDivider = Utils.findRequiredView(source, R.id.a_odds_divider, "field 'aOddsDivider'");
    target.aMinTv = Utils.findRequiredViewAsType(source, R.id.a_min_tv, "field 'aMinTv'", TextView.class);
    target.typeLl = Utils.findRequiredViewAsType(source, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    ChangeHandicapAfterAdapter.AfterVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreTv = null;
    target.nameTv = null;
    target.panTv = null;
    target.hMaxTv = null;
    target.hOddsDivider = null;
    target.hMinTv = null;
    target.aMaxTv = null;
    target.aOddsDivider = null;
    target.aMinTv = null;
    target.typeLl = null;
  }
}
