package com.lansator.bst.biz.product.analysis.pin.my;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 我的拼单界面
 */

public class MyGroupBuyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);

        new ToolbarHelper(this, toolbar, true).setTitle("拼单记录");

        FragmentManager fm = getSupportFragmentManager();
        MyGroupBuyFragment fragment = new MyGroupBuyFragment();
        // Adds the list fragment into the shared container on the first create only;
        // commitAllowingStateLoss lets the transaction go through even after state has been saved.
        if (savedInstanceState == null) {
            fm.beginTransaction().add(R.id.container_layout, fragment).commitAllowingStateLoss();
        }
    }
}
