/*
 * Shows the data page: inflates the shared layout, titles the toolbar "数据" through ToolbarHelper
 * and puts a HomePageDataFragment in the container.
 */
package com.lansator.sportsapp.biz.homepage.data2;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * Hosts the data page below a toolbar titled "数据".
 */
public class HomeDataActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle("数据");
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, new HomePageDataFragment()).commit();
        }
    }
}
