/*
 * Binds the view fields of VideoActivity by id from the decor view or a given root, and clears
 * them again in unbind. Most fields use findRequiredViewAsType, which throws when an id is missing
 * or the view has another type. The send-message and gif views are also routed to target.onClick
 * through DebouncingOnClickListener, which drops repeat clicks that arrive before the next frame.
 * Their raw views are kept in two fields so that unbind can detach those listeners.
 */
package com.evvevel.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.PeriscopeLayout;
import com.lansator.sportsapp.widget.RotateCircleImageView;
import com.lansator.sportsapp.widget.chatroom.ChatRoomFrameLayout;
import com.selvalio.live.widget.UAspectFrameLayout;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the send-message view; viewGif
   * does the same for the gif view.
   */
  private View viewSendMessage;

  private View viewGif;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Uses the decor view as root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.liRoot = Utils.findRequiredViewAsType(source, R.id.li_root, "field 'liRoot'", LinearLayout.class);
    target.mPreviewContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mPreviewContainer'", UAspectFrameLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.llAudioLayout = Utils.findRequiredViewAsType(source, R.id.ll_audio_layout, "field 'llAudioLayout'", LinearLayout.class);
    target.playCenterBg = Utils.findRequiredViewAsType(source, R.id.play_center_bg, "field 'playCenterBg'", RotateCircleImageView.class);
    target.dvChatLayout = Utils.findRequiredViewAsType(source, R.id.dv_chat_layout, "field 'dvChatLayout'", ChatRoomFrameLayout.class);
    target.tvBtLike = Utils.findRequiredViewAsType(source, R.id.tv_bt_like, "field 'tvBtLike'", ImageView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_rootView, "field 'rlRootView'", RelativeLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.live_finish_container, "field 'mContainer'", ViewGroup.class);
    target.mCloseRecorderImgBtn = Utils.findRequiredViewAsType(source, R.id.img_bt_close_record, "field 'mCloseRecorderImgBtn'", ImageButton.class);
    target.mBackImgBtn = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'mBackImgBtn'", Button.class);
    target.img_bt_shere = Utils.findRequiredViewAsType(source, R.id.img_bt_shere, "field 'img_bt_shere'", ImageButton.class);
    target.mCameraToggleIv = Utils.findRequiredViewAsType(source, R.id.img_bt_switch_camera, "field 'mCameraToggleIv'", ImageView.class);
    target.mLampToggleIv = Utils.findRequiredViewAsType(source, R.id.img_bt_lamp, "field 'mLampToggleIv'", ImageView.class);
    target.ivUserFinish = Utils.findRequiredViewAsType(source, R.id.iv_user_finish, "field 'ivUserFinish'", CircleImageView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name_finash, "field 'tvOwnerName'", TextView.class);
    target.txtUsersNum = Utils.findRequiredViewAsType(source, R.id.txt_users_num, "field 'txtUsersNum'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tv_owner_name = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tv_owner_name'", TextView.class);
    target.rlSendTrolLayout = Utils.findRequiredViewAsType(source, R.id.rl_send_trol, "field 'rlSendTrolLayout'", RelativeLayout.class);
    // Found first as a plain View, so the same object can be cast into ivSendMessage and also kept
    // for its listener. The description string names both the field and the method in any error.
    view = Utils.findRequiredView(source, R.id.iv_send_message, "field 'ivSendMessage' and method 'onClick'");
    target.ivSendMessage = Utils.castView(view, R.id.iv_send_message, "field 'ivSendMessage'", ImageView.class);
    viewSendMessage = view;
    // The clicked view is passed on to the activity's onClick, the same path that iv_gif uses
    // below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gif, "field 'ivGif' and method 'onClick'");
    target.ivGif = Utils.castView(view, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    viewGif = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvlooksNumber = Utils.findRequiredViewAsType(source, R.id.tv_looks_number, "field 'tvlooksNumber'", TextView.class);
    target.periscopeLayout = Utils.findRequiredViewAsType(source, R.id.periscope, "field 'periscopeLayout'", PeriscopeLayout.class);
    target.liCashlayout = Utils.findRequiredViewAsType(source, R.id.li_cash_layout, "field 'liCashlayout'", LinearLayout.class);
    target.tvCashV = Utils.findRequiredViewAsType(source, R.id.tv_cash_v, "field 'tvCashV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // A second unbind throws, since target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liRoot = null;
    target.mPreviewContainer = null;
    target.titleLayout = null;
    target.llAudioLayout = null;
    target.playCenterBg = null;
    target.dvChatLayout = null;
    target.tvBtLike = null;
    target.rlRootView = null;
    target.mContainer = null;
    target.mCloseRecorderImgBtn = null;
    target.mBackImgBtn = null;
    target.img_bt_shere = null;
    target.mCameraToggleIv = null;
    target.mLampToggleIv = null;
    target.ivUserFinish = null;
    target.tvOwnerName = null;
    target.txtUsersNum = null;
    target.ivUser = null;
    target.tv_owner_name = null;
    target.rlSendTrolLayout = null;
    target.tvlooksNumber = null;
    target.periscopeLayout = null;
    target.liCashlayout = null;
    target.tvCashV = null;

    // Listeners are detached as well as fields cleared, so the two views no longer call into the
    // activity after unbind.
    viewSendMessage.setOnClickListener(null);
    viewSendMessage = null;
    viewGif.setOnClickListener(null);
    viewGif = null;
  }
}
