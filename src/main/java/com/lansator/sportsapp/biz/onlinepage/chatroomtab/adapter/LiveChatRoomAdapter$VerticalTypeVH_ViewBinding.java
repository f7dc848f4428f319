/*
 * Connects all sixteen views of a vertical live chat-room card to the fields of its holder, and
 * releases them again. The constructor must run on the UI thread with the inflated card as source.
 * Each lookup is required, so the card layout must hold every id with a matching view class. Some
 * fields take ids whose names differ from the field: the liveFun slot 1 views read the
 * animation_live ids and the slot 2 views read the dk_online ids. The adapter fills these from the
 * first and second live function. unbind works once per binding.
 */
package com.lansator.sportsapp.biz.onlinepage.chatroomtab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class LiveChatRoomAdapter$VerticalTypeVH_ViewBinding implements Unbinder {
  private LiveChatRoomAdapter.VerticalTypeVH target;

  @UiThread
  public LiveChatRoomAdapter$VerticalTypeVH_ViewBinding(LiveChatRoomAdapter.VerticalTypeVH target,
      View source) {
    this.target = target;

    // coverIcon and coverLl are later given the computed cover height on every bind, so both must
    // have layout params by then.
    target.coverIcon = Utils.findRequiredViewAsType(source, R.id.cover_icon, "field 'coverIcon'", RoundedImageView.class);
    target.grabRedPackageIv = Utils.findRequiredViewAsType(source, R.id.grab_red_package_iv, "field 'grabRedPackageIv'", ImageView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    // The team icons must be circular image views; any other view class under h_team_iv or
    // a_team_iv makes the lookup fail.
    target.hTeamIv = Utils.findRequiredViewAsType(source, R.id.h_team_iv, "field 'hTeamIv'", CircularImageView.class);
    target.hTeamTv = Utils.findRequiredViewAsType(source, R.id.h_team_tv, "field 'hTeamTv'", TextView.class);
    target.aTeamIv = Utils.findRequiredViewAsType(source, R.id.a_team_iv, "field 'aTeamIv'", CircularImageView.class);
    target.aTeamTv = Utils.findRequiredViewAsType(source, R.id.a_team_tv, "field 'aTeamTv'", TextView.class);
    target.ballGrabRedPackageIv = Utils.findRequiredViewAsType(source, R.id.ball_grab_red_package_iv, "field 'ballGrabRedPackageIv'", ImageView.class);
    target.liveFunTv1 = Utils.findRequiredViewAsType(source, R.id.animation_live_tv, "field 'liveFunTv1'", TextView.class);
    target.liveFunTv2 = Utils.findRequiredViewAsType(source, R.id.dk_online_tv, "field 'liveFunTv2'", TextView.class);
    target.coverLl = Utils.findRequiredViewAsType(source, R.id.cover_ll, "field 'coverLl'", RelativeLayout.class);
    target.expertLogoIv = Utils.findRequiredViewAsType(source, R.id.expert_logo_iv, "field 'expertLogoIv'", ImageView.class);
    target.liveFunIv1 = Utils.findRequiredViewAsType(source, R.id.animation_live_iv, "field 'liveFunIv1'", ImageView.class);
    target.liveFunLl1 = Utils.findRequiredViewAsType(source, R.id.animation_live_ll, "field 'liveFunLl1'", LinearLayout.class);
    target.liveFunIv2 = Utils.findRequiredViewAsType(source, R.id.dk_online_iv, "field 'liveFunIv2'", ImageView.class);
    target.liveFunLl2 = Utils.findRequiredViewAsType(source, R.id.dk_online_ll, "field 'liveFunLl2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChatRoomAdapter.VerticalTypeVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind throws instead of touching the
    // holder again.
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder stops referencing the
    // card's views.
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
    target.coverLl = null;
    target.expertLogoIv = null;
    target.liveFunIv1 = null;
    target.liveFunLl1 = null;
    target.liveFunIv2 = null;
    target.liveFunLl2 = null;
  }
}
