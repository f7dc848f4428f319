/*
 * Hosts the invite-friends screen. It inflates the shared toolbar-and-container layout, titles the
 * toolbar, and places a PartnerInviteFragment in the container, which does all the loading and
 * sharing.
 */
package com.lansator.bst.biz.user.partner.invite;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class PartnerInviteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = ((Toolbar) findViewById(R.id.tool_bar));
        new ToolbarHelper(this,toolbar,true).setTitle("邀请好友");
        // When the activity is recreated, the fragment manager restores the fragment it already
        // had, so adding it again only on first creation avoids a second stacked copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout,new PartnerInviteFragment())
                    .commitAllowingStateLoss();
        }
    }
}
