/*
 * Connects a DiscoveryVideoItemID.VideoHolder to its row with ButterKnife, filling the image and
 * title fields by id. The holder handles its own clicks. unbind clears both fields and may run
 * only once.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DiscoveryVideoItemID$VideoHolder_ViewBinding implements Unbinder {
  private DiscoveryVideoItemID.VideoHolder target;

  @UiThread
  public DiscoveryVideoItemID$VideoHolder_ViewBinding(DiscoveryVideoItemID.VideoHolder target,
      View source) {
    this.target = target;

    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryVideoItemID.VideoHolder target = this.target;
    // A repeat call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mTitleTv = null;
  }
}
