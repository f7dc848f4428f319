/*
 * Shows the 商务合作 screen, whose contact text opens online chat through IntentUtils.openChat.
 */
package com.lansator.sportsapp.biz.homemenupage.cooperation;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 商务合作：没有合作页地址时，转在线客服
 */
public class CooperationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperation);
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle("商务合作");
        // This click listener is the only behaviour here; the rest of the page content comes from
        // the activity_cooperation layout.
        findViewById(R.id.contact_tv).setOnClickListener(v -> IntentUtils.openChat(this));
    }
}
