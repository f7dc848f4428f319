/*
 * Hosts the 黄金周 list screen: sets the toolbar title and, on first creation only, adds a
 * ProductGoldenWeekFragment made without arguments, so that fragment falls back to type and group
 * "0".
 */
package com.lansator.bst.biz.product.goldenWeek;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class ProductGoldenWeekActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        new ToolbarHelper(this, toolbar, true).setTitle("黄金周");

        ProductGoldenWeekFragment f = new ProductGoldenWeekFragment();

        // Skipped when state is restored, because the fragment manager already brings back the
        // saved fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, f)
                    .commitAllowingStateLoss();
        }
    }

}
