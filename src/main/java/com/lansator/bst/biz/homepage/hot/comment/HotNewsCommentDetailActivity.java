/*
 * Screen that shows the comment details for one news item: it reads the news id from the launch
 * intent and hosts HotNewsCommentDetailFragment in its container.
 */
package com.lansator.bst.biz.homepage.hot.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 热点资讯评论详情页面
 */

public class HotNewsCommentDetailActivity extends BaseActivity {
    public static final String EMPTY_ID = "";

    /**
     * Stores the id under EMPTY_ID, the same key onCreate reads back.
     */
    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, HotNewsCommentDetailActivity.class);
        intent.putExtra(EMPTY_ID, id);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        new ToolbarHelper(this, toolbar, true).setTitle("");

        Intent intent = getIntent();
        String newsId = "";
        // The plain extra is read first, then group data read by IntentExtraReader overrides it
        // when present; with neither, the id stays empty.
        if(intent.hasExtra(EMPTY_ID)){
            newsId = intent.getStringExtra(EMPTY_ID);
        }
        IntentExtraReader reader = new IntentExtraReader(intent);
        if (reader.hasGroupData()) {
            newsId = reader.getString(EMPTY_ID, "");
        }

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, HotNewsCommentDetailFragment.newInstance(newsId))
                    .commitAllowingStateLoss();
        }
    }
}
