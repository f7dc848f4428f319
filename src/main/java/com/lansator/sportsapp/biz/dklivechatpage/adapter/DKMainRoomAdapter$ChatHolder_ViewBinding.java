/*
 * Binds a chat-row holder's view fields to child views of an inflated row, and later clears them.
 * The constructor looks up each id under the given source view, checks its type and stores it on
 * the target holder. unbind then nulls the same fields so the holder no longer references those
 * views. The two calls must happen in that order, and unbind may run only once, because a second
 * call finds the target already cleared and throws.
 */
package com.lansator.sportsapp.biz.dklivechatpage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.mediaplayer.DKVideoView;

public class DKMainRoomAdapter$ChatHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set in the constructor and reset to null by unbind, which is how a
   * repeated unbind is detected.
   */
  private DKMainRoomAdapter.ChatHolder target;

  @UiThread
  public DKMainRoomAdapter$ChatHolder_ViewBinding(DKMainRoomAdapter.ChatHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: if an id is missing under source or the found view is not of the
    // stated class, findRequiredViewAsType throws, and the quoted field name in its message shows
    // which field failed.
    target.mChatContentLayout = Utils.findRequiredViewAsType(source, R.id.chat_content_layout, "field 'mChatContentLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_user_logo_iv, "field 'userAvatarIv'", ImageView.class);
    target.anchorLabelTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_anchor_label_tv, "field 'anchorLabelTv'", TextView.class);
    target.expertLabelTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_expert_label_tv, "field 'expertLabelTv'", TextView.class);
    target.smartLabelTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_smart_label_tv, "field 'smartLabelTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_user_name_tv, "field 'userNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_time_tv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_content_tv, "field 'contentTv'", TextView.class);
    target.chatImgIv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_img_iv, "field 'chatImgIv'", ImageView.class);
    target.replyLayout = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_reply_layout, "field 'replyLayout'", LinearLayout.class);
    target.replyUserNameTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_reply_user_name_tv, "field 'replyUserNameTv'", TextView.class);
    target.replyContentTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_reply_content_tv, "field 'replyContentTv'", TextView.class);
    target.replyImgIv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_reply_img_iv, "field 'replyImgIv'", ImageView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_video_layout, "field 'videoLayout'", FrameLayout.class);
    // The view at this id must be a DKVideoView or a subclass for the type check to pass; a plain
    // video element in the layout would throw here.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_video_view, "field 'videoView'", DKVideoView.class);
    target.videoCoverIv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_video_cover_iv, "field 'videoCoverIv'", ImageView.class);
    target.videoPlayBtn = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_video_play_btn, "field 'videoPlayBtn'", ImageButton.class);
    target.videoLoadingPb = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_video_loading_pb, "field 'videoLoadingPb'", ProgressBar.class);
    target.audioTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_audio_tv, "field 'audioTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the lines below can still reach the holder.
    DKMainRoomAdapter.ChatHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the null check above instead of
    // clearing again.
    this.target = null;

    // Each field the constructor assigned is nulled here, so a field added to one list must also
    // be added to the other.
    target.mChatContentLayout = null;
    target.contentLayout = null;
    target.userAvatarIv = null;
    target.anchorLabelTv = null;
    target.expertLabelTv = null;
    target.smartLabelTv = null;
    target.userNameTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.chatImgIv = null;
    target.replyLayout = null;
    target.replyUserNameTv = null;
    target.replyContentTv = null;
    target.replyImgIv = null;
    target.videoLayout = null;
    target.videoView = null;
    target.videoCoverIv = null;
    target.videoPlayBtn = null;
    target.videoLoadingPb = null;
    target.audioTv = null;
  }
}
