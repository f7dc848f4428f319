/*
 * Fills the eight view fields of a CommentHolder from the inflated comment row, and clears them
 * again in unbind. Each lookup fails at bind time if its id is missing from the layout or the view
 * has another type. The field name string appears in that error message. The binding holds the
 * target only until unbind runs, and unbind can succeed only once.
 */
package com.lansator.bst.biz.homepage.column.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class CommentItemDelegate$CommentHolder_ViewBinding implements Unbinder {
  private CommentItemDelegate.CommentHolder target;

  @UiThread
  public CommentItemDelegate$CommentHolder_ViewBinding(CommentItemDelegate.CommentHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and checks its class, so a layout change to the
    // view type fails here rather than at a later cast.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.userTv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'userTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'likeTv'", TextView.class);
    target.replyUserTv = Utils.findRequiredViewAsType(source, R.id.reply_user_tv, "field 'replyUserTv'", TextView.class);
    target.replyContentTv = Utils.findRequiredViewAsType(source, R.id.reply_content_tv, "field 'replyContentTv'", TextView.class);
    target.replyLayout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'replyLayout'", LinearLayout.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentItemDelegate.CommentHolder target = this.target;
    // A second unbind throws, because the target reference was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared. The holder's views can then be
    // collected, and a later unbind is detected.
    this.target = null;

    target.logoIv = null;
    target.userTv = null;
    target.dateTv = null;
    target.likeTv = null;
    target.replyUserTv = null;
    target.replyContentTv = null;
    target.replyLayout = null;
    target.contentTv = null;
  }
}
