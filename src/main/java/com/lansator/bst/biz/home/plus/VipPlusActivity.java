/*
 * Shows the VIP area by inflating a shared container layout, setting the toolbar title and placing
 * a VipPlusFragment in the container.
 */
package com.lansator.bst.biz.home.plus;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * Package: com.lansator.bst.biz.home.plus
 * ClassName: VipPlusActivity
 * Description: VIP专区
 */

public class VipPlusActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        new ToolbarHelper(this, toolbar, true).setTitle("购买会员优惠特权");

        // Only on a fresh start: after re-creation the fragment manager restores the existing
        // fragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, new VipPlusFragment())
                    .commitAllowingStateLoss();
        }
    }
}
