/*
 * Opens a screen with a toolbar and one recommendation list. newIntent packs an int type and a
 * title into the extras, and onCreate reads them back, shows the title and adds a
 * VipWorldChoiceTjListFragment for that type into container_layout.
 */
package com.lansator.bst.biz.homepage.vipWorld.tjList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 精选推荐
 */
public class VipWorldChoiceTjActivity extends BaseActivity {

    public static Intent newIntent(Context context, int type, String title) {
        Intent intent = new Intent(context, VipWorldChoiceTjActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        ToolbarHelper helper = new ToolbarHelper(this, toolbar, true);
        // A missing type extra falls back to 1, while the limit screen falls back to 0.
        int type = getIntent().getIntExtra("type", 1);
        String title = getIntent().getStringExtra("title");
        helper.setTitle(title);

        VipWorldChoiceTjListFragment f = VipWorldChoiceTjListFragment.newInstance(type);
        // On recreation the fragment manager has already restored the earlier fragment, so adding
        // it again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, f).commitAllowingStateLoss();
        }
    }
}
