/*
 * Screen that holds NewDKTabFragment under the common layout's toolbar, set up through
 * ToolbarHelper. The fragment is made with showToolBar false, so only the activity's toolbar
 * shows.
 */
package com.lansator.bst.biz.dk.newDKTab;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * Package: com.lansator.bst.biz.dk.newDKTab
 * ClassName: DkListActivity
 * Description: 狗仔列表容器
 */

public class DkListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        final Toolbar mToolBar = findViewById(R.id.tool_bar);
        ToolbarHelper toolBarHelper = new ToolbarHelper(this, mToolBar, true);
        toolBarHelper.setTitle("");
        // Only on a fresh start: a recreated activity gets the fragment back and would otherwise
        // hold two. commitAllowingStateLoss avoids an exception if state is already saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, NewDKTabFragment.newInstance(false))
                    .commitAllowingStateLoss();
        }
    }
}
