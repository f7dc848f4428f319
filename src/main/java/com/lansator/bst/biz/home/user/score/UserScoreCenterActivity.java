package com.lansator.bst.biz.home.user.score;

import android.os.Bundle;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;

/**
 * Function:用户积分中心
 */
public class UserScoreCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_container);
        // The fragment is added on every create, so after a state restore the restored fragment
        // and a new one can both sit in the container.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container_layout, new UserScoreCenterFragment())
                .commitAllowingStateLoss();
    }
}
