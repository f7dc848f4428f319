/*
 * Binds BasePublishDemo's view fields to views found by id in a layout and wires one click
 * handler, then undoes both on unbind. Either constructor runs on the UI thread and fills every
 * listed field on the target. The send-message view is also kept in this object so unbind can
 * detach its listener. unbind must come after construction and works only once, because it clears
 * the stored target before anything else.
 */
package com.evvevel.upload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

public class BasePublishDemo_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private BasePublishDemo target;

    /**
     * Kept only so unbind can remove the click listener, since the target's field pointing at the
     * same view is nulled there.
     */
    private View sendMessageView;

    @UiThread
    public BasePublishDemo_ViewBinding(BasePublishDemo target) {
        // Looks views up from the target window's decor view, so the layout must already be on the
        // window when this runs, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BasePublishDemo_ViewBinding(final BasePublishDemo target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or the view has another type. The
        // quoted text names the field in that error, so a layout change that drops an id fails
        // here at bind time.
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.llAudioLayout = Utils.findRequiredViewAsType(source, R.id.ll_audio_layout, "field 'llAudioLayout'", LinearLayout.class);
        target.llAudioContrlStart = Utils.findRequiredViewAsType(source, R.id.ll_audio_contrl_start, "field 'llAudioContrlStart'", LinearLayout.class);
        target.llAudioContrlIcon = Utils.findRequiredViewAsType(source, R.id.tv_audio_contrl_icon, "field 'llAudioContrlIcon'", ImageView.class);
        target.llAudioContrlNotice = Utils.findRequiredViewAsType(source, R.id.tv_audio_contrl_notice, "field 'llAudioContrlNotice'", TextView.class);
        target.playCenterBg = Utils.findRequiredViewAsType(source, R.id.play_center_bg, "field 'playCenterBg'", RotateCircleImageView.class);
        target.rlSendTrolLayout = Utils.findRequiredViewAsType(source, R.id.rl_send_trol, "field 'rlSendTrolLayout'", RelativeLayout.class);
        // Found once and used for both the field and the click listener; the description names
        // both uses so a missing view reports both.
        view = Utils.findRequiredView(source, R.id.iv_send_message, "field 'ivSendMessage' and method 'onClick'");
        target.ivSendMessage = Utils.castView(view, R.id.iv_send_message, "field 'ivSendMessage'", ImageView.class);
        sendMessageView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to the target's
        // onClick, which receives the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.dvChatLayout = Utils.findRequiredViewAsType(source, R.id.dv_chat_layout, "field 'dvChatLayout'", ChatRoomFrameLayout.class);
        target.tvBtLike = Utils.findRequiredViewAsType(source, R.id.tv_bt_like, "field 'tvBtLike'", ImageView.class);
        target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
        target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_rootView, "field 'rlRootView'", RelativeLayout.class);
        target.ivUserFinish = Utils.findRequiredViewAsType(source, R.id.iv_user_finish, "field 'ivUserFinish'", CircleImageView.class);
        target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name_finash, "field 'tvOwnerName'", TextView.class);
        target.txtUsersNum = Utils.findRequiredViewAsType(source, R.id.txt_users_num, "field 'txtUsersNum'", TextView.class);
        target.liCashlayout = Utils.findRequiredViewAsType(source, R.id.li_cash_layout, "field 'liCashlayout'", LinearLayout.class);
        target.tvCashV = Utils.findRequiredViewAsType(source, R.id.tv_cash_v, "field 'tvCashV'", TextView.class);
        target.periscopeLayout = Utils.findRequiredViewAsType(source, R.id.periscope, "field 'periscopeLayout'", PeriscopeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasePublishDemo target = this.target;
        // A second call throws here; clearing this.target before the fields keeps that check
        // reliable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.llAudioLayout = null;
        target.llAudioContrlStart = null;
        target.llAudioContrlIcon = null;
        target.llAudioContrlNotice = null;
        target.playCenterBg = null;
        target.rlSendTrolLayout = null;
        target.ivSendMessage = null;
        target.dvChatLayout = null;
        target.tvBtLike = null;
        target.ivGif = null;
        target.rlRootView = null;
        target.ivUserFinish = null;
        target.tvOwnerName = null;
        target.txtUsersNum = null;
        target.liCashlayout = null;
        target.tvCashV = null;
        target.periscopeLayout = null;

        // Detaching the listener stops the view from holding the anonymous class, which captures
        // target.
        sendMessageView.setOnClickListener(null);
        sendMessageView = null;
    }
}
