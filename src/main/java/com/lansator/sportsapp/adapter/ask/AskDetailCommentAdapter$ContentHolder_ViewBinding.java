/*
 * Connects the four view fields of AskDetailCommentAdapter.ContentHolder to views found by id in
 * an inflated comment row, and sets them back to null on unbind. Each lookup is required, so a
 * missing view or one of the wrong class makes the constructor fail with a message naming the
 * field.
 */
package com.lansator.sportsapp.adapter.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class AskDetailCommentAdapter$ContentHolder_ViewBinding implements Unbinder {
  private AskDetailCommentAdapter.ContentHolder target;

  @UiThread
  public AskDetailCommentAdapter$ContentHolder_ViewBinding(AskDetailCommentAdapter.ContentHolder target,
      View source) {
    this.target = target;

    target.commentTv = Utils.findRequiredViewAsType(source, R.id.ask_detail_comment_tv, "field 'commentTv'", TextView.class);
    target.commentLikeTv = Utils.findRequiredViewAsType(source, R.id.ask_detail_comment_like_tv, "field 'commentLikeTv'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.ask_detail_comment_root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.ask_detail_comment_divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AskDetailCommentAdapter.ContentHolder target = this.target;
    // A second unbind finds target already null and throws, so repeated calls fail instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentTv = null;
    target.commentLikeTv = null;
    target.rootLayout = null;
    target.divider = null;
  }
}
