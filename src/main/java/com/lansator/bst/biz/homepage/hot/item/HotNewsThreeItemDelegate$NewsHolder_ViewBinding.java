/*
 * Fills the three-image holder's title, inner image grid, counts and tag fields from the item
 * view, and nulls them on unbind. It implements Unbinder directly because NewsHolder is a plain
 * ViewHolder with no cover image or play icon.
 */
package com.lansator.bst.biz.homepage.hot.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HotNewsThreeItemDelegate$NewsHolder_ViewBinding implements Unbinder {
  private HotNewsThreeItemDelegate.NewsHolder holder;

  @UiThread
  public HotNewsThreeItemDelegate$NewsHolder_ViewBinding(HotNewsThreeItemDelegate.NewsHolder holder, View source) {
    this.holder = holder;

    holder.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // list_rv must be a RecyclerView, since the NewsHolder constructor configures it right after
    // this binding runs.
    holder.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    holder.mViewerCountTv = Utils.findRequiredViewAsType(source, R.id.viewer_count_tv, "field 'mViewerCountTv'", TextView.class);
    holder.mCommentCountTv = Utils.findRequiredViewAsType(source, R.id.comment_count_tv, "field 'mCommentCountTv'", TextView.class);
    holder.mTagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotNewsThreeItemDelegate.NewsHolder holder = this.holder;
    // A null holder means unbind already ran, so a second call throws instead of passing silently.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTitleTv = null;
    holder.mListRv = null;
    holder.mViewerCountTv = null;
    holder.mCommentCountTv = null;
    holder.mTagTv = null;
  }
}
