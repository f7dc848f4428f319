/*
 * Connects an AudioHolder to its row layout: the constructor finds the image, title, description
 * and play views by id and stores them in the holder's fields, and unbind later nulls those fields
 * and drops the holder reference.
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

public class VipWorldAudioItemDelegate$AudioHolder_ViewBinding implements Unbinder {
  private VipWorldAudioItemDelegate.AudioHolder target;

  @UiThread
  public VipWorldAudioItemDelegate$AudioHolder_ViewBinding(
      VipWorldAudioItemDelegate.AudioHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is absent or has another type, so the layout must
    // contain all four views.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mPlayIv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'mPlayIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipWorldAudioItemDelegate.AudioHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mTitleTv = null;
    target.mDescTv = null;
    target.mPlayIv = null;
  }
}
