/*
 * Binds the six view fields of HotMatchListChildNoTjItemDelegate.MatchHolder to views in its row
 * layout, and clears them again. The constructor looks up each id under the source view and casts
 * it to the field's type. unbind sets every field to null and may run once.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HotMatchListChildNoTjItemDelegate$MatchHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings were already cleared.
   */
  private HotMatchListChildNoTjItemDelegate.MatchHolder target;

  @UiThread
  public HotMatchListChildNoTjItemDelegate$MatchHolder_ViewBinding(
      HotMatchListChildNoTjItemDelegate.MatchHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing under source or has another view type, so the
    // row layout needs all six ids.
    target.mHostImgIv = Utils.findRequiredViewAsType(source, R.id.host_img_iv, "field 'mHostImgIv'", ImageView.class);
    target.mHostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'mHostNameTv'", TextView.class);
    target.mAwayImgIv = Utils.findRequiredViewAsType(source, R.id.away_img_iv, "field 'mAwayImgIv'", ImageView.class);
    target.mAwayNameTv = Utils.findRequiredViewAsType(source, R.id.away_name_tv, "field 'mAwayNameTv'", TextView.class);
    target.mLeagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'mLeagueTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotMatchListChildNoTjItemDelegate.MatchHolder target = this.target;
    // A repeated unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHostImgIv = null;
    target.mHostNameTv = null;
    target.mAwayImgIv = null;
    target.mAwayNameTv = null;
    target.mLeagueTv = null;
    target.mTimeTv = null;
  }
}
