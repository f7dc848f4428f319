/*
 * Binds ShooterHolder's five view fields to the views with matching ids in a scorer row, and
 * clears them on unbind. Utils.findRequiredViewAsType fails at bind time if a view is missing or
 * of another type. unbind nulls every field and drops the target, and a second call throws.
 */
package com.lansator.bst.biz.worldCup.data.shooter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class WorldCupDataShooterID$ShooterHolder_ViewBinding implements Unbinder {
  private WorldCupDataShooterID.ShooterHolder target;

  @UiThread
  public WorldCupDataShooterID$ShooterHolder_ViewBinding(WorldCupDataShooterID.ShooterHolder target,
      View source) {
    this.target = target;

    target.mRankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'mRankTv'", TextView.class);
    // img_iv must be a CircleImageView in this layout, while the team row uses the same id for a
    // plain ImageView.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mNationalityTv = Utils.findRequiredViewAsType(source, R.id.nationality_tv, "field 'mNationalityTv'", TextView.class);
    target.mShootTv = Utils.findRequiredViewAsType(source, R.id.shoot_tv, "field 'mShootTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorldCupDataShooterID.ShooterHolder target = this.target;
    // Guards against unbinding twice, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankTv = null;
    target.mImgIv = null;
    target.mNameTv = null;
    target.mNationalityTv = null;
    target.mShootTv = null;
  }
}
