/*
 * Wires the logo image and the name text of a section-title holder from its inflated row, and
 * clears both on unbind. Each lookup is required, so a row layout that lacks logo_iv or name_tv,
 * or holds a view of another type there, fails at construction with the quoted field name in the
 * message.
 */
package com.lansator.sportsapp.biz.onlinepage.chatroomtab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class LiveChatRoomAdapter$VerticalTitleTypeVH_ViewBinding implements Unbinder {
  private LiveChatRoomAdapter.VerticalTitleTypeVH target;

  @UiThread
  public LiveChatRoomAdapter$VerticalTitleTypeVH_ViewBinding(
      LiveChatRoomAdapter.VerticalTitleTypeVH target, View source) {
    this.target = target;

    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChatRoomAdapter.VerticalTitleTypeVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind call throw.
    this.target = null;

    target.logoIv = null;
    target.nameTv = null;
  }
}
