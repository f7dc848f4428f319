package com.lansator.bst.biz.user.gift;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 赠送场次
 *
 */
public class UserGiftTimesActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar tb = findViewById(R.id.tool_bar);
        ToolbarHelper h = new ToolbarHelper(this, tb, true);
        h.setTitle("赠送场次");

        // The fragment is added on the first create only.
        // commitAllowingStateLoss lets the add go through even if state has already been saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, new UserGiftTimesFragment()).commitAllowingStateLoss();
        }
    }
}
