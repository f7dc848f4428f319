/*
 * Shows the big-shot chat room: the common layout with a back-enabled toolbar titled 聊天室, hosting
 * the big-shot group fragment from MessageDkGroupFragment.newInstance(false).
 */
package com.lansator.bst.biz.dk.activityChat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.message.dk.MessageDkGroupFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 聊天室 of the big-shot activities: the big-shot group chat under a titled bar.
 */
public class DkActChatActivity extends BaseActivity {
    /**
     * @param typeId id of the tapped activity type; the screen needs no more than that there is
     *               one big-shot group
     */
    public static Intent newIntent(Context context, String typeId) {
        // The intent carries no extras, so the screen shows the same group whichever activity
        // opened it.
        return new Intent(context, DkActChatActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle("聊天室");
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the one already added, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, MessageDkGroupFragment.newInstance(false))
                    .commitAllowingStateLoss();
        }
    }
}
