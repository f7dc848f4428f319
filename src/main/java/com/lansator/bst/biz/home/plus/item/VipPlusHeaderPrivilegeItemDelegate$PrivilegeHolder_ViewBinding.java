/*
 * Fills a VipPlusHeaderPrivilegeItemDelegate.PrivilegeHolder's icon, title, count and description
 * fields by looking up each required view by id and casting it; unbind nulls those fields. A view
 * missing from the layout makes construction throw, and a second unbind throws because target is
 * already null.
 */
package com.lansator.bst.biz.home.plus.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class VipPlusHeaderPrivilegeItemDelegate$PrivilegeHolder_ViewBinding implements Unbinder {
  private VipPlusHeaderPrivilegeItemDelegate.PrivilegeHolder target;

  @UiThread
  public VipPlusHeaderPrivilegeItemDelegate$PrivilegeHolder_ViewBinding(VipPlusHeaderPrivilegeItemDelegate.PrivilegeHolder target,
      View source) {
    this.target = target;

    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPlusHeaderPrivilegeItemDelegate.PrivilegeHolder target = this.target;
    // target doubles as the bound flag and is cleared before the fields, so a repeated call stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mTitleTv = null;
    target.mCountTv = null;
    target.mDescTv = null;
  }
}
