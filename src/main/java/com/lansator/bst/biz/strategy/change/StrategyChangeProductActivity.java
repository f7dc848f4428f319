/*
 * Hosts StrategyChangeProductFragment under a toolbar titled for changing a product, passing it a
 * group id read from the launch intent. createIntent puts the id under GROUP_ID. onCreate takes it
 * from IntentExtraReader when that reader reports group data, otherwise from the plain extra, and
 * falls back to an empty string.
 */
package com.lansator.bst.biz.strategy.change;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * Description : 更换产品
 */

public class StrategyChangeProductActivity extends BaseActivity {
    /**
     * Also used as the lookup key through IntentExtraReader, so both launch paths must use this
     * name.
     */
    public static final String GROUP_ID = "group_id";

    public static Intent createIntent(Context context, String groupId){
        Intent intent = new Intent(context, StrategyChangeProductActivity.class);
        intent.putExtra(GROUP_ID, groupId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        new ToolbarHelper(this, toolbar, true).setTitle("更换产品");

        Intent oldIntent = getIntent();
        // The plain extra is read first so there is a fallback when IntentExtraReader reports no
        // group data.
        String oldGroupId;
        if (oldIntent.hasExtra(GROUP_ID)) {
            oldGroupId = oldIntent.getStringExtra(GROUP_ID);
        } else {
            oldGroupId = "";
        }
        IntentExtraReader intentExtraReader = new IntentExtraReader(oldIntent);
        String groupId = intentExtraReader.hasGroupData() ? intentExtraReader.getString(GROUP_ID, "") : oldGroupId;
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, StrategyChangeProductFragment.newInstance(groupId)).commitAllowingStateLoss();
        }
    }
}
