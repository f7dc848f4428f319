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
        // The fragment is added only on the first create; after a state restore the
        // fragment manager brings back the existing one in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, new UserScoreCenterFragment())
                    .commitAllowingStateLoss();
        }
    }
}
