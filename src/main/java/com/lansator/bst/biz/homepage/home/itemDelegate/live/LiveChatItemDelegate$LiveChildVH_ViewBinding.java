/*
 * Looks up every view that LiveChatItemDelegate.LiveChildVH needs inside an inflated card by
 * resource id, stores each one in the holder's matching field, and clears those fields again on
 * unbind. The constructor is the only place the references are set, and unbind can run once per
 * binding. Utils.findRequiredViewAsType fails when an id is absent from the layout or the view has
 * another class, and its message names the field described by the quoted string.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class LiveChatItemDelegate$LiveChildVH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it becomes null after unbind, which marks the binding
   * as used up.
   */
  private LiveChatItemDelegate.LiveChildVH target;

  @UiThread
  public LiveChatItemDelegate$LiveChildVH_ViewBinding(LiveChatItemDelegate.LiveChildVH target,
      View source) {
    this.target = target;

    target.coverIcon = Utils.findRequiredViewAsType(source, R.id.cover_icon, "field 'coverIcon'", RoundedImageView.class);
    target.grabRedPackageIv = Utils.findRequiredViewAsType(source, R.id.grab_red_package_iv, "field 'grabRedPackageIv'", ImageView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.hTeamIv = Utils.findRequiredViewAsType(source, R.id.h_team_iv, "field 'hTeamIv'", CircularImageView.class);
    target.hTeamTv = Utils.findRequiredViewAsType(source, R.id.h_team_tv, "field 'hTeamTv'", TextView.class);
    target.aTeamIv = Utils.findRequiredViewAsType(source, R.id.a_team_iv, "field 'aTeamIv'", CircularImageView.class);
    target.aTeamTv = Utils.findRequiredViewAsType(source, R.id.a_team_tv, "field 'aTeamTv'", TextView.class);
    target.ballGrabRedPackageIv = Utils.findRequiredViewAsType(source, R.id.ball_grab_red_package_iv, "field 'ballGrabRedPackageIv'", ImageView.class);
    // The first live-function slot uses views with "animation_live" ids, so the field names and
    // the ids differ; LiveChatItemDelegate fills this slot from the first LiveFunction entry.
    target.liveFunTv1 = Utils.findRequiredViewAsType(source, R.id.animation_live_tv, "field 'liveFunTv1'", TextView.class);
    // The second live-function slot uses the "dk_online" ids and takes the second LiveFunction
    // entry.
    target.liveFunTv2 = Utils.findRequiredViewAsType(source, R.id.dk_online_tv, "field 'liveFunTv2'", TextView.class);
    target.expertLogoIv = Utils.findRequiredViewAsType(source, R.id.expert_logo_iv, "field 'expertLogoIv'", ImageView.class);
    target.liveFunIv1 = Utils.findRequiredViewAsType(source, R.id.animation_live_iv, "field 'liveFunIv1'", ImageView.class);
    target.liveFunLl1 = Utils.findRequiredViewAsType(source, R.id.animation_live_ll, "field 'liveFunLl1'", LinearLayout.class);
    target.liveFunIv2 = Utils.findRequiredViewAsType(source, R.id.dk_online_iv, "field 'liveFunIv2'", ImageView.class);
    target.liveFunLl2 = Utils.findRequiredViewAsType(source, R.id.dk_online_ll, "field 'liveFunLl2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChatItemDelegate.LiveChildVH target = this.target;
    // The check runs before the reference is cleared, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views of the card.
    target.coverIcon = null;
    target.grabRedPackageIv = null;
    target.dateTv = null;
    target.hTeamIv = null;
    target.hTeamTv = null;
    target.aTeamIv = null;
    target.aTeamTv = null;
    target.ballGrabRedPackageIv = null;
    target.liveFunTv1 = null;
    target.liveFunTv2 = null;
    target.expertLogoIv = null;
    target.liveFunIv1 = null;
    target.liveFunLl1 = null;
    target.liveFunIv2 = null;
    target.liveFunLl2 = null;
  }
}
