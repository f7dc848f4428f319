/*
 * Shows the red packet pool screen as a bare host for a RedPkgPoolFragment. It sets the layout,
 * binds the back button, removes the root background and title bar, and adds the fragment into
 * root_ll. The activity is registered in the shared activity stack for as long as it exists.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.util.ActivityStack;
import com.lansator.sportsapp.util.FragmentSwitcher;

/**
 * 红包奖池
 */

public class RedPkgPoolActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_pkg_pool);
        // Binding must follow setContentView, because the binding finds back_tv in the window's
        // view tree.
        ButterKnife.bind(this);
        clearRootBackground();
        hideTitleLayout();
        // Paired with removeActivity in onDestroy, so the stack lists this activity only while it
        // is alive.
        ActivityStack.getInstance().addActivity(this);
        FragmentSwitcher fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager());
        fragmentSwitcher.addFragment(R.id.root_ll, RedPkgPoolFragment.newInstance(false), false);
    }

    @OnClick(R.id.back_tv)
    public void onClick(View view) {
        // Only back_tv is bound to this method, so the check always passes for bound clicks.
        if (view.getId() == R.id.back_tv) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
