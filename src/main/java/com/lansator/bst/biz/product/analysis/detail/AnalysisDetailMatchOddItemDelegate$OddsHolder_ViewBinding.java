/*
 * Connects an OddsHolder's seven text fields to the views of the odds row layout with one lookup
 * per id. unbind sets all seven fields back to null and drops the stored target.
 */
package com.lansator.bst.biz.product.analysis.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class AnalysisDetailMatchOddItemDelegate$OddsHolder_ViewBinding implements Unbinder {
  private AnalysisDetailMatchOddItemDelegate.OddsHolder target;

  @UiThread
  public AnalysisDetailMatchOddItemDelegate$OddsHolder_ViewBinding(
      AnalysisDetailMatchOddItemDelegate.OddsHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source lacks the id or the view is not a TextView,
    // so the layout must contain all seven ids.
    target.mRqTv = Utils.findRequiredViewAsType(source, R.id.rq_tv, "field 'mRqTv'", TextView.class);
    target.mOdds1Tv = Utils.findRequiredViewAsType(source, R.id.odds1_tv, "field 'mOdds1Tv'", TextView.class);
    target.mOdds1RcmTv = Utils.findRequiredViewAsType(source, R.id.odds1_rcm_tv, "field 'mOdds1RcmTv'", TextView.class);
    target.mOdds2Tv = Utils.findRequiredViewAsType(source, R.id.odds2_tv, "field 'mOdds2Tv'", TextView.class);
    target.mOdds2RcmTv = Utils.findRequiredViewAsType(source, R.id.odds2_rcm_tv, "field 'mOdds2RcmTv'", TextView.class);
    target.mOdds3Tv = Utils.findRequiredViewAsType(source, R.id.odds3_tv, "field 'mOdds3Tv'", TextView.class);
    target.mOdds3RcmTv = Utils.findRequiredViewAsType(source, R.id.odds3_rcm_tv, "field 'mOdds3RcmTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisDetailMatchOddItemDelegate.OddsHolder target = this.target;
    // unbind may run only once; a repeated call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRqTv = null;
    target.mOdds1Tv = null;
    target.mOdds1RcmTv = null;
    target.mOdds2Tv = null;
    target.mOdds2RcmTv = null;
    target.mOdds3Tv = null;
    target.mOdds3RcmTv = null;
  }
}
