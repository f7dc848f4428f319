/*
 * Connects the image, title, tag and time fields of a BallNewsImgItemDelegate.NewsHolder to views
 * found by id in the item view, and clears them again on unbind. Each lookup also checks the
 * view's type and throws if the view is missing or of another class, so a layout mismatch fails
 * when the holder is created rather than when it is bound.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BallNewsImgItemDelegate$NewsHolder_ViewBinding implements Unbinder {
  private BallNewsImgItemDelegate.NewsHolder holder;

  @UiThread
  public BallNewsImgItemDelegate$NewsHolder_ViewBinding(BallNewsImgItemDelegate.NewsHolder holder,
      View source) {
    this.holder = holder;

    holder.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    holder.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    holder.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    holder.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BallNewsImgItemDelegate.NewsHolder holder = this.holder;
    // A second unbind throws, because the first call cleared the holder reference.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.imgIv = null;
    holder.titleTv = null;
    holder.tagTv = null;
    holder.timeTv = null;
  }
}
