package com.lansator.bst.biz.discovery.recharge;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 充值
 */

public class BoleRechargeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        new ToolbarHelper(this, toolbar, true).setTitle("充值");
        // The fragment is added only on a fresh create, as a restore brings back the saved one, and
        // the commit is allowed to lose state so it does not throw if the activity has already
        // saved its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, new BoleRechargeFragment()).commitAllowingStateLoss();
        }
    }
}
