/*
 * Shows the customer list screen: a toolbar, a search entry and two swipeable tabs, each backed by
 * its own list fragment. onCreate sets the layout and toolbar title, then setupTabs wires the
 * pieces together. The tab strip takes its tabs from the ViewPager, and the ViewPager takes its
 * pages from the adapter. A tap on the search area opens the backstage search screen.
 */
package com.lansator.bst.biz.message.backstage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.message.backstage.search.BackstageSearchActivity;
import com.lansator.bst.biz.message.backstage.user.BackstageNowListFragment;
import com.lansator.bst.biz.message.backstage.user.BackstageUserListFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

public class ChatBackstageActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat_backstage);
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle("客户列表");
        setupTabs();

    }

    private void setupTabs() {
        PagerSlidingTabStrip tabStrip = findViewById(R.id.tab_strip);
        ViewPager contentVP = findViewById(R.id.content_vp);

        // The activity itself is the click listener; onClick tells sources apart by view id.
        findViewById(R.id.search_fl).setOnClickListener(this);

        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getSupportFragmentManager());
        // Fragments are added in tab order, so the consult list is the first, default tab.
        adapter.addFragment(BackstageUserListFragment.newInstance(), "我的咨询");
        adapter.addFragment(new BackstageNowListFragment(), "我的现有");
        contentVP.setAdapter(adapter);
        tabStrip.setViewPager(contentVP);
    }

    @Override
    public void onClick(View v) {
        // search_fl is the only view registered, so no other id reaches a branch here.
        if (v.getId() == R.id.search_fl) {
            startActivity(new Intent(this, BackstageSearchActivity.class));
        }
    }
}
