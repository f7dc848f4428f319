/*
 * Shows an AttentionTabFM fragment in the realtabcontent_goods container of activity_goods_new,
 * titled 我的关注. onCreate always creates the fragment and sets the title, then adds and commits the
 * fragment only on a fresh start.
 */
package com.lansator.sportsapp.biz.matchpage;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.fragment.matchpage.AttentionTabFM;

@Deprecated
public class AttentionTabActivity extends AbstractActivity {
    private AttentionTabFM fragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;

    private void initTitleBar() {
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();

        transaction.add(R.id.realtabcontent_goods, fragment);

        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }

    private void showInvalidOperationAndExit() {
        fragment = new AttentionTabFM();
        setTitle("我的关注");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_new);
        showInvalidOperationAndExit();
        // On recreation the fragment manager restores the earlier fragment itself, and adding the
        // new instance as well would put a second copy in the container.
        if (savedInstanceState == null) {
            initTitleBar();
        }
    }
}
