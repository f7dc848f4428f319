/*
 * Hosts UserBalanceFragment in the common container layout under a toolbar titled for balance
 * records. When the fragment reports that a refund is available, a withdrawal text button is added
 * to the toolbar, and that button opens RefundActivity.
 */
package com.lansator.bst.biz.home.user.balance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.refund.RefundActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 用户余额详情
 */
public class UserBalanceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        final ToolbarHelper toolbarHelper = new ToolbarHelper(this, toolbar, true);
        toolbarHelper.setTitle("余额记录");

        // After recreation the fragment manager already holds the fragment, so it is reused and
        // only a new one is added. In both cases the listener is attached again, since it is not
        // kept across recreation.
        final UserBalanceFragment restored = (UserBalanceFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container_layout);
        final UserBalanceFragment fragment = restored != null ? restored : new UserBalanceFragment();
        // Called by the fragment after its balance record loads and shows a refund flag.
        fragment.setRefundListener(new UserBalanceFragment.RefundAvailableListener() {
            @Override
            public void onRefundAvailable() {
                toolbarHelper.addTextButton("提现", 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(UserBalanceActivity.this, RefundActivity.class));
                    }
                });
            }
        });
        // commitAllowingStateLoss lets the add go ahead even after state has been saved, at the
        // cost of the transaction possibly not being restored.
        if (restored == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, fragment)
                    .commitAllowingStateLoss();
        }
    }
}
