/*
 * Binds the eight view fields of HotMatchListChildItemDelegate.MatchHolder to views in its row
 * layout, and clears them again. The constructor looks up each id under the source view and casts
 * the view to the field's type. unbind sets every field to null and works once per binding.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HotMatchListChildItemDelegate$MatchHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private HotMatchListChildItemDelegate.MatchHolder target;

  @UiThread
  public HotMatchListChildItemDelegate$MatchHolder_ViewBinding(
      HotMatchListChildItemDelegate.MatchHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing under source or the
    // view has another type. So the row layout must contain all eight ids with matching view
    // classes.
    target.mHostImgIv = Utils.findRequiredViewAsType(source, R.id.host_img_iv, "field 'mHostImgIv'", ImageView.class);
    target.mHostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'mHostNameTv'", TextView.class);
    target.mAwayImgIv = Utils.findRequiredViewAsType(source, R.id.away_img_iv, "field 'mAwayImgIv'", ImageView.class);
    target.mAwayNameTv = Utils.findRequiredViewAsType(source, R.id.away_name_tv, "field 'mAwayNameTv'", TextView.class);
    target.mLeagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'mLeagueTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mExpertFl = Utils.findRequiredViewAsType(source, R.id.expert_fl, "field 'mExpertFl'", FrameLayout.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotMatchListChildItemDelegate.MatchHolder target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHostImgIv = null;
    target.mHostNameTv = null;
    target.mAwayImgIv = null;
    target.mAwayNameTv = null;
    target.mLeagueTv = null;
    target.mTimeTv = null;
    target.mExpertFl = null;
    target.mCountTv = null;
  }
}
