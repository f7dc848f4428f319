/*
 * Hosts a CommentListFragment for a single item. createIntent packs the id and title into extras.
 * onCreate reads them back, sets the toolbar title and, on first creation only, adds the fragment
 * to the container layout.
 */
package com.lansator.bst.biz.homepage.column.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class CommentListActivity extends BaseActivity {
    public static final String PARAM_ID = "params_id";
    public static final String PARAM_TITLE = "params_title";

    /**
     * Callers should build the intent here so that the extra keys match the ones onCreate reads.
     */
    public static Intent createIntent(Context context, String id, String title) {
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra(PARAM_ID, id);
        intent.putExtra(PARAM_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        new ToolbarHelper(this, toolbar, true).setTitle("评论");
        // The id and title come from the extras and are passed to newInstance. getStringExtra
        // gives null for a missing extra.
        CommentListFragment fragment = CommentListFragment.newInstance(getIntent().getStringExtra(PARAM_ID),getIntent().getStringExtra(PARAM_TITLE));
        // The fragment is added only on first create; after recreation the restored one is kept.
        // commitAllowingStateLoss avoids an exception if state has already been saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout,fragment).commitAllowingStateLoss();
        }
    }


}
