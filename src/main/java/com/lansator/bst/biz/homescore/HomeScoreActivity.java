/*
 * Hosts HomeScoreTabFragment under a toolbar with a fixed title. The fragment is added only on a
 * fresh start, because on recreation the fragment manager restores it.
 */
package com.lansator.bst.biz.homescore;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.homepage.score.HomeScoreTabFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 比分: the home page's score tab as a screen of its own (opened from the module grid).
 */
public class HomeScoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle("比分");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, new HomeScoreTabFragment())
                    .commitAllowingStateLoss();
        }
    }
}
