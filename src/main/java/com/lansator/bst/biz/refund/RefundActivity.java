/*
 * Hosts the refund form. It sets the shared container layout, titles the toolbar "申请退款" and adds a
 * RefundFragment into the container on a fresh start.
 */
package com.lansator.bst.biz.refund;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class RefundActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        new ToolbarHelper(this,toolbar,true).setTitle("申请退款");
        RefundFragment refundFragment = new RefundFragment();
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the earlier one and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout,refundFragment)
                    .commitAllowingStateLoss();
        }
    }
}
