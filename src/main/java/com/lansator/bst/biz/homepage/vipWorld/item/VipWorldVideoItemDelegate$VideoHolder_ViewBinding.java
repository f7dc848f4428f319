/*
 * Finds the video card's image and title views by id and stores them in the VideoHolder fields,
 * failing at once if either is missing. unbind clears them and may run only once.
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

public class VipWorldVideoItemDelegate$VideoHolder_ViewBinding implements Unbinder {
  private VipWorldVideoItemDelegate.VideoHolder target;

  @UiThread
  public VipWorldVideoItemDelegate$VideoHolder_ViewBinding(VipWorldVideoItemDelegate.VideoHolder target,
      View source) {
    this.target = target;

    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipWorldVideoItemDelegate.VideoHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mTitleTv = null;
  }
}
