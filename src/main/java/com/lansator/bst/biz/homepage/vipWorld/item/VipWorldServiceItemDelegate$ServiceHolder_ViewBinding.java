/*
 * Finds the service card's background image, name and description views by id and stores them in
 * the ServiceHolder fields, failing at once if any view is missing or has the wrong type. unbind
 * clears those fields and may run only once. A second call throws IllegalStateException.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class VipWorldServiceItemDelegate$ServiceHolder_ViewBinding implements Unbinder {
  private VipWorldServiceItemDelegate.ServiceHolder target;

  @UiThread
  public VipWorldServiceItemDelegate$ServiceHolder_ViewBinding(VipWorldServiceItemDelegate.ServiceHolder target,
      View source) {
    this.target = target;

    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'mBgIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipWorldServiceItemDelegate.ServiceHolder target = this.target;
    // Nulling target first makes a repeated unbind fail loudly instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgIv = null;
    target.mNameTv = null;
    target.mDescTv = null;
  }
}
