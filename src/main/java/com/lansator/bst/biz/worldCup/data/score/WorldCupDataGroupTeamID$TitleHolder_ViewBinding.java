/*
 * Binds TitleHolder's seven view fields to the views with matching ids in a row, and clears them
 * on unbind. The constructor fills each field through Utils.findRequiredViewAsType, which fails at
 * bind time if a view is missing or of another type. unbind nulls every field and drops the target
 * reference. ButterKnife.bind in TitleHolder's constructor resolves to this binding.
 */
package com.lansator.bst.biz.worldCup.data.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class WorldCupDataGroupTeamID$TitleHolder_ViewBinding implements Unbinder {
  private WorldCupDataGroupTeamID.TitleHolder target;

  @UiThread
  public WorldCupDataGroupTeamID$TitleHolder_ViewBinding(WorldCupDataGroupTeamID.TitleHolder target,
      View source) {
    this.target = target;

    // These ids must match TitleHolder's @BindView annotations and the team row layout.
    target.mRankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'mRankTv'", TextView.class);
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mTeamTv = Utils.findRequiredViewAsType(source, R.id.team_tv, "field 'mTeamTv'", TextView.class);
    target.mMatchTv = Utils.findRequiredViewAsType(source, R.id.match_tv, "field 'mMatchTv'", TextView.class);
    target.mWinInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'mWinInfoTv'", TextView.class);
    target.mGoalLostTv = Utils.findRequiredViewAsType(source, R.id.goal_lost_tv, "field 'mGoalLostTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorldCupDataGroupTeamID.TitleHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankTv = null;
    target.mImgIv = null;
    target.mTeamTv = null;
    target.mMatchTv = null;
    target.mWinInfoTv = null;
    target.mGoalLostTv = null;
    target.mScoreTv = null;
  }
}
