/*
 * Binds the six view fields of a NewsHolder holder by looking up each required view by resource id
 * and casting it to the field's type, then nulls all six on unbind. This includes the image
 * container mImgFl, which the delegate never updates during a bind. The holder's ButterKnife.bind
 * call creates this object. Unbind may run once, and the second call throws IllegalStateException
 * because target is already null.
 */
package com.lansator.bst.biz.discovery.index.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DiscoveryShowSingleItemDelegate$NewsHolder_ViewBinding implements Unbinder {
  private DiscoveryShowSingleItemDelegate.NewsHolder target;

  @UiThread
  public DiscoveryShowSingleItemDelegate$NewsHolder_ViewBinding(
      DiscoveryShowSingleItemDelegate.NewsHolder target, View source) {
    this.target = target;

    // A missing img_fl id or a non-FrameLayout view makes this lookup throw when the holder is
    // created.
    target.mImgFl = Utils.findRequiredViewAsType(source, R.id.img_fl, "field 'mImgFl'", FrameLayout.class);
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mReadCountTv = Utils.findRequiredViewAsType(source, R.id.read_count_tv, "field 'mReadCountTv'", TextView.class);
    target.mSubtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitle_tv, "field 'mSubtitleTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryShowSingleItemDelegate.NewsHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgFl = null;
    target.mImgIv = null;
    target.mTitleTv = null;
    target.mReadCountTv = null;
    target.mSubtitleTv = null;
    target.mDescTv = null;
  }
}
