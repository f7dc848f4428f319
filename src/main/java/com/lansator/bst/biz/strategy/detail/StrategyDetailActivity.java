/*
 * Opens the detail screen for one strategy group. newIntent puts the group id into the intent.
 * onCreate works out which id to use and adds a StrategyInfoFragment for it below a titled
 * toolbar.
 */
package com.lansator.bst.biz.strategy.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class StrategyDetailActivity extends BaseActivity {

    public static final String GROUP_ID_EXTRA = "groupId";

    /**
     * Builds the explicit intent that starts this activity. The group id goes under
     * GROUP_ID_EXTRA, which onCreate reads back.
     */
    public static Intent newIntent(Context context, String groupId) {
        Intent intent = new Intent(context, StrategyDetailActivity.class);
        intent.putExtra(GROUP_ID_EXTRA, groupId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        new ToolbarHelper(this, toolbar, true).setTitle("攻略详情");

        Intent intent = getIntent();
        // The plain extra is read first. It falls back to an empty string when the extra is
        // absent.
        String groupId = intent.hasExtra(GROUP_ID_EXTRA) ? intent.getStringExtra(GROUP_ID_EXTRA) : "";
        IntentExtraReader extraReader = new IntentExtraReader(intent);
        // When IntentExtraReader reports group data, its "groupId" value replaces the plain extra.
        // Otherwise the value from the previous line stays.
        groupId = extraReader.hasGroupData() ? extraReader.getString("groupId",
                "") : groupId;
        // commitAllowingStateLoss lets the add go through even after state was saved; the fragment
        // is added on the first create only, and a recreation keeps the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, StrategyInfoFragment.newInstance(groupId))
                    .commitAllowingStateLoss();
        }
    }
}
