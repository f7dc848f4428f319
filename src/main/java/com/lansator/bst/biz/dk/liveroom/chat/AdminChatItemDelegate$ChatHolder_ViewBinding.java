/*
 * Looks up eleven views in a ChatHolder's item view by id and assigns them to the holder's fields,
 * then clears the same eleven fields on unbind. Each lookup uses findRequiredViewAsType, which
 * throws if a view is absent or has another type, so the item layout must contain every id listed.
 * The binding keeps its target until unbind.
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

import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bst.widget.VideoPlayLayout;
import com.lansator.bstapplib.R;

public class AdminChatItemDelegate$ChatHolder_ViewBinding implements Unbinder {
  private AdminChatItemDelegate.ChatHolder target;

  @UiThread
  public AdminChatItemDelegate$ChatHolder_ViewBinding(AdminChatItemDelegate.ChatHolder target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message raised when this lookup fails.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.user_avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.chat_content_tv, "field 'contentTv'", TextView.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.audioPlayBtn = Utils.findRequiredViewAsType(source, R.id.audio_play_btn, "field 'audioPlayBtn'", NormalAudioPlayButton.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", VideoPlayLayout.class);
    target.redDesc1Tv = Utils.findRequiredViewAsType(source, R.id.red_desc1_tv, "field 'redDesc1Tv'", TextView.class);
    target.redDesc2Tv = Utils.findRequiredViewAsType(source, R.id.red_desc2_tv, "field 'redDesc2Tv'", TextView.class);
    target.redPacketLayout = Utils.findRequiredViewAsType(source, R.id.red_packet_layout, "field 'redPacketLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminChatItemDelegate.ChatHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails the null check above with
    // IllegalStateException.
    this.target = null;

    // Dropping these references means the holder no longer keeps the bound item views reachable
    // after unbind.
    target.avatarIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.imgIv = null;
    target.audioPlayBtn = null;
    target.videoLayout = null;
    target.redDesc1Tv = null;
    target.redDesc2Tv = null;
    target.redPacketLayout = null;
    target.contentLayout = null;
  }
}
