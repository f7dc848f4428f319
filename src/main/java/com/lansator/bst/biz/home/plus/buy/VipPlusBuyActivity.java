package com.lansator.bst.biz.home.plus.buy;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * <p/>
 * Plus会员购买
 */

public class VipPlusBuyActivity extends BaseActivity {
    /**
     * Hosts VipPlusBuyFragment in the shared container layout. A successful payment in the
     * fragment sets RESULT_OK on this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        new ToolbarHelper(this, toolbar, true).setTitle("购买会员优惠特权");

        // The fragment loads the price list and pays. It is added only on a fresh onCreate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, new VipPlusBuyFragment()).commitAllowingStateLoss();
        }

    }
}
