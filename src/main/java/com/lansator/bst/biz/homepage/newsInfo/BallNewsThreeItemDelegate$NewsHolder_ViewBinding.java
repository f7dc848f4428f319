/*
 * Connects a three-image news row to its holder. The constructor looks up four views by id and
 * stores them in the holder's fields, and unbind nulls those fields again; unbind may run only
 * once.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BallNewsThreeItemDelegate$NewsHolder_ViewBinding implements Unbinder {
  private BallNewsThreeItemDelegate.NewsHolder target;

  @UiThread
  public BallNewsThreeItemDelegate$NewsHolder_ViewBinding(BallNewsThreeItemDelegate.NewsHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type; the
    // quoted text names the field in that error.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BallNewsThreeItemDelegate.NewsHolder target = this.target;
    // The target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mListRv = null;
    target.mTagTv = null;
    target.mTimeTv = null;
  }
}
