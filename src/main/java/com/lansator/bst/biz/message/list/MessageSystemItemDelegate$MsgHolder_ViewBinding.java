/*
 * Binds the six views of a MessageSystemItemDelegate.MsgHolder by id, and clears them again.
 * mDotView is looked up as a plain View; the others are cast to ImageView or TextView, and any
 * lookup fails when its id is absent. unbind empties the fields and the target, so only the first
 * call succeeds and later calls throw IllegalStateException.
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

public class MessageSystemItemDelegate$MsgHolder_ViewBinding implements Unbinder {
  private MessageSystemItemDelegate.MsgHolder target;

  @UiThread
  public MessageSystemItemDelegate$MsgHolder_ViewBinding(
      MessageSystemItemDelegate.MsgHolder target, View source) {
    this.target = target;

    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mDotView = Utils.findRequiredView(source, R.id.dot_view, "field 'mDotView'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSystemItemDelegate.MsgHolder target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mDotView = null;
    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mDescTv = null;
    target.mContentTv = null;
  }
}
