/*
 * Shows two BstReferralRemindSetFragment pages in a ViewPager with tabs attached. The SMS reminder
 * page is built with fragment number 1 and the referral reminder page with 2.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.BstReferralRemindSetFragment;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

/**
 * 关注推介的提醒设置（路由 2300）：短信提醒和推介提醒两页
 */
public class BstAttentionSettingsActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bst_attention_settings);
        setTitle("提醒设置");
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(createPage(1), "短信提醒");
        adapter.addFragment(createPage(2), "推介提醒");
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpage);
        // The tab layout is attached only after the adapter is set, so its tabs are created for
        // the two pages added above.
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tablayout)).setupWithViewPager(viewPager);
    }

    /**
     * The number set here is the only thing that tells the two pages apart.
     */
    private BstReferralRemindSetFragment createPage(int fragmentNum) {
        BstReferralRemindSetFragment fragment = new BstReferralRemindSetFragment();
        fragment.setFragmentNum(fragmentNum);
        return fragment;
    }
}
