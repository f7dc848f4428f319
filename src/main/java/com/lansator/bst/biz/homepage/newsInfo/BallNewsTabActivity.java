/*
 * Shows HomeBallNewsFragment below a toolbar titled through ToolbarHelper, binding the toolbar
 * field before the helper uses it.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class BallNewsTabActivity extends BaseActivity {


    @BindView(R.id.ball_tool_bar)
    Toolbar mToolBar;

    ToolbarHelper toolbarHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_ball_news_tab);

        ButterKnife.bind(this);
        toolbarHelper = new ToolbarHelper(this, mToolBar, true);
        toolbarHelper.setTitle("球经");
        // The fragment is added only on a fresh start, because after re-creation the fragment
        // manager restores the existing one and a second add would stack a copy.
        // commitAllowingStateLoss does not throw if state was already saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_ball_news_tab, new HomeBallNewsFragment())
                    .commitAllowingStateLoss();
        }
    }

}
