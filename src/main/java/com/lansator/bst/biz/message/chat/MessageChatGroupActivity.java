/*
 * Hosts a group chat. The intent carries the group id, room id and title; the title goes straight
 * to the toolbar. After the chat fragment is committed, a ChatPresenter is built from the group
 * and room ids and set on it.
 */
package com.lansator.bst.biz.message.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * Group chat of an expert's group, titled with the group's name.
 */
public class MessageChatGroupActivity extends BaseActivity {
    private static final String EXTRA_GROUP = "groupId";
    private static final String EXTRA_ROOM = "roomId";
    private static final String EXTRA_TITLE = "title";

    public static Intent createIntent(Context context, String groupId, String roomId, String title) {
        Intent intent = new Intent(context, MessageChatGroupActivity.class);
        intent.putExtra(EXTRA_GROUP, groupId);
        intent.putExtra(EXTRA_ROOM, roomId);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle(getIntent().getStringExtra(EXTRA_TITLE));

        MessageChatFragment fragment = new MessageChatFragment();
        // Committed first so the presenter's requests get the attached fragment's context.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_layout, fragment).commitNow();
        // Unlike the one-to-one chat, missing extras are passed on as they are and no customer
        // listener is set, so the title stays the one from the intent.
        fragment.setPresenter(new ChatPresenter(getIntent().getStringExtra(EXTRA_GROUP), getIntent().getStringExtra(EXTRA_ROOM), fragment));
    }
}
