/*
 * Hosts the withdrawal fragment under a toolbar. Subclasses override only getChannel and
 * getPageTitle, and onCreate reads them to set the title and to build the fragment for that
 * channel.
 */
package com.lansator.bst.biz.user.partner.profit.withdraw;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 微信提现; the withdrawal fragment sets RESULT_OK once money was withdrawn.
 */
public class PartnerWithdrawalWxActivity extends BaseActivity {

    protected String getChannel() {
        return PartnerWithdrawalWxFragment.CHANNEL_WX;
    }

    protected String getPageTitle() {
        return "微信提现";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle(getPageTitle());
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the existing one, and adding again would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, PartnerWithdrawalWxFragment.newInstance(getChannel()))
                    .commitAllowingStateLoss();
        }
    }
}
