/*
 * Hosts the channel editing screen: it sets the toolbar title and puts a single
 * HomeTabEditFragment in the container. Its "完成" toolbar button hands the work to that fragment's
 * submit. The fragment loads, edits and saves the tabs, then finishes this activity on success.
 */
package com.lansator.bst.biz.homepage.home.tab;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 频道定制界面
 */
public class HomeTabEditActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = findViewById(R.id.tool_bar);

        ToolbarHelper helper = new ToolbarHelper(this, toolbar, true);
        HomeTabEditFragment restored = (HomeTabEditFragment) getSupportFragmentManager().findFragmentById(R.id.container_layout);
        // After recreation the fragment manager has already restored the old fragment, so that
        // instance is reused rather than a second one built.
        final HomeTabEditFragment fragment = restored != null ? restored : new HomeTabEditFragment();

        helper.setTitle("频道定制");

        // The fragment is added only when no restored copy exists, so a recreated activity
        // keeps a single copy.
        if (restored == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, fragment).commitAllowingStateLoss();
        }

        // The listener captures the same instance that is shown, restored or new, so submit
        // reaches the live fragment.
        helper.addTextButton("完成", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.submit();
            }
        });
    }
}
