/*
 * Hosts a BigOddsFragment in the common layout under a toolbar titled 大指数. The fragment is added
 * only on first creation, because after recreation the fragment manager restores the one already
 * added.
 */
package com.lansator.bst.biz.homepage.odds;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.actuarypage.bigindextab.BigOddsFragment;
import com.lansator.sportsapp.util.ToolbarHelper;

public class BigOddsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);

        ToolbarHelper helper = new ToolbarHelper(this, toolbar, true);

        helper.setTitle("大指数");

        if (savedInstanceState == null) {
            BigOddsFragment fragment = BigOddsFragment.newInstance(false);
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, fragment).commit();
        }

    }
}
