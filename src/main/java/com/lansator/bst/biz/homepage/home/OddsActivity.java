/*
 * Screen for odds indices: it inflates its layout and sets up the toolbar with a title through a
 * helper.
 */
package com.lansator.bst.biz.homepage.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 赔率指数
 */
public class OddsActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_odds);
        // findViewById returns null if the layout has no tool_bar view, so this id and
        // activity_home_odds must stay in step.
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        ToolbarHelper helper = new ToolbarHelper(this, toolbar, true);
        helper.setTitle("指数");
    }
}
