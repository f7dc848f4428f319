/*
 * Shows the prize screen as four tabs: gift, expert booking, match and coupon prizes. Each tab is
 * backed by its own fragment in a ViewPager with a tab strip. Tabs appear in the order they are
 * added. The strip is linked only after the pager has its adapter, so it can read the titles.
 */
package com.lansator.bst.biz.product.golden.prize;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.product.golden.prize.coupon.GoldenTopCouponListFragment;
import com.lansator.bst.biz.product.golden.prize.field.GoldenTopFieldFragment;
import com.lansator.bst.biz.product.golden.prize.gift.GoldenTopGiftFragment;
import com.lansator.bst.biz.product.golden.prize.raider.GoldenTopRaiderFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

/**
 * 金球奖：礼品奖、专家包场奖、场次奖、优惠券
 */
public class GoldenTopPrizeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_newbie_park layout, which must provide tool_bar, content_vp and
        // tab_strip.
        setContentView(R.layout.activity_newbie_park);
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle("金球奖");

        // The second argument of each addFragment call is that tab's title in the strip.
        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new GoldenTopGiftFragment(), "礼品奖");
        adapter.addFragment(new GoldenTopRaiderFragment(), "专家包场奖");
        adapter.addFragment(new GoldenTopFieldFragment(), "场次奖");
        adapter.addFragment(new GoldenTopCouponListFragment(), "优惠券");
        ViewPager pager = findViewById(R.id.content_vp);
        // The adapter must be set before the strip is linked, because the strip takes its tabs
        // from the pager.
        pager.setAdapter(adapter);
        ((PagerSlidingTabStrip) findViewById(R.id.tab_strip)).setViewPager(pager);
    }
}
