/*
 * Hosts PartnerTjShareListFragment under a toolbar titled for sharing expert recommendations.
 */
package com.lansator.bst.biz.user.partner.tjShare;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class PartnerTjShareListActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        ToolbarHelper toolbarHelper = new ToolbarHelper(this,toolbar,true);
        toolbarHelper.setTitle("名家推介分享");

        // Added only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout,new PartnerTjShareListFragment()).commitAllowingStateLoss();
        }
    }
}
