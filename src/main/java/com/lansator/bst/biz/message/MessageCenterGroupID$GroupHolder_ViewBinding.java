/*
 * Connects a GroupHolder to the five views of one group item. The constructor looks up each view
 * by id, casts it and stores it in the holder's field, and fails with that field's name in the
 * message when a view is missing or of the wrong type. unbind clears those fields and the stored
 * holder.
 */
package com.lansator.bst.biz.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MessageCenterGroupID$GroupHolder_ViewBinding implements Unbinder {
  private MessageCenterGroupID.GroupHolder target;

  @UiThread
  public MessageCenterGroupID$GroupHolder_ViewBinding(MessageCenterGroupID.GroupHolder target,
      View source) {
    this.target = target;

    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'mNumTv'", TextView.class);
    target.mMsgCountTv = Utils.findRequiredViewAsType(source, R.id.msg_count_tv, "field 'mMsgCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterGroupID.GroupHolder target = this.target;
    // target is cleared below, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mTitleTv = null;
    target.mDescTv = null;
    target.mNumTv = null;
    target.mMsgCountTv = null;
  }
}
