/*
 * Binds the view fields of TeamDetailFragment. The constructor looks up each of the nine annotated
 * ids in the source view and assigns the result to the matching field. unbind sets all nine fields
 * and its own target reference to null. An instance can unbind only once, and a second call throws
 * IllegalStateException.
 */
package com.lansator.bst.biz.worldCup.team.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class TeamDetailFragment_ViewBinding implements Unbinder {
  private TeamDetailFragment target;

  @UiThread
  public TeamDetailFragment_ViewBinding(TeamDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name is used in that error message.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mCoachTitleTv = Utils.findRequiredViewAsType(source, R.id.coach_title_tv, "field 'mCoachTitleTv'", TextView.class);
    target.mCoachTv = Utils.findRequiredViewAsType(source, R.id.coach_tv, "field 'mCoachTv'", TextView.class);
    target.mFormationTitleTv = Utils.findRequiredViewAsType(source, R.id.formation_title_tv, "field 'mFormationTitleTv'", TextView.class);
    target.mFormationTv = Utils.findRequiredViewAsType(source, R.id.formation_tv, "field 'mFormationTv'", TextView.class);
    target.mRankTitleTv = Utils.findRequiredViewAsType(source, R.id.rank_title_tv, "field 'mRankTitleTv'", TextView.class);
    target.mRankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'mRankTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mPlayerRv = Utils.findRequiredViewAsType(source, R.id.player_rv, "field 'mPlayerRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local, so the reference can be cleared first and the fields still
    // reached afterwards.
    TeamDetailFragment target = this.target;
    // A null target means unbind already ran once on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mCoachTitleTv = null;
    target.mCoachTv = null;
    target.mFormationTitleTv = null;
    target.mFormationTv = null;
    target.mRankTitleTv = null;
    target.mRankTv = null;
    target.mDescTv = null;
    target.mPlayerRv = null;
  }
}
