/*
 * Fills the seven view fields of an IntelligentVH row holder from an inflated row and nulls them
 * again on unbind. Each lookup must find a view of the stated class under its id, or
 * findRequiredViewAsType throws with the field named in its message. unbind may run only once;
 * after it, the target reference is gone and a second call throws IllegalStateException.
 */
package com.lansator.sportsapp.adapter.dkLive;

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

public class IntelligentLiveAdapter$IntelligentVH_ViewBinding implements Unbinder {
  private IntelligentLiveAdapter.IntelligentVH target;

  @UiThread
  public IntelligentLiveAdapter$IntelligentVH_ViewBinding(IntelligentLiveAdapter.IntelligentVH target,
      View source) {
    this.target = target;

    // The cover is looked up as a RoundedImageView and both team logos as CircularImageView,
    // matching the field types declared in IntelligentVH.
    target.coverIcon = Utils.findRequiredViewAsType(source, R.id.cover_icon, "field 'coverIcon'", RoundedImageView.class);
    target.matchTimeTv = Utils.findRequiredViewAsType(source, R.id.match_time_tv, "field 'matchTimeTv'", TextView.class);
    target.hTeamTv = Utils.findRequiredViewAsType(source, R.id.h_team_tv, "field 'hTeamTv'", TextView.class);
    target.hTeamIv = Utils.findRequiredViewAsType(source, R.id.h_team_iv, "field 'hTeamIv'", CircularImageView.class);
    target.aTeamIv = Utils.findRequiredViewAsType(source, R.id.a_team_iv, "field 'aTeamIv'", CircularImageView.class);
    target.aTeamTv = Utils.findRequiredViewAsType(source, R.id.a_team_tv, "field 'aTeamTv'", TextView.class);
    target.liveResultIv = Utils.findRequiredViewAsType(source, R.id.live_result_iv, "field 'liveResultIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentLiveAdapter.IntelligentVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the holder no longer references the row's views after unbinding.
    target.coverIcon = null;
    target.matchTimeTv = null;
    target.hTeamTv = null;
    target.hTeamIv = null;
    target.aTeamIv = null;
    target.aTeamTv = null;
    target.liveResultIv = null;
  }
}
