/*
 * Shows the screen built from the activity_dk_act_online layout and gives its toolbar the title
 * "大咖在线" through ToolbarHelper.
 */
package com.lansator.bst.biz.dk.dkOnline;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 大咖在线活动
 */
public class DkOnlineActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dk_act_online);

        // The toolbar must be looked up after setContentView, because findViewById searches the
        // layout that call installed.
        Toolbar toolbar = findViewById(R.id.tool_bar);

        new ToolbarHelper(this, toolbar, true)
                .setTitle("大咖在线");
    }
}
