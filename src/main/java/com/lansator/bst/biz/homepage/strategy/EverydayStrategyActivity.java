/*
 * Screen with a toolbar titled 每日攻略 that hosts one EverydayStrategyFragment in the container of a
 * shared layout.
 */
package com.lansator.bst.biz.homepage.strategy;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class EverydayStrategyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        new ToolbarHelper(this, toolbar, true).setTitle("每日攻略");

        // Adds the fragment on first creation only, and commitAllowingStateLoss
        // tolerates committing after state is saved.
        if (savedInstanceState == null) {
            // On recreation the fragment manager restores the earlier fragment itself, so adding
            // it again here would stack a second copy.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, new EverydayStrategyFragment())
                    .commitAllowingStateLoss();
        }

    }
}
