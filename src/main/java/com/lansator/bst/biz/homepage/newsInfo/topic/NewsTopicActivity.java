/*
 * Shows a news list for one topic under a toolbar. Callers build the launch intent with
 * createIntent or one of its two shortcuts, which carry a topic id and a display name. onCreate
 * reads them back, titles the toolbar with the name, and connects a BallNewsListFragment to a
 * NewsTopicPresenter for that id. The fragment is reused when the fragment manager already holds
 * one in the container, and is added only when it is newly made.
 */
package com.lansator.bst.biz.homepage.newsInfo.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.homepage.newsInfo.list.BallNewsListFragment;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * Describe:专题新闻页
 */
public class NewsTopicActivity extends BaseActivity {

    public static final String EXTRA_ID = "id";
    public static final String EXTRA_NAME = "name";

    public static final String DEFAULT_TOPIC_ID = "11";
    private static final String SECONDARY_TOPIC_ID = "102";

    /**
     * Both extras are set here, so onCreate takes the plain-extra branch for intents built by
     * these factories.
     */
    public static Intent createIntent(Context context, String id, String name) {
        Intent intent = new Intent(context, NewsTopicActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_NAME, name);
        return intent;
    }

    public static Intent createDefaultIntent(Context context, String name) {
        return createIntent(context, DEFAULT_TOPIC_ID, name);
    }

    public static Intent createSecondaryIntent(Context context, String name) {
        return createIntent(context, SECONDARY_TOPIC_ID, name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);

        ToolbarHelper helper = new ToolbarHelper(this, toolbar, true);

        Intent intent = getIntent();

        // Both stay empty when neither source supplies values. If EXTRA_ID is present but
        // EXTRA_NAME is not, getStringExtra leaves name null.
        String id = "", name = "";
        if (intent.hasExtra(EXTRA_ID)) {
            id = intent.getStringExtra(EXTRA_ID);
            name = intent.getStringExtra(EXTRA_NAME);
        }

        IntentExtraReader extraReader = new IntentExtraReader(intent);
        // Group data is read after the plain extras, so when it is present it overrides them, and
        // a missing key falls back to an empty string.
        if (extraReader.hasGroupData()) {
            id = extraReader.getString(EXTRA_ID, "");
            name = extraReader.getString(EXTRA_NAME, "");
        }

        helper.setTitle(name);

        BallNewsListFragment fragment = (BallNewsListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container_layout);
        // After recreation the fragment manager restores the fragment, so it is found here and
        // must not be added a second time. The presenter is rebuilt and attached either way.
        boolean isNewFragment = fragment == null;
        if (isNewFragment) {
            fragment = new BallNewsListFragment();
        }
        // The presenter gets the view and the topic id; the fragment is then handed that
        // presenter, so both links exist before the fragment is added or its view is rebuilt.
        NewsTopicPresenter presenter = new NewsTopicPresenter(fragment, id);
        fragment.setPresenter(presenter);

        if (isNewFragment) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, fragment)
                    .commitAllowingStateLoss();
        }
    }
}
