/*
 * Hosts UserExperienceFragment in the common container layout, under a toolbar titled "赠送体验".
 */
package com.lansator.bst.biz.user.experience;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class UserExperienceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        ToolbarHelper helper = new ToolbarHelper(this, toolbar, true);
        helper.setTitle("赠送体验");
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, so it is not added twice.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, new UserExperienceFragment()).commitAllowingStateLoss();
        }
    }
}
