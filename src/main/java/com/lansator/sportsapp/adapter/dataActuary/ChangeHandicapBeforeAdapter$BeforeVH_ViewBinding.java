/*
 * Binds the eleven views of one before-match odds row into the fields of a
 * ChangeHandicapBeforeAdapter.BeforeVH, and clears them. The constructor finds each view by id
 * under the row's root and assigns it. unbind nulls the same fields, including the date and time
 * labels, and throws if the binding was already cleared.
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

public class ChangeHandicapBeforeAdapter$BeforeVH_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as spent.
   */
  private ChangeHandicapBeforeAdapter.BeforeVH target;

  @UiThread
  public ChangeHandicapBeforeAdapter$BeforeVH_ViewBinding(ChangeHandicapBeforeAdapter.BeforeVH target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.panTv = Utils.findRequiredViewAsType(source, R.id.pan_tv, "field 'panTv'", TextView.class);
    target.hMaxTv = Utils.findRequiredViewAsType(source, R.id.h_max_tv, "field 'hMaxTv'", TextView.class);
    target.hOddsDivider = Utils.findRequiredView(source, R.id.h_odds_divider, "field 'hOddsDivider'");
    target.hMinTv = Utils.findRequiredViewAsType(source, R.id.h_min_tv, "field 'hMinTv'", TextView.class);
    target.aMaxTv = Utils.findRequiredViewAsType(source, R.id.a_max_tv, "field 'aMaxTv'", TextView.class);
    target.aOddsDivider = Utils.findRequiredView(source, R.id.a_odds_divider, "field 'aOddsDivider'");
    target.aMinTv = Utils.findRequiredViewAsType(source, R.id.a_min_tv, "field 'aMinTv'", TextView.class);
    target.typeLl = Utils.findRequiredViewAsType(source, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    ChangeHandicapBeforeAdapter.BeforeVH target = this.target;
    // The target is read and cleared before the fields are nulled. A repeated call therefore fails
    // fast instead of touching a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.timeTv = null;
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
