/*
 * Connects the nine views of a red-packet chat row to a DKChatRoomAdapter.RedPacketHolder and
 * clears them again. It follows the same rules as the ChatHolder binding: construct on the UI
 * thread, then unbind once. The avatar, name and three label ids are the same ids the ChatHolder
 * binding looks up.
 */
package com.lansator.sportsapp.biz.dklivechatpage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DKChatRoomAdapter$RedPacketHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. It stays non-null until unbind.
   */
  private DKChatRoomAdapter.RedPacketHolder target;

  /**
   * Each lookup throws IllegalStateException, naming the field, if source has no view with that id
   * or the view has the wrong class.
   */
  @UiThread
  public DKChatRoomAdapter$RedPacketHolder_ViewBinding(DKChatRoomAdapter.RedPacketHolder target,
      View source) {
    this.target = target;

    target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_user_avatar_iv, "field 'userAvatarIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_user_name_tv, "field 'userNameTv'", TextView.class);
    target.redPacketIv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_red_packet_iv, "field 'redPacketIv'", ImageView.class);
    target.redDesc1Tv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_red_desc1_tv, "field 'redDesc1Tv'", TextView.class);
    target.redDesc2Tv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_red_desc2_tv, "field 'redDesc2Tv'", TextView.class);
    // The layout must declare this container as a RelativeLayout. ChatHolder's containers are
    // LinearLayout and FrameLayout.
    target.redLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_red_packet_layout, "field 'redLayout'", RelativeLayout.class);
    target.anchorLabelTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_anchor_label_tv, "field 'anchorLabelTv'", TextView.class);
    target.expertLabelTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_expert_label_tv, "field 'expertLabelTv'", TextView.class);
    target.smartLabelTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_smart_label_tv, "field 'smartLabelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DKChatRoomAdapter.RedPacketHolder target = this.target;
    // This throws on a repeated unbind, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all nine holder fields, so the holder stops referencing the row's views.
    target.userAvatarIv = null;
    target.userNameTv = null;
    target.redPacketIv = null;
    target.redDesc1Tv = null;
    target.redDesc2Tv = null;
    target.redLayout = null;
    target.anchorLabelTv = null;
    target.expertLabelTv = null;
    target.smartLabelTv = null;
  }
}
