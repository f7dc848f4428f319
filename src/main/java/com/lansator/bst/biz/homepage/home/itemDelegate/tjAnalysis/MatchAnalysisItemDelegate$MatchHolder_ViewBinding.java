/*
 * Assigns the nine views of a match-analysis row to MatchHolder's fields when constructed, and
 * nulls them on unbind. Each lookup is by id in the source view with a class check. A missing id
 * or a mismatched class throws at once, naming the field. No click listener is wired here, because
 * MatchHolder sets its own in its constructor.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchAnalysisItemDelegate$MatchHolder_ViewBinding implements Unbinder {
  private MatchAnalysisItemDelegate.MatchHolder target;

  @UiThread
  public MatchAnalysisItemDelegate$MatchHolder_ViewBinding(MatchAnalysisItemDelegate.MatchHolder target,
      View source) {
    this.target = target;

    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mLeagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'mLeagueTv'", TextView.class);
    target.mHostImgIv = Utils.findRequiredViewAsType(source, R.id.host_img_iv, "field 'mHostImgIv'", ImageView.class);
    target.mHostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'mHostNameTv'", TextView.class);
    target.mAwayImgIv = Utils.findRequiredViewAsType(source, R.id.away_img_iv, "field 'mAwayImgIv'", ImageView.class);
    target.mAwayNameTv = Utils.findRequiredViewAsType(source, R.id.away_name_tv, "field 'mAwayNameTv'", TextView.class);
    target.mExpertFl = Utils.findRequiredViewAsType(source, R.id.expert_fl, "field 'mExpertFl'", FrameLayout.class);
    // mExpertFl and mExpertContainer are both FrameLayouts; the delegate adds avatar views only to
    // mExpertFl.
    target.mExpertContainer = Utils.findRequiredViewAsType(source, R.id.expert_container, "field 'mExpertContainer'", FrameLayout.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchAnalysisItemDelegate.MatchHolder target = this.target;
    // The first unbind nulls target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTv = null;
    target.mLeagueTv = null;
    target.mHostImgIv = null;
    target.mHostNameTv = null;
    target.mAwayImgIv = null;
    target.mAwayNameTv = null;
    target.mExpertFl = null;
    target.mExpertContainer = null;
    target.mCountTv = null;
  }
}
