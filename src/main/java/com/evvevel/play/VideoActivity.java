/*
 * Shows a viewer the room layout that the expert's publishing screen also uses. Publishing
 * controls are hidden, and the header and chat are filled from the Intent that opened the screen.
 * Likes and the message panel respond to taps routed through onClick. The back button closes the
 * screen.
 */
package com.evvevel.play;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ExpertLivePresenter;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.PeriscopeLayout;
import com.lansator.sportsapp.widget.RotateCircleImageView;
import com.lansator.sportsapp.widget.chatroom.ChatRoomFrameLayout;
import com.selvalio.live.widget.UAspectFrameLayout;

import butterknife.ButterKnife;

/**
 * The audience side of an expert's live room: the expert's name, the viewer count, the room's
 * chat and likes. The publishing controls of the shared room layout are hidden.
 */
public class VideoActivity extends AppCompatActivity {
    LinearLayout liRoot;
    UAspectFrameLayout mPreviewContainer;
    RelativeLayout titleLayout;
    LinearLayout llAudioLayout;
    RotateCircleImageView playCenterBg;
    ChatRoomFrameLayout dvChatLayout;
    ImageView tvBtLike;
    RelativeLayout rlRootView;
    ViewGroup mContainer;
    ImageButton mCloseRecorderImgBtn;
    Button mBackImgBtn;
    ImageButton img_bt_shere;
    ImageView mCameraToggleIv;
    ImageView mLampToggleIv;
    CircleImageView ivUserFinish;
    TextView tvOwnerName;
    TextView txtUsersNum;
    CircleImageView ivUser;
    TextView tv_owner_name;
    RelativeLayout rlSendTrolLayout;
    ImageView ivSendMessage;
    ImageView ivGif;
    TextView tvlooksNumber;
    PeriscopeLayout periscopeLayout;
    LinearLayout liCashlayout;
    TextView tvCashV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_layout_live_room_view);
        // Must follow setContentView, because binding looks up the views in the layout that call
        // inflated.
        ButterKnife.bind(this);
        // The camera, lamp and close-recorder controls only make sense to the publisher, so the
        // viewer never sees them.
        mCameraToggleIv.setVisibility(View.GONE);
        mLampToggleIv.setVisibility(View.GONE);
        mCloseRecorderImgBtn.setVisibility(View.GONE);
        mContainer.setVisibility(View.GONE);
        // Both values come as String extras; a missing extra gives null, and setText(null) shows
        // an empty text.
        tv_owner_name.setText(getIntent().getStringExtra(ExpertLivePresenter.KEY_NAME));
        tvlooksNumber.setText(getIntent().getStringExtra(ExpertLivePresenter.KEY_VIDEO_COUNT));
        String roomId = getIntent().getStringExtra(ExpertLivePresenter.KEY_VIDEO_ID);
        // Without a room id no chat group is loaded, and the chat area stays empty.
        if (roomId != null) {
            dvChatLayout.loadGroup(roomId);
        }
        mBackImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each tap on the like button adds one floating item; the send button only opens the face
     * panel, and sending happens inside the chat layout.
     */
    void onClick(View view) {
        if (view == ivGif) {
            periscopeLayout.addLikeItem();
        } else if (view == ivSendMessage) {
            dvChatLayout.setSendFaceLayoutVisibility(true);
        }
    }
}
