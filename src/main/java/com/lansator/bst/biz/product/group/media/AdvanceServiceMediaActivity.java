/*
 * Screen that hosts the media list fragment under a toolbar. It takes a group id and a title from
 * its launch intent, first from plain extras and then from IntentExtraReader when that reports
 * group data. It shows the title in the toolbar and passes only the group id on to
 * AdvanceServiceMediaFragment.
 */
package com.lansator.bst.biz.product.group.media;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 视频/音频播放
 */
public class AdvanceServiceMediaActivity extends BaseActivity {

    public static final String GROUP_ID_EXTRA = "groupId";
    public static final String TITLE_EXTRA = "title";

    public static Intent createIntent(Context context, String groupId, String title) {
        Intent intent = new Intent(context, AdvanceServiceMediaActivity.class);
        intent.putExtra(GROUP_ID_EXTRA, groupId);
        intent.putExtra(TITLE_EXTRA, title);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, toolbar, true);
        // This fixed title is replaced a few lines below by the title read from the intent, which
        // may be an empty string.
        toolbarHelper.setTitle("音频");

        Intent intent = getIntent();

        String groupId = "";
        String title = "";
        if (intent.hasExtra(GROUP_ID_EXTRA)) {
            groupId = intent.getStringExtra(GROUP_ID_EXTRA);
            title = intent.getStringExtra(TITLE_EXTRA);
        }

        IntentExtraReader reader = new IntentExtraReader(intent);
        // When present, reader values override the plain extras read just above. Missing keys fall
        // back to "".
        if (reader.hasGroupData()) {
            groupId = reader.getString(GROUP_ID_EXTRA, "");
            title = reader.getString(TITLE_EXTRA, "");
        }
        toolbarHelper.setTitle(title);

        // The fragment is added only on first creation. After recreation, the fragment manager
        // restores the existing instance, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().
                    beginTransaction().
                    add(R.id.container_layout, AdvanceServiceMediaFragment.newInstance(groupId)).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
