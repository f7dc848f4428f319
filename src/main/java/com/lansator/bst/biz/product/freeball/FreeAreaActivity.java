/*
 * Hosts the free-area screen. onCreate sets the layout, binds the three click targets and, on a
 * first start only, adds FreeAreaNewFragment into container_layout. The back view closes the
 * screen. The two other targets each log an event, record a target page with PageNavigator, then
 * bring HomeActivity forward.
 */
package com.lansator.bst.biz.product.freeball;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;

/**
 * 免费专区
 */
public class FreeAreaActivity extends BaseActivity{

    /**
     * This adds rather than replaces, so it must run only once per container; the check in
     * onCreate ensures that.
     */
    private void addFreeAreaFragment(){
        FreeAreaNewFragment freeAreaNewFragment = new FreeAreaNewFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container_layout,freeAreaNewFragment)
                .commit();
    }

    @OnClick({R.id.back_view, R.id.vip_view, R.id.tj_tv})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_view) {
            finish();
        } else if (id == R.id.vip_view) {
            StatisticsManager.logEvent(this, "10903", "首页-热点-免费专区-点击顶部VIP专区");
            // The target page is recorded with PageNavigator before HomeActivity is started.
            PageNavigator.getInstance().navigateTo(22000, null);

            Intent homeIntentTwo = new Intent(this, HomeActivity.class);
            // With CLEAR_TOP, if a HomeActivity is already in the task, the activities above it
            // are finished, this one included.
            homeIntentTwo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(homeIntentTwo);
        } else if (id == R.id.tj_tv) {
            StatisticsManager.logEvent(this, "10902", "首页-热点-免费专区-点击名家推介");
            PageNavigator.getInstance().navigateTo(21000, null);

            Intent homeIntent = new Intent(this, HomeActivity.class);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(homeIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_free_area);
        ButterKnife.bind(this);
        // After recreation the fragment manager restores the earlier fragment, so adding again
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            addFreeAreaFragment();
        }
    }
}
