/*
 * Assigns the six shared hot-news view fields of a holder from its item view and nulls them on
 * unbind. It is also the base of the big-image binding, which calls this constructor first and
 * this unbind last.
 */
package com.lansator.bst.biz.homepage.hot.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HotNewsNewsHolder_ViewBinding implements Unbinder {
  private HotNewsNewsHolder holder;

  @UiThread
  public HotNewsNewsHolder_ViewBinding(HotNewsNewsHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing or the view has another class, so every layout used
    // with this holder must contain all six ids.
    holder.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    holder.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    holder.mViewerCountTv = Utils.findRequiredViewAsType(source, R.id.viewer_count_tv, "field 'mViewerCountTv'", TextView.class);
    holder.mCommentCountTv = Utils.findRequiredViewAsType(source, R.id.comment_count_tv, "field 'mCommentCountTv'", TextView.class);
    holder.mTagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagTv'", TextView.class);
    holder.mPlayIv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'mPlayIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotNewsNewsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTitleTv = null;
    holder.mImgIv = null;
    holder.mViewerCountTv = null;
    holder.mCommentCountTv = null;
    holder.mTagTv = null;
    holder.mPlayIv = null;
  }
}
