/*
 * Attaches an ItemHolder to its layout by finding the title text and icon views by id and storing
 * them in the holder; unbind nulls both fields and the held reference, so the holder no longer
 * points at those views.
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

public class VipWorldColumnItemDelegate$ItemHolder_ViewBinding implements Unbinder {
  private VipWorldColumnItemDelegate.ItemHolder target;

  @UiThread
  public VipWorldColumnItemDelegate$ItemHolder_ViewBinding(
      VipWorldColumnItemDelegate.ItemHolder target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipWorldColumnItemDelegate.ItemHolder target = this.target;
    // Calling unbind twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mIconIv = null;
  }
}
