/*
 * Attaches the view fields of a red-packet row holder to views found by id in the row, and
 * detaches them on unbind. The avatar, the three label texts and the user name use the same ids as
 * the chat-row binding, so both row layouts must define them. The remaining ids belong only to the
 * red-packet block. The avatar lands in a field named userLogoIv rather than userAvatarIv.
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

public class DKMainRoomAdapter$RedPacketHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind relies on this to reject a second call.
   */
  private DKMainRoomAdapter.RedPacketHolder target;

  @UiThread
  public DKMainRoomAdapter$RedPacketHolder_ViewBinding(DKMainRoomAdapter.RedPacketHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this lookup throw with the field name in the
    // message.
    target.userLogoIv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_user_logo_iv, "field 'userLogoIv'", ImageView.class);
    target.anchorLabelTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_anchor_label_tv, "field 'anchorLabelTv'", TextView.class);
    target.expertLabelTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_expert_label_tv, "field 'expertLabelTv'", TextView.class);
    target.smartLabelTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_smart_label_tv, "field 'smartLabelTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_user_name_tv, "field 'userNameTv'", TextView.class);
    target.redPacketIv = Utils.findRequiredViewAsType(source, R.id.dk_main_room_red_packet_iv, "field 'redPacketIv'", ImageView.class);
    target.redDesc1Tv = Utils.findRequiredViewAsType(source, R.id.dk_main_room_red_desc1_tv, "field 'redDesc1Tv'", TextView.class);
    target.redDesc2Tv = Utils.findRequiredViewAsType(source, R.id.dk_main_room_red_desc2_tv, "field 'redDesc2Tv'", TextView.class);
    target.redLayout = Utils.findRequiredViewAsType(source, R.id.dk_main_room_red_packet_layout, "field 'redLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DKMainRoomAdapter.RedPacketHolder target = this.target;
    // Throws on a second unbind because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor's assignments one for one.
    target.userLogoIv = null;
    target.anchorLabelTv = null;
    target.expertLabelTv = null;
    target.smartLabelTv = null;
    target.userNameTv = null;
    target.redPacketIv = null;
    target.redDesc1Tv = null;
    target.redDesc2Tv = null;
    target.redLayout = null;
  }
}
