/*
 * Finds the header text view of an OddsTitleVH in its row and assigns it to oddsTypeTv, which
 * bindItem fills with the String item. unbind clears the field and throws if it is called a second
 * time.
 */
package com.lansator.sportsapp.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchResultOddsAdapter$OddsTitleVH_ViewBinding implements Unbinder {
  private MatchResultOddsAdapter.OddsTitleVH target;

  @UiThread
  public MatchResultOddsAdapter$OddsTitleVH_ViewBinding(MatchResultOddsAdapter.OddsTitleVH target,
      View source) {
    this.target = target;

    // Throws if odds_type_tv is missing or is not a TextView.
    target.oddsTypeTv = Utils.findRequiredViewAsType(source, R.id.odds_type_tv, "field 'oddsTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchResultOddsAdapter.OddsTitleVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oddsTypeTv = null;
  }
}
