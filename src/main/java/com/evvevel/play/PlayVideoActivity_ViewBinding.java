/*
 * Binds the nine annotated view fields of PlayVideoActivity by id, looking them up in the window's
 * decor view unless a root view is given, and clears them again in unbind. Each lookup uses
 * findRequiredViewAsType, which throws when the id is missing or the view has another type, and
 * names the field in the message. videoView is not bound here, because the activity looks it up
 * itself.
 */
package com.evvevel.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RotateCircleImageView;
import com.lansator.sportsapp.widget.chatroom.ChatRoomFrameLayout;
import com.evvevel.ui.UBottomView;
import com.evvevel.ui.UTopView;
import com.evvevel.ui.UVideoMainView;

public class PlayVideoActivity_ViewBinding implements Unbinder {
    private PlayVideoActivity target;

    @UiThread
    public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
        // Delegates to the two-argument form with the decor view as root, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayVideoActivity_ViewBinding(PlayVideoActivity target, View source) {
        this.target = target;

        // This is the same video_main_view that the activity later fetches again into videoView.
        target.uVideoMainView = Utils.findRequiredViewAsType(source, R.id.video_main_view, "field 'uVideoMainView'", UVideoMainView.class);
        target.llAudioLayout = Utils.findRequiredViewAsType(source, R.id.ll_audio_layout, "field 'llAudioLayout'", LinearLayout.class);
        target.playCenterBg = Utils.findRequiredViewAsType(source, R.id.play_center_bg, "field 'playCenterBg'", RotateCircleImageView.class);
        target.dvChatLayout = Utils.findRequiredViewAsType(source, R.id.dv_chat_layout, "field 'dvChatLayout'", ChatRoomFrameLayout.class);
        target.uTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'uTopView'", UTopView.class);
        target.uBottomView = Utils.findRequiredViewAsType(source, R.id.bottomview, "field 'uBottomView'", UBottomView.class);
        target.bottomViewRightShare = Utils.findRequiredViewAsType(source, R.id.bottomview_right_share, "field 'bottomViewRightShare'", ImageButton.class);
        target.liCashLayout = Utils.findRequiredViewAsType(source, R.id.li_cash_layout, "field 'liCashLayout'", LinearLayout.class);
        target.llAuthorHead = Utils.findRequiredViewAsType(source, R.id.ll_live_author_head, "field 'llAuthorHead'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayVideoActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.uVideoMainView = null;
        target.llAudioLayout = null;
        target.playCenterBg = null;
        target.dvChatLayout = null;
        target.uTopView = null;
        target.uBottomView = null;
        target.bottomViewRightShare = null;
        target.liCashLayout = null;
        target.llAuthorHead = null;
    }
}
