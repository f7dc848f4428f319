/*
 * Hosts HomeHotTjListFragment in a common container layout below a toolbar.
 */
package com.lansator.bst.biz.homepage.home.hotTj;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 推荐标题列表
 */
public class HomeHotTjListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolBar = (Toolbar) findViewById(R.id.tool_bar);
        new ToolbarHelper(this, toolBar, true).setTitle("");
        HomeHotTjListFragment fragment = new HomeHotTjListFragment();
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the earlier instance, so adding again would stack a second copy, and the
        // instance built above goes unused.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, fragment).commitAllowingStateLoss();
        }
    }
}
