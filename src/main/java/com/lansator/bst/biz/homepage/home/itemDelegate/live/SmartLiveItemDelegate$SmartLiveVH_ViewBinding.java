/*
 * Looks up every view that SmartLiveItemDelegate.SmartLiveVH needs inside an inflated card by
 * resource id, stores each in the holder, and clears the fields on unbind. The constructor alone
 * sets the references; unbind works once and throws IllegalStateException on a second call.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class SmartLiveItemDelegate$SmartLiveVH_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind.
   */
  private SmartLiveItemDelegate.SmartLiveVH target;

  @UiThread
  public SmartLiveItemDelegate$SmartLiveVH_ViewBinding(SmartLiveItemDelegate.SmartLiveVH target,
      View source) {
    this.target = target;

    target.coverIcon = Utils.findRequiredViewAsType(source, R.id.cover_icon, "field 'coverIcon'", RoundedImageView.class);
    target.matchTimeTv = Utils.findRequiredViewAsType(source, R.id.match_time_tv, "field 'matchTimeTv'", TextView.class);
    target.hTeamTv = Utils.findRequiredViewAsType(source, R.id.h_team_tv, "field 'hTeamTv'", TextView.class);
    target.hTeamIv = Utils.findRequiredViewAsType(source, R.id.h_team_iv, "field 'hTeamIv'", CircularImageView.class);
    target.aTeamIv = Utils.findRequiredViewAsType(source, R.id.a_team_iv, "field 'aTeamIv'", CircularImageView.class);
    target.aTeamTv = Utils.findRequiredViewAsType(source, R.id.a_team_tv, "field 'aTeamTv'", TextView.class);
    // liveResultIv is bound here so that the holder's constructor can set its background right
    // after binding.
    target.liveResultIv = Utils.findRequiredViewAsType(source, R.id.live_result_iv, "field 'liveResultIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartLiveItemDelegate.SmartLiveVH target = this.target;
    // Checking before clearing makes a repeated unbind throw rather than pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's references to the card's views.
    target.coverIcon = null;
    target.matchTimeTv = null;
    target.hTeamTv = null;
    target.hTeamIv = null;
    target.aTeamIv = null;
    target.aTeamTv = null;
    target.liveResultIv = null;
  }
}
