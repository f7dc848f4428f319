/*
 * Binds the six views of a MessageServiceItemDelegate.GroupHolder from its row view by id, and
 * clears them again. The constructor fills the holder's fields and fails when a required id is
 * missing or holds the wrong view type. unbind nulls every field and the stored target, so it
 * works once and a second call throws IllegalStateException.
 */
package com.lansator.bst.biz.message.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MessageServiceItemDelegate$GroupHolder_ViewBinding implements Unbinder {
  private MessageServiceItemDelegate.GroupHolder target;

  @UiThread
  public MessageServiceItemDelegate$GroupHolder_ViewBinding(
      MessageServiceItemDelegate.GroupHolder target, View source) {
    this.target = target;

    // The quoted field name is what the lookup failure reports when the id is absent from the
    // layout.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mMsgCountTv = Utils.findRequiredViewAsType(source, R.id.msg_count_tv, "field 'mMsgCountTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageServiceItemDelegate.GroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind stops at the null check above.
    this.target = null;

    target.mIconIv = null;
    target.mMsgCountTv = null;
    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mDescTv = null;
    target.mContentTv = null;
  }
}
