package com.lansator.bst.biz.user.partner;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * Description :合伙人首页
 *
 */
public class PartnerIndexActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);

        ToolbarHelper helper = new ToolbarHelper(this, toolbar, true);
        helper.setTitle("合伙人");

        // The fragment is added on the first create only, so a recreated activity keeps the
        // restored one; commitAllowingStateLoss lets the add proceed even after state was saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, new PartnerIndexFragment()).commitAllowingStateLoss();
        }
    }
}
