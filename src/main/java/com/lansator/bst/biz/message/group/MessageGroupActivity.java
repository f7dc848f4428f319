package com.lansator.bst.biz.message.group;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * Description :消息-交流群
 *
 */

public class MessageGroupActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolBar = findViewById(R.id.tool_bar);
        // The list fragment is added only on first creation; a recreated activity
        // keeps the restored instance.
        new ToolbarHelper(this, toolBar, true).setTitle("交流群");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, new MessageGroupFragment()).commitAllowingStateLoss();
        }
    }

}
