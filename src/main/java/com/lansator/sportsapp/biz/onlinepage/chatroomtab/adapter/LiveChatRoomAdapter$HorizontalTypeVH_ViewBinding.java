/*
 * Binds and clears the single cover image view of a horizontal chat-room holder. The constructor
 * looks up image1 in the inflated row and stores it on the holder, and unbind drops that reference
 * again.
 */
package com.lansator.sportsapp.biz.onlinepage.chatroomtab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class LiveChatRoomAdapter$HorizontalTypeVH_ViewBinding implements Unbinder {
  private LiveChatRoomAdapter.HorizontalTypeVH target;

  @UiThread
  public LiveChatRoomAdapter$HorizontalTypeVH_ViewBinding(LiveChatRoomAdapter.HorizontalTypeVH target,
      View source) {
    this.target = target;

    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChatRoomAdapter.HorizontalTypeVH target = this.target;
    // A second unbind finds target already null and fails instead of clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image1 = null;
  }
}
