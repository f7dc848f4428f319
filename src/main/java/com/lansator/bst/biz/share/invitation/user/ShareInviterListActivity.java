/*
 * Hosts the successful-inviter list. It sets the shared single-container layout and a toolbar
 * titled with the list name, then adds ShareInviterListFragment into the container.
 */
package com.lansator.bst.biz.share.invitation.user;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class ShareInviterListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        new ToolbarHelper(this, toolbar, true).setTitle("查看成功邀请的用户");

        ShareInviterListFragment fragment = new ShareInviterListFragment();
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // earlier fragment and adding again would stack a second copy. commitAllowingStateLoss
        // does not throw if state was already saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, fragment)
                    .commitAllowingStateLoss();
        }
    }
}
