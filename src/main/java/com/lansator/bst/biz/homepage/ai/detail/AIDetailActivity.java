/*
 * Hosts one match's AI detail screen: newIntent packs a match id, title and type into extras, and
 * onCreate reads them back. onCreate puts the title on the toolbar and adds an AIDetailFragment,
 * built from the id and type, to the common container layout.
 */
package com.lansator.bst.biz.homepage.ai.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * AI推介详细页面
 */
@Deprecated
public class AIDetailActivity extends BaseActivity {

    public static final String EXTRA_MATCH_ID = "match_id";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TYPE = "type";

    /**
     * Passes type "20", which leaves the fragment on its first tab, since only "21" switches tabs.
     */
    public static Intent newIntent(Context context, String matchId, String title) {
        return newIntent(context, matchId, title, "20");
    }

    public static Intent newIntent(Context context, String matchId, String title, String type) {
        Intent starter = new Intent(context, AIDetailActivity.class);
        starter.putExtra(EXTRA_MATCH_ID, matchId);
        starter.putExtra(EXTRA_TITLE, title);
        starter.putExtra(EXTRA_TYPE, type);
        return starter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        ToolbarHelper helper = new ToolbarHelper(this, toolbar, true);
        Intent intent = getIntent();
        // getStringExtra gives null for an extra that was never put, and these values are passed
        // on as they are.
        String matchId = intent.getStringExtra(EXTRA_MATCH_ID);
        String title = intent.getStringExtra(EXTRA_TITLE);
        String type = intent.getStringExtra(EXTRA_TYPE);
        helper.setTitle(title);
        // Adds the fragment on a first create only; after a state restore the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            // commitAllowingStateLoss lets the add go through even after the activity state was
            // saved, at the cost that such an add can be lost on a later restore.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, AIDetailFragment.newInstance(matchId, type))
                    .commitAllowingStateLoss();
        }
    }
}
