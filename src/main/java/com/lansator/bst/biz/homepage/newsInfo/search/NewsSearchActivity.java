/*
 * Shows BallNewsFragment under a toolbar with a fixed search title, passing empty strings for both
 * of its arguments. The fragment is added only on a fresh start, because on recreation the
 * fragment manager restores it.
 */
package com.lansator.bst.biz.homepage.newsInfo.search;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 资讯搜索: the news list in search mode (no column type), with its search box.
 */
public class NewsSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle("搜索");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, BallNewsFragment.newInstance("", ""))
                    .commit();
        }
    }
}
