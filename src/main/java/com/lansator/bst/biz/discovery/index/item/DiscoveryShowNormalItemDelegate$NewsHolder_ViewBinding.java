/*
 * Binds the four view fields of a NewsHolder holder by resource id, cast to each field's type, and
 * nulls them again on unbind. The constructor runs when the holder calls ButterKnife.bind, so a
 * missing id or a wrong view type fails when the holder is created. Unbind clears the target first
 * and throws on a second call.
 */
package com.lansator.bst.biz.discovery.index.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DiscoveryShowNormalItemDelegate$NewsHolder_ViewBinding implements Unbinder {
  private DiscoveryShowNormalItemDelegate.NewsHolder target;

  @UiThread
  public DiscoveryShowNormalItemDelegate$NewsHolder_ViewBinding(
      DiscoveryShowNormalItemDelegate.NewsHolder target, View source) {
    this.target = target;

    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mReadCountTv = Utils.findRequiredViewAsType(source, R.id.read_count_tv, "field 'mReadCountTv'", TextView.class);
    target.mSubtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitle_tv, "field 'mSubtitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryShowNormalItemDelegate.NewsHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mTitleTv = null;
    target.mReadCountTv = null;
    target.mSubtitleTv = null;
  }
}
