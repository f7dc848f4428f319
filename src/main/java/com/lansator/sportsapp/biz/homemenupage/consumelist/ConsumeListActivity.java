/*
 * Hosts UserBalanceBuyRecordFragment under a toolbar titled 消费清单.
 */
package com.lansator.sportsapp.biz.homemenupage.consumelist;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.home.user.balance.UserBalanceBuyRecordFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 消费清单（路由 2400）：用户的购买记录
 */
public class ConsumeListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle("消费清单");
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and adding it again would stack a second copy.
        // commitAllowingStateLoss lets the commit go through even if state was already saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, new UserBalanceBuyRecordFragment())
                    .commitAllowingStateLoss();
        }
    }
}
