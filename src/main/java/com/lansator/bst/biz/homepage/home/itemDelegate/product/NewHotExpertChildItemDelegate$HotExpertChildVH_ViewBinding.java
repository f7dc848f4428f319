/*
 * Fills the expert child holder's view fields from its inflated row by id, checking each view
 * against its declared type. unbind empties them all, so the holder no longer refers to the row's
 * views.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class NewHotExpertChildItemDelegate$HotExpertChildVH_ViewBinding implements Unbinder {
  private NewHotExpertChildItemDelegate.HotExpertChildVH target;

  @UiThread
  public NewHotExpertChildItemDelegate$HotExpertChildVH_ViewBinding(
      NewHotExpertChildItemDelegate.HotExpertChildVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id is in the layout or if the view has
    // another type. The quoted field name appears in that error message.
    target.expertLogoIv = Utils.findRequiredViewAsType(source, R.id.expert_logo_iv, "field 'expertLogoIv'", CircularImageView.class);
    target.expertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'expertNameTv'", TextView.class);
    target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
    target.expertIntroTv = Utils.findRequiredViewAsType(source, R.id.expert_intro_tv, "field 'expertIntroTv'", TextView.class);
    target.lookTv = Utils.findRequiredViewAsType(source, R.id.look_tv, "field 'lookTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHotExpertChildItemDelegate.HotExpertChildVH target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expertLogoIv = null;
    target.expertNameTv = null;
    target.winInfoTv = null;
    target.expertIntroTv = null;
    target.lookTv = null;
  }
}
