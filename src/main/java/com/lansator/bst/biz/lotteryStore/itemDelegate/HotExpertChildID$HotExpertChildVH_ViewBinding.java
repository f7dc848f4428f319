/*
 * Binds the six view fields of the expert card holder to views in its inflated layout and later
 * clears them. The constructor looks up each id under the source view and casts it to the field's
 * type. The unbind method releases those references once.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the target only between construction and unbind. The null check in unbind relies on that.
 */
public class HotExpertChildID$HotExpertChildVH_ViewBinding implements Unbinder {
  private HotExpertChildID.HotExpertChildVH target;

  @UiThread
  public HotExpertChildID$HotExpertChildVH_ViewBinding(HotExpertChildID.HotExpertChildVH target,
      View source) {
    this.target = target;

    // The quoted field name goes into the exception ButterKnife throws when the id is missing from
    // the layout or has another type.
    target.expertHeaderIv = Utils.findRequiredViewAsType(source, R.id.expert_header_iv, "field 'expertHeaderIv'", CircularImageView.class);
    target.expertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'expertNameTv'", TextView.class);
    target.expertDescTv = Utils.findRequiredViewAsType(source, R.id.expert_desc_tv, "field 'expertDescTv'", TextView.class);
    target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
    target.newGifView = Utils.findRequiredViewAsType(source, R.id.new_gif_view, "field 'newGifView'", GifImageView.class);
    target.redDotTv = Utils.findRequiredViewAsType(source, R.id.red_dot_tv, "field 'redDotTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotExpertChildID.HotExpertChildVH target = this.target;
    // A second unbind fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so that any later call hits the check above.
    this.target = null;

    target.expertHeaderIv = null;
    target.expertNameTv = null;
    target.expertDescTv = null;
    target.winInfoTv = null;
    target.newGifView = null;
    target.redDotTv = null;
  }
}
