/*
 * Binds the seven view fields of SmartLiveViewBinder.SmartLiveVH to their ids under the given
 * root, and sets them to null on unbind. The fields are the cover, the match time, both team
 * names, both team icons and the live result image.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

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

public class SmartLiveViewBinder$SmartLiveVH_ViewBinding implements Unbinder {
  private SmartLiveViewBinder.SmartLiveVH target;

  @UiThread
  public SmartLiveViewBinder$SmartLiveVH_ViewBinding(SmartLiveViewBinder.SmartLiveVH target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the stated class, such as
    // RoundedImageView for the cover or CircularImageView for the team icons; the quoted field
    // name goes into that error.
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
    SmartLiveViewBinder.SmartLiveVH target = this.target;
    // Only the first unbind succeeds; the target reference is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverIcon = null;
    target.matchTimeTv = null;
    target.hTeamTv = null;
    target.hTeamIv = null;
    target.aTeamIv = null;
    target.aTeamTv = null;
    target.liveResultIv = null;
  }
}
