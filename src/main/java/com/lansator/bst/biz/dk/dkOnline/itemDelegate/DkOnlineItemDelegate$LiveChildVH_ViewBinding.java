/*
 * Connects the live chat room card holder to its layout. The constructor looks up each view the
 * holder uses by id and assigns it to the matching field, and unbind sets those fields back to
 * null so the holder stops referring to the card's views. Each lookup fails at once, with the
 * field name in the message, if the id is absent or the view has a different type, so the layout
 * and the holder must change together. unbind may run once per binding.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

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

public class DkOnlineItemDelegate$LiveChildVH_ViewBinding implements Unbinder {
  private DkOnlineItemDelegate.LiveChildVH target;

  @UiThread
  public DkOnlineItemDelegate$LiveChildVH_ViewBinding(DkOnlineItemDelegate.LiveChildVH target,
      View source) {
    // The target is kept only so unbind can reach the same holder later.
    this.target = target;

    // The view classes asked for here must match the layout: RoundedImageView for the cover and
    // CircularImageView for both team icons.
    target.coverIcon = Utils.findRequiredViewAsType(source, R.id.cover_icon, "field 'coverIcon'", RoundedImageView.class);
    target.grabRedPackageIv = Utils.findRequiredViewAsType(source, R.id.grab_red_package_iv, "field 'grabRedPackageIv'", ImageView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.audienceTv = Utils.findRequiredViewAsType(source, R.id.audience_tv, "field 'audienceTv'", TextView.class);
    target.hTeamIv = Utils.findRequiredViewAsType(source, R.id.h_team_iv, "field 'hTeamIv'", CircularImageView.class);
    target.hTeamTv = Utils.findRequiredViewAsType(source, R.id.h_team_tv, "field 'hTeamTv'", TextView.class);
    target.aTeamIv = Utils.findRequiredViewAsType(source, R.id.a_team_iv, "field 'aTeamIv'", CircularImageView.class);
    target.aTeamTv = Utils.findRequiredViewAsType(source, R.id.a_team_tv, "field 'aTeamTv'", TextView.class);
    target.ballGrabRedPackageIv = Utils.findRequiredViewAsType(source, R.id.ball_grab_red_package_iv, "field 'ballGrabRedPackageIv'", ImageView.class);
    // The first live function slot (liveFunTv1, liveFunIv1, liveFunLl1) uses the animation_live
    // ids and the second slot uses the dk_online ids, so renaming either side means editing these
    // pairings.
    target.liveFunTv1 = Utils.findRequiredViewAsType(source, R.id.animation_live_tv, "field 'liveFunTv1'", TextView.class);
    target.liveFunTv2 = Utils.findRequiredViewAsType(source, R.id.dk_online_tv, "field 'liveFunTv2'", TextView.class);
    target.expertLogoIv = Utils.findRequiredViewAsType(source, R.id.expert_logo_iv, "field 'expertLogoIv'", ImageView.class);
    target.liveFunIv1 = Utils.findRequiredViewAsType(source, R.id.animation_live_iv, "field 'liveFunIv1'", ImageView.class);
    target.liveFunLl1 = Utils.findRequiredViewAsType(source, R.id.animation_live_ll, "field 'liveFunLl1'", LinearLayout.class);
    target.liveFunIv2 = Utils.findRequiredViewAsType(source, R.id.dk_online_iv, "field 'liveFunIv2'", ImageView.class);
    target.liveFunLl2 = Utils.findRequiredViewAsType(source, R.id.dk_online_ll, "field 'liveFunLl2'", LinearLayout.class);
    target.lableIv = Utils.findRequiredViewAsType(source, R.id.lable_iv, "field 'lableIv'", ImageView.class);
    target.TitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'TitleView'", TextView.class);
    target.is_hot_image = Utils.findRequiredViewAsType(source, R.id.is_hot_image, "field 'is_hot_image'", ImageView.class);
    target.dk_live_vs_tv = Utils.findRequiredViewAsType(source, R.id.dk_live_vs_tv, "field 'dk_live_vs_tv'", TextView.class);
    target.info_tv_view = Utils.findRequiredViewAsType(source, R.id.info_tv_view, "field 'info_tv_view'", TextView.class);
    target.rich_text_tv = Utils.findRequiredViewAsType(source, R.id.rich_text_tv, "field 'rich_text_tv'", TextView.class);
    // priceTv uses the same price_tv id as the image row holder; each is looked up in its own
    // layout.
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DkOnlineItemDelegate.LiveChildVH target = this.target;
    // A second call throws IllegalStateException rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call reaches the check above.
    this.target = null;

    // Each field bound in the constructor is nulled here, so a field added there must also be
    // added here.
    target.coverIcon = null;
    target.grabRedPackageIv = null;
    target.dateTv = null;
    target.titleTv = null;
    target.audienceTv = null;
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
    target.lableIv = null;
    target.TitleView = null;
    target.is_hot_image = null;
    target.dk_live_vs_tv = null;
    target.info_tv_view = null;
    target.rich_text_tv = null;
    target.priceTv = null;
  }
}
