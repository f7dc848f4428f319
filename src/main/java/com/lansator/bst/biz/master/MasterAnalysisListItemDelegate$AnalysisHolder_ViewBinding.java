/*
 * Wires the views of an AnalysisHolder by id and clears them again. The constructor looks up each
 * required view under its id in the given root and casts it to the field's type, failing at bind
 * time if one is missing or of the wrong type; unbind nulls every field and may be called only
 * once.
 */
package com.lansator.bst.biz.master;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class MasterAnalysisListItemDelegate$AnalysisHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind, null afterwards.
   */
  private MasterAnalysisListItemDelegate.AnalysisHolder target;

  @UiThread
  public MasterAnalysisListItemDelegate$AnalysisHolder_ViewBinding(
      MasterAnalysisListItemDelegate.AnalysisHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mMatchTv = Utils.findRequiredViewAsType(source, R.id.match_tv, "field 'mMatchTv'", TextView.class);
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mExpertLl = Utils.findRequiredViewAsType(source, R.id.expert_ll, "field 'mExpertLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterAnalysisListItemDelegate.AnalysisHolder target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mPriceTv = null;
    target.mTimeTv = null;
    target.mMatchTv = null;
    target.mImgIv = null;
    target.mNameTv = null;
    target.mExpertLl = null;
  }
}
