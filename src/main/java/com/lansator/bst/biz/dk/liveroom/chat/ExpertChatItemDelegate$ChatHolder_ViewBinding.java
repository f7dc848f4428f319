/*
 * Binds the views of an expert chat row to a holder and releases them again. The constructor looks
 * up each view by id and stores it in the matching holder field. unbind clears the target and
 * every field, and it may run only once per binding.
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

public class ExpertChatItemDelegate$ChatHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null to mark that the bindings are cleared.
   */
  private ExpertChatItemDelegate.ChatHolder target;

  @UiThread
  public ExpertChatItemDelegate$ChatHolder_ViewBinding(ExpertChatItemDelegate.ChatHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, with the quoted
    // field description in the message.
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
    ExpertChatItemDelegate.ChatHolder target = this.target;
    // A second unbind call finds target null and throws, so unbinding can happen only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping references to its views after unbinding.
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
