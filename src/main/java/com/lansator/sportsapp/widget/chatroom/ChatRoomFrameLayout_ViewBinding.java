/*
 * Looks up the two views ChatRoomFrameLayout marks with @BindView, assigns them to its fields, and
 * clears them again on unbind. ButterKnife.bind(this) in ChatRoomFrameLayout reaches this class.
 */
package com.lansator.sportsapp.widget.chatroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.FaceLayout;

public class ChatRoomFrameLayout_ViewBinding implements Unbinder {
  private ChatRoomFrameLayout target;

  @UiThread
  public ChatRoomFrameLayout_ViewBinding(ChatRoomFrameLayout target) {
    // The layout is its own view source, since the bound views are its inflated children.
    this(target, target);
  }

  @UiThread
  public ChatRoomFrameLayout_ViewBinding(ChatRoomFrameLayout target, View source) {
    this.target = target;

    target.mPullView = Utils.findRequiredViewAsType(source, R.id.m_pull_view, "field 'mPullView'", AbPullListView.class);
    target.sendFaceLayout = Utils.findRequiredViewAsType(source, R.id.send_face_layout, "field 'sendFaceLayout'", FaceLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomFrameLayout target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullView = null;
    target.sendFaceLayout = null;
  }
}
