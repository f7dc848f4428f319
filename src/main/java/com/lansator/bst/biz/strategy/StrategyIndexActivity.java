/*
 * Hosts a StrategyIndexFragment with the navigation icon turned on, inside the activity's
 * container layout.
 */
package com.lansator.bst.biz.strategy;

import android.os.Bundle;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;

public class StrategyIndexActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategy_index);
        StrategyIndexFragment fragment = StrategyIndexFragment.newInstance(true);
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the existing fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_fl, fragment).commitAllowingStateLoss();
        }
    }
}
