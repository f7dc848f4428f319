package com.lansator.bst.biz.homepage.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * Description:新年活动
 */
public class NewYearActActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        new ToolbarHelper(this, toolbar, true).setTitle("新春活动");
        // The fragment is added only when savedInstanceState is null, so a restored fragment is
        // not added again; commitAllowingStateLoss lets the commit go through even after state has
        // been saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, new NewYearActFragment())
                    .commitAllowingStateLoss();
        }
    }
}
