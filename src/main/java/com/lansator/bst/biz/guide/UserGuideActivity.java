/*
 * Hosts the user guide screen. It adds a toolbar with a text button that simply finishes the
 * activity, and places UserGuideFragment in the container on first creation only.
 */
package com.lansator.bst.biz.guide;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.PreferenceHelper;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * <p/>
 * 用户引导页
 */
public class UserGuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        ToolbarHelper helper = new ToolbarHelper(this, toolbar, false);

        // Written on every creation, before any choice is made, so it is set even if the user
        // skips.
        PreferenceHelper.setUserShowLabels(this);

        helper.addTextButton("跳过", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // After a recreation, the fragment manager restores the existing fragment. Adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout,new UserGuideFragment()).commitAllowingStateLoss();
        }
    }
}
