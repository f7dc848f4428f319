/*
 * Shows settings fragments in a ViewPager with a tab strip, choosing the content from the
 * "contextset" intent extra. onCreate reads the page and content extras and builds the toolbar
 * helper, then calls initTabs, which needs both of these set first.
 */
package com.lansator.sportsapp.biz.homemenupage.set;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homemenupage.set.fragment.BstSettingMessageFragment;
import com.lansator.sportsapp.biz.homemenupage.set.fragment.NewAttentionSettingsFragment;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

public class HintActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private int currentPage;

    //设置内容
    public static final String EXTRA_CONTEXT_SET = "contextset";
    //当前页
    public static final String EXTRA_CURRENT = "current";
    private ToolbarHelper toolbarHelper;

    private int contextSet;
    /**
     * Passed to ToolbarHelper to decide whether the toolbar shows back navigation; nothing changes
     * it.
     */
    private boolean backEnabled = true;



    /**
     * Value 1 shows NewAttentionSettingsFragment with tabs hidden, 2 shows
     * BstSettingMessageFragment with tabs hidden, and any other value shows
     * NewAttentionSettingsFragment with tabs visible; each branch adds one fragment.
     */
    private void initTabs() {
        // Each branch below overwrites this, so the shown title is always "设置".
        toolbarHelper.setTitle("设置提醒");
        viewPager = (ViewPager) findViewById(R.id.viewpage);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        if(contextSet==1){
            adapter.addFragment(new NewAttentionSettingsFragment(),"设置");
            toolbarHelper.setTitle("设置");
            tabLayout.setVisibility(View.GONE);
        }else if(contextSet==2){
            adapter.addFragment(new BstSettingMessageFragment(), "手机短信");
            toolbarHelper.setTitle("设置");
            tabLayout.setVisibility(View.GONE);
        } else {
            toolbarHelper.setTitle("设置");
            adapter.addFragment(new NewAttentionSettingsFragment(),"设置");
        }
        if (viewPager != null && currentPage <= adapter.getCount()) {
            viewPager.setCurrentItem(currentPage);
        }

        viewPager.setAdapter(adapter);
        // The offscreen limit equals the fragment count, so every page stays alive; here that is
        // one.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // Takes the tab labels from the titles given to addFragment, even when the strip is
        // hidden.
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hint);
        // Both extras default to 0 when absent, which gives the single attention-settings page
        // with tabs visible.
        currentPage = getIntent().getIntExtra(EXTRA_CURRENT, 0);
        contextSet=getIntent().getIntExtra(EXTRA_CONTEXT_SET,0);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbarHelper = new ToolbarHelper(this, toolbar, backEnabled);

        initTabs();
    }
}
