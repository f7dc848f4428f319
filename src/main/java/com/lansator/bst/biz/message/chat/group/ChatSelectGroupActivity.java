/*
 * Hosts one ChatSelectGroupFragment in the common container layout and adds a toolbar text button
 * that asks that fragment to confirm the chosen group.
 */
package com.lansator.bst.biz.message.chat.group;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class ChatSelectGroupActivity extends BaseActivity {

    /**
     * Intent extra key under which the fragment returns the selected group item to the caller.
     */
    public static final String EXTRA_GROUP = "group";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar mTb = (Toolbar) findViewById(R.id.tool_bar);
        final ToolbarHelper toolBarHelper = new ToolbarHelper(this, mTb, true);
        toolBarHelper.setTitle("选择攻略");

        final ChatSelectGroupFragment restored = (ChatSelectGroupFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container_layout);
        // After recreation the fragment manager has already restored the fragment, so the button
        // must point at that instance rather than a new, unattached one.
        final ChatSelectGroupFragment fragment = restored != null ? restored : new ChatSelectGroupFragment();

        toolBarHelper.addTextButton("发送", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.confirmSelection();
            }
        });

        // Adding only when nothing was restored keeps a second fragment from stacking in the same
        // container.
        if (restored == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, fragment).commitAllowingStateLoss();
        }
    }
}
