/*
 * Connects a ViewHolderLeft's avatar and message fields to views found in a row, and clears them
 * on unbind. Both lookups require the view to exist with the stated type, or binding fails. unbind
 * works once; a second call throws because target is already null.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class ChatRoomMsgAdapter$ViewHolderLeft_ViewBinding implements Unbinder {
  private ChatRoomMsgAdapter.ViewHolderLeft target;

  @UiThread
  public ChatRoomMsgAdapter$ViewHolderLeft_ViewBinding(ChatRoomMsgAdapter.ViewHolderLeft target,
      View source) {
    this.target = target;

    target.ibLogin = Utils.findRequiredViewAsType(source, R.id.ib_login, "field 'ibLogin'", CircleImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomMsgAdapter.ViewHolderLeft target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind fail fast.
    this.target = null;

    target.ibLogin = null;
    target.tvMsg = null;
  }
}
