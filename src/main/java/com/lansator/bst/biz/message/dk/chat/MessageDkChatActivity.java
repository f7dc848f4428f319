/*
 * Hosts a chat room: it takes the room id from the launching intent, loads the room detail through
 * DkChatRoomApi behind a LoadStatusView, and on success sets the title and share button and puts a
 * MessageDkChatFragment built from the detail into the container. A failed load shows the error
 * state, whose retry runs the same load again. Back presses are ignored while the fragment reports
 * that its video is not idle.
 */
package com.lansator.bst.biz.message.dk.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.dkactivity.liveroom.DkChatRoomApi;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.model.message.MessageDkGroupInfo;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.model.dklive.ChatRoomDetail;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToolbarHelper;

public class MessageDkChatActivity extends BaseActivity implements LoadStatusView.OnRetryListener {


    /**
     * Key read from a plain intent extra and also through IntentExtraReader when group data is
     * present.
     */
    public static final String CHAT_ROOM_ID = "chatRoomId";

    @Override
    protected void initConfig() {

    }

    private ToolbarHelper toolbarHelper;

    private LoadStatusView stateLayout;

    private DkChatRoomApi chatRoomApi;

    private String chatRoomId;

    private MessageDkChatFragment chatFragment;

    private void loadRoomDetail() {
        chatRoomApi.loadChatRoomDetail(chatRoomId, new ResponseCallback<ChatRoomDetail.DataEntity>() {
            @Override
            public void onResult(ApiResponse<ChatRoomDetail.DataEntity> response) {
                if (response.hasError()) {
                    stateLayout.showError();
                } else {
                    stateLayout.showContent();
                    ChatRoomDetail.DataEntity detail = response.getData();
                    bindRoomDetail(detail);
                }
            }
        });
    }

    @Override
    public void onRetry() {
        loadRoomDetail();
    }

    @Override
    public void onBackPressed() {
        // While the fragment's video is not idle the back press is consumed and the activity stays
        // open.
        if(chatFragment == null || chatFragment.isVideoIdle()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_dk_chat);
        // The status view wraps the container, so error, content and retry all act on the
        // fragment's area.
        stateLayout = new LoadStatusView.Builder(this).build();
        stateLayout.setOnRetryListener(this);
        FrameLayout container = findViewById(R.id.container_layout);
        stateLayout.setContent(container);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.main_color));
        toolbarHelper = new ToolbarHelper(this, toolbar, true);
        toolbarHelper.setTitle("聊天室");
        Intent intent = getIntent();
        if(intent.hasExtra(CHAT_ROOM_ID)){
            chatRoomId = intent.getStringExtra(CHAT_ROOM_ID);
        }
        IntentExtraReader reader = new IntentExtraReader(intent);
        // When group data is present its value wins over the plain extra, with "" as the fallback;
        // with neither source chatRoomId stays null.
        if(reader.hasGroupData()){
            chatRoomId = reader.getString(CHAT_ROOM_ID, "");
        }
        chatRoomApi = new DkChatRoomApi(this);
        loadRoomDetail();
    }

    /**
     * Called again on each successful reload, so every retry replaces the chat fragment and
     * the share listener.
     */
    private void bindRoomDetail(final ChatRoomDetail.DataEntity detail) {
        toolbarHelper.setTitle(detail.getTitle());
        findViewById(R.id.share_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty share content falls back to the room title.
                String content = TextUtils.isEmpty(detail.getShareContent())?detail.getTitle():detail.getShareContent();
                ShareFragment shareFragment = ShareFragment.newInstance(detail.getShareTitle(), content, detail.getShareCover(), detail.getShareUrl());
                // commitAllowingStateLoss lets the share dialog be added even after the activity
                // state is saved.
                getSupportFragmentManager().beginTransaction().add(shareFragment, "share").commitAllowingStateLoss();
            }
        });
        MessageDkGroupInfo info = new MessageDkGroupInfo();
        info.setDetail(detail);
        // The fragment gets both ids: the Hyphenate room as the group id and the server room id as
        // the room id.
        info.setGroupId(detail.getHxChatRoom());
        info.setRoomId(chatRoomId);
        info.setOperate(detail.getOperate());
        chatFragment = MessageDkChatFragment.newInstance(info);

        // replace removes any fragment left by an earlier load, so the container holds one chat
        // fragment at a time.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_layout, chatFragment)
                .commitAllowingStateLoss();
    }

    /**
     * 获取聊天室intent
     */
    public static Intent createIntent(Context context, String roomId) {
        // Returns an intent for DkChatDetailActivity, not for this activity.
        return DkChatDetailActivity.newIntent(context, roomId);
    }
}
