/*
 * Binds the five views of a MessageAllItemDelegate.ItemHolder by id from its item layout and
 * clears them again on unbind.
 */
package com.lansator.bst.biz.message.all.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MessageAllItemDelegate$ItemHolder_ViewBinding implements Unbinder {
  private MessageAllItemDelegate.ItemHolder target;

  @UiThread
  public MessageAllItemDelegate$ItemHolder_ViewBinding(MessageAllItemDelegate.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has another
    // type; the quoted field name goes into that error message.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mMsgCountTv = Utils.findRequiredViewAsType(source, R.id.msg_count_tv, "field 'mMsgCountTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAllItemDelegate.ItemHolder target = this.target;
    // unbind works once: target is cleared first, so a second call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping references to the views after unbinding.
    target.mIconIv = null;
    target.mMsgCountTv = null;
    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mDescTv = null;
  }
}
