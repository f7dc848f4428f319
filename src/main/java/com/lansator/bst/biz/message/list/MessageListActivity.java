/*
 * Hosts one MessageListFragment. The type and title come from extras, or from router data when
 * present, and null becomes the empty string. The type goes both to the fragment's arguments,
 * where it picks the row delegates, and to the MessageListPresenter set after the commit.
 */
package com.lansator.bst.biz.message.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * One message list by type, titled by the caller (router 6100, whose data may give "type" and
 * "title").
 */
public class MessageListActivity extends BaseActivity {
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_TITLE = "title";

    public static Intent newIntent(Context context, String type, String title) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        IntentExtraReader reader = new IntentExtraReader(getIntent());
        // Router data overrides the extras field by field, keeping an extra when its field is
        // absent.
        if (reader.hasGroupData()) {
            type = reader.getString(EXTRA_TYPE, type);
            title = reader.getString(EXTRA_TITLE, title);
        }
        if (type == null) {
            type = "";
        }
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle(title == null ? "" : title);

        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE, type);
        // The type goes into the arguments rather than a setter so that initViews can read it
        // through getArguments.
        MessageListFragment fragment = (MessageListFragment) Fragment.instantiate(this, MessageListFragment.class.getName(), args);
        // Committed synchronously before the presenter is built, as in the chat activities, so the
        // fragment is already attached when the presenter is created.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_layout, fragment).commitNow();
        fragment.setPresenter(new MessageListPresenter(fragment, type));
    }
}
