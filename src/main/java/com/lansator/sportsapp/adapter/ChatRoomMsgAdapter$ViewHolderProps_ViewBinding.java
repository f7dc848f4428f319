/*
 * Connects a ViewHolderProps's avatar, name, description and picture fields to views found in a
 * gift row, and clears them on unbind. Each lookup requires the view to exist with the stated
 * type, and the description string names the field in the failure message. unbind works once and
 * throws on a second call.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class ChatRoomMsgAdapter$ViewHolderProps_ViewBinding implements Unbinder {
  private ChatRoomMsgAdapter.ViewHolderProps target;

  @UiThread
  public ChatRoomMsgAdapter$ViewHolderProps_ViewBinding(ChatRoomMsgAdapter.ViewHolderProps target,
      View source) {
    this.target = target;

    target.ibLogin = Utils.findRequiredViewAsType(source, R.id.ib_login, "field 'ibLogin'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomMsgAdapter.ViewHolderProps target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so the check above catches any repeat call.
    this.target = null;

    target.ibLogin = null;
    target.tvName = null;
    target.tvDesc = null;
    target.ivPic = null;
  }
}
