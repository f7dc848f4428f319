package com.lansator.bst.biz.homepage.hotProduct.match;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * Describe: 赛程
 */
public class HomeHotMatchActivity extends BaseActivity {
    /**
     * Shows the list without a day argument, so its requests carry no "day" parameter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, toolbar, true);
        toolbarHelper.setTitle("赛程");

        // State loss is tolerated here because the fragment is added only on first create;
        // afterwards the restored one is kept.
        if (savedInstanceState == null) getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container_layout, new HomeHotMatchListFragment())
                .commitAllowingStateLoss();
    }
}
