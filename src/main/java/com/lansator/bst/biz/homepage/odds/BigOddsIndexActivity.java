/*
 * Hosts an OddsIndexFragment in the common layout under a toolbar titled 指数. The
 * savedInstanceState check stops a second copy from being added next to the restored fragment
 * after recreation.
 */
package com.lansator.bst.biz.homepage.odds;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * Describe: 指数
 */
public class BigOddsIndexActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);

        ToolbarHelper helper = new ToolbarHelper(this, toolbar, true);

        helper.setTitle("指数");

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, new OddsIndexFragment()).commit();
        }
    }
}
