/*
 * Connects the image, title, tag and time fields of a BallNewsItemDelegate.NewsHolder to views
 * found by id in the item view, and clears them on unbind. Each lookup throws if the view is
 * missing or is of another class, and unbind throws if called a second time.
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

public class BallNewsItemDelegate$NewsHolder_ViewBinding implements Unbinder {
  private BallNewsItemDelegate.NewsHolder holder;

  @UiThread
  public BallNewsItemDelegate$NewsHolder_ViewBinding(BallNewsItemDelegate.NewsHolder holder,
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
    BallNewsItemDelegate.NewsHolder holder = this.holder;
    // The holder reference is cleared by the first unbind, so a repeat call lands here.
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
