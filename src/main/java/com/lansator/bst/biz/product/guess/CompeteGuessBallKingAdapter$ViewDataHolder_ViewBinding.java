/*
 * Connects the six TextView fields of CompeteGuessBallKingAdapter.ViewDataHolder to views in a row
 * layout. The constructor finds each view by id in source and stores it in the holder. unbind
 * clears those fields and its own holder reference.
 */
package com.lansator.bst.biz.product.guess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class CompeteGuessBallKingAdapter$ViewDataHolder_ViewBinding implements Unbinder {
  private CompeteGuessBallKingAdapter.ViewDataHolder target;

  @UiThread
  public CompeteGuessBallKingAdapter$ViewDataHolder_ViewBinding(
      CompeteGuessBallKingAdapter.ViewDataHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not a TextView, and the
    // field-name string is used in that error message.
    target.guess_h_tv = Utils.findRequiredViewAsType(source, R.id.guess_h_tv, "field 'guess_h_tv'", TextView.class);
    target.guess_a_tv = Utils.findRequiredViewAsType(source, R.id.guess_a_tv, "field 'guess_a_tv'", TextView.class);
    target.team_tv = Utils.findRequiredViewAsType(source, R.id.team_tv, "field 'team_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.tj_count_tv = Utils.findRequiredViewAsType(source, R.id.tj_count_tv, "field 'tj_count_tv'", TextView.class);
    target.compete_guess_odds_tv = Utils.findRequiredViewAsType(source, R.id.compete_guess_odds_tv, "field 'compete_guess_odds_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompeteGuessBallKingAdapter.ViewDataHolder target = this.target;
    // Unbinding works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binding no longer holds the holder while the fields
    // are cleared.
    this.target = null;

    target.guess_h_tv = null;
    target.guess_a_tv = null;
    target.team_tv = null;
    target.time_tv = null;
    target.tj_count_tv = null;
    target.compete_guess_odds_tv = null;
  }
}
