/*
 * Connects the views of one chat-message row to the fields of a DKChatRoomAdapter.ChatHolder, and
 * later disconnects them. The constructor finds nineteen views by resource id inside the given row
 * view and stores each one in a holder field. unbind drops the holder reference and sets every one
 * of those fields back to null. The binding must be built before it is unbound, and unbind may
 * succeed only once.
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

public class DKChatRoomAdapter$ChatHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. It is non-null from construction until unbind, and a null
   * value here marks the binding as already cleared.
   */
  private DKChatRoomAdapter.ChatHolder target;

  /**
   * This must run on the UI thread. Each findRequiredViewAsType call searches source for the id.
   * Under ButterKnife it throws IllegalStateException, quoting the field text, if the view is
   * missing or has the wrong class. A layout that lacks any of these ids therefore fails here,
   * when the holder is created.
   */
  @UiThread
  public DKChatRoomAdapter$ChatHolder_ViewBinding(DKChatRoomAdapter.ChatHolder target, View source) {
    this.target = target;

    target.anchorLabelTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_anchor_label_tv, "field 'anchorLabelTv'", TextView.class);
    target.expertLabelTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_expert_label_tv, "field 'expertLabelTv'", TextView.class);
    target.smartLabelTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_smart_label_tv, "field 'smartLabelTv'", TextView.class);
    target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_user_avatar_iv, "field 'userAvatarIv'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_content_layout, "field 'contentLayout'", LinearLayout.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_user_name_tv, "field 'userNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_time_tv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_content_tv, "field 'contentTv'", TextView.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_img_iv, "field 'imgIv'", ImageView.class);
    target.replyUserNameTv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_reply_user_name_tv, "field 'replyUserNameTv'", TextView.class);
    target.replyContentTv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_reply_content_tv, "field 'replyContentTv'", TextView.class);
    target.replyImgIv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_reply_img_iv, "field 'replyImgIv'", ImageView.class);
    target.replyLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_reply_layout, "field 'replyLayout'", LinearLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_video_layout, "field 'videoLayout'", FrameLayout.class);
    // The view found at this id must be the app's DKVideoView or a subclass of it; a plain video
    // view fails the type check.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_video_view, "field 'videoView'", DKVideoView.class);
    target.videoCoverIv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_video_cover_iv, "field 'videoCoverIv'", ImageView.class);
    target.videoPlayBtn = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_video_play_btn, "field 'videoPlayBtn'", ImageButton.class);
    target.videoLoadingPb = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_video_loading_pb, "field 'videoLoadingPb'", ProgressBar.class);
    target.audioTv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_audio_tv, "field 'audioTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DKChatRoomAdapter.ChatHolder target = this.target;
    // A second call throws, because the first call already nulled target. Callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is copied into a local first, so the binding is marked cleared before the
    // fields are reset.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, even if the holder
    // itself lives on. Any holder code that reads these fields after unbind gets null.
    target.anchorLabelTv = null;
    target.expertLabelTv = null;
    target.smartLabelTv = null;
    target.userAvatarIv = null;
    target.contentLayout = null;
    target.userNameTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.imgIv = null;
    target.replyUserNameTv = null;
    target.replyContentTv = null;
    target.replyImgIv = null;
    target.replyLayout = null;
    target.videoLayout = null;
    target.videoView = null;
    target.videoCoverIv = null;
    target.videoPlayBtn = null;
    target.videoLoadingPb = null;
    target.audioTv = null;
  }
}
