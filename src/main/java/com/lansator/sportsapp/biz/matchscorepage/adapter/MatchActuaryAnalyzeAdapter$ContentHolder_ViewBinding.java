/*
 * Copies the row's three option text views and the divider view out of the row layout into the
 * ContentHolder's fields by resource id. Any missing view, or a text view of the wrong type, makes
 * construction fail at once. unbind nulls those fields again and can run only once per binding.
 */
package com.lansator.sportsapp.biz.matchscorepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchActuaryAnalyzeAdapter$ContentHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a second unbind finds null and throws instead
   * of clearing twice.
   */
  private MatchActuaryAnalyzeAdapter.ContentHolder target;

  @UiThread
  public MatchActuaryAnalyzeAdapter$ContentHolder_ViewBinding(
      MatchActuaryAnalyzeAdapter.ContentHolder target, View source) {
    this.target = target;

    // The quoted field name is used only to build the error text if the view cannot be found.
    target.option1Tv = Utils.findRequiredViewAsType(source, R.id.match_actuary_analyze_option1_tv, "field 'option1Tv'", TextView.class);
    target.option2Tv = Utils.findRequiredViewAsType(source, R.id.match_actuary_analyze_option2_tv, "field 'option2Tv'", TextView.class);
    target.option3Tv = Utils.findRequiredViewAsType(source, R.id.match_actuary_analyze_option3_tv, "field 'option3Tv'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.match_actuary_analyze_option_divider_view, "field 'dividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchActuaryAnalyzeAdapter.ContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.option1Tv = null;
    target.option2Tv = null;
    target.option3Tv = null;
    target.dividerView = null;
  }
}
