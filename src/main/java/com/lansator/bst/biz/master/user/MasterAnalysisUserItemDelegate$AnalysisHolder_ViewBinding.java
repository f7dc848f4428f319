/*
 * Copies the five row views of an AnalysisHolder out of its item view into the holder's fields,
 * and can null them again later; ButterKnife.bind reaches this class by its name when the holder
 * is built.
 */
package com.lansator.bst.biz.master.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MasterAnalysisUserItemDelegate$AnalysisHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null value marks bindings already released.
   */
  private MasterAnalysisUserItemDelegate.AnalysisHolder target;

  @UiThread
  public MasterAnalysisUserItemDelegate$AnalysisHolder_ViewBinding(
      MasterAnalysisUserItemDelegate.AnalysisHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView, so a
    // layout change fails when the holder is built rather than later.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mMatchTv = Utils.findRequiredViewAsType(source, R.id.match_tv, "field 'mMatchTv'", TextView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'mResultTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterAnalysisUserItemDelegate.AnalysisHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mPriceTv = null;
    target.mTimeTv = null;
    target.mMatchTv = null;
    target.mResultTv = null;
  }
}
