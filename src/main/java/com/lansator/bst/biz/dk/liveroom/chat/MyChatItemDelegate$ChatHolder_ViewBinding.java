/*
 * Connects the view fields of MyChatItemDelegate.ChatHolder to the views of an inflated
 * item_dk_chat_my row, and disconnects them again. ButterKnife.bind in the holder's constructor
 * finds this class by name and runs this constructor, which looks up each field's view by id;
 * unbind later clears them.
 */
package com.lansator.bst.biz.dk.liveroom.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MyChatItemDelegate$ChatHolder_ViewBinding implements Unbinder {
  private MyChatItemDelegate.ChatHolder holder;

  @UiThread
  public MyChatItemDelegate$ChatHolder_ViewBinding(MyChatItemDelegate.ChatHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from the row or
    // the view is not of the given class, and it puts the quoted field name into that message.
    holder.avatarIv = Utils.findRequiredViewAsType(source, R.id.user_avatar_iv, "field 'avatarIv'", ImageView.class);
    holder.gradeTv = Utils.findRequiredViewAsType(source, R.id.user_grade_tv, "field 'gradeTv'", TextView.class);
    holder.nameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'nameTv'", TextView.class);
    holder.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    holder.contentTv = Utils.findRequiredViewAsType(source, R.id.chat_content_tv, "field 'contentTv'", TextView.class);
    holder.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    holder.redPacketLayout = Utils.findRequiredViewAsType(source, R.id.red_packet_layout, "field 'redPacketLayout'", LinearLayout.class);
    holder.redDesc1Tv = Utils.findRequiredViewAsType(source, R.id.red_desc1_tv, "field 'redDesc1Tv'", TextView.class);
    holder.redDesc2Tv = Utils.findRequiredViewAsType(source, R.id.red_desc2_tv, "field 'redDesc2Tv'", TextView.class);
    holder.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChatItemDelegate.ChatHolder holder = this.holder;
    // Because this.holder is cleared below, a second unbind is rejected here instead of being
    // silently ignored.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    // Nulling every field drops the holder's references to the row's views.
    holder.avatarIv = null;
    holder.gradeTv = null;
    holder.nameTv = null;
    holder.timeTv = null;
    holder.contentTv = null;
    holder.imgIv = null;
    holder.redPacketLayout = null;
    holder.redDesc1Tv = null;
    holder.redDesc2Tv = null;
    holder.contentLayout = null;
  }
}
