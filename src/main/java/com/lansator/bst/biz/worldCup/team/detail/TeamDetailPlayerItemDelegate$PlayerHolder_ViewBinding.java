/*
 * Binds the five views of a player row. The constructor looks up each id in the row view and
 * assigns the result to the PlayerHolder field. unbind sets those fields and the target reference
 * to null, and it throws IllegalStateException if it is called a second time.
 */
package com.lansator.bst.biz.worldCup.team.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class TeamDetailPlayerItemDelegate$PlayerHolder_ViewBinding implements Unbinder {
  private TeamDetailPlayerItemDelegate.PlayerHolder target;

  @UiThread
  public TeamDetailPlayerItemDelegate$PlayerHolder_ViewBinding(TeamDetailPlayerItemDelegate.PlayerHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, and the photo must
    // be a CircleImageView.
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'mNumTv'", TextView.class);
    target.mPhotoIv = Utils.findRequiredViewAsType(source, R.id.photo_iv, "field 'mPhotoIv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
    target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'mAgeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the target be cleared before the fields are set to null, so a repeated
    // call hits the check below.
    TeamDetailPlayerItemDelegate.PlayerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumTv = null;
    target.mPhotoIv = null;
    target.mNameTv = null;
    target.mPositionTv = null;
    target.mAgeTv = null;
  }
}
