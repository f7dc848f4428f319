/*
 * Hosts the detail screen for one period of a group. It reads a group id, a period id and a title
 * from the launching intent and shows the title in the toolbar. On first creation it adds
 * AdvanceServiceTimesFragment with the two ids. newIntent writes the same extra keys that onCreate
 * reads, so callers that build the intent through it match what the screen expects.
 */
package com.lansator.bst.biz.product.group.times;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 功能:高端组-期次详情页面
 */

public class AdvanceServiceTimesActivity extends BaseActivity {
    /**
     * These keys are shared by newIntent, the plain extra reads in onCreate and the
     * IntentExtraReader override.
     */
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_TIMES_ID = "timesId";
    public static final String EXTRA_TITLE = "title";

    public static Intent newIntent(Context context, String groupId, String timesId, String timesTitle) {
        Intent intent = new Intent(context, AdvanceServiceTimesActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_TIMES_ID, timesId);
        intent.putExtra(EXTRA_TITLE, timesTitle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        ToolbarHelper helper = new ToolbarHelper(this, toolbar, true);

        Intent intent = getIntent();
        // A missing extra falls back to an empty string, so the title and the fragment arguments
        // get "" instead of an absent value.
        String mGroupId = intent.hasExtra(EXTRA_GROUP_ID) ? intent.getStringExtra(EXTRA_GROUP_ID) : "";
        String mTimesId = intent.hasExtra(EXTRA_TIMES_ID) ? intent.getStringExtra(EXTRA_TIMES_ID) : "";
        String times = intent.hasExtra(EXTRA_TITLE) ? intent.getStringExtra(EXTRA_TITLE) : "";
        IntentExtraReader reader = new IntentExtraReader(intent);
        // 读取器有数据时覆盖上面的参数
        if (reader.hasGroupData()) {
            mGroupId = reader.getString(EXTRA_GROUP_ID, "");
            mTimesId = reader.getString(EXTRA_TIMES_ID, "");
            times = reader.getString(EXTRA_TITLE, "");
        }
        helper.setTitle(times);
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // here again would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, AdvanceServiceTimesFragment.newInstance(mGroupId, mTimesId))
                    .commitAllowingStateLoss();
        }
    }
}
