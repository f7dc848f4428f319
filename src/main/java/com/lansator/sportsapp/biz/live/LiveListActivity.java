/*
 * Sets up a four-tab pager of live list rankings. onCreate inflates the layout and binds the views
 * before initTitleBar runs, because initTitleBar uses the bound fields. Each tab holds a
 * LiveListFragment whose "type" argument is its position plus one, and each tab gets a custom view
 * that shows its title.
 */
package com.lansator.sportsapp.biz.live;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.onlinepage.fragment.LiveListFragment;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

/**
 *
 * @Description: 直播-直播列表页 已经废弃
 */
@Deprecated
public class LiveListActivity extends AbstractActivity {

    @BindView(R.id.re_back)
    RelativeLayout reBack;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.li_title)
    LinearLayout liTitle;
    @BindView(R.id.m_view_pager)
    CustomViewPager mViewPager;

    /**
     * Tab order fixes the fragment type: index 0 sends "1" and index 3 sends "4".
     */
    private String[] tabTitles = new String[]{"点赞榜", "粉丝榜", "人气榜", "收礼榜"};

    private void setupTabView(int position, TabLayout.Tab tab) {
        View customView = View.inflate(this, R.layout.item_tab_live_list, null);
        RelativeLayout re_root = (RelativeLayout) customView.findViewById(R.id.re_root);
        TextView tv_title_name = (TextView) customView.findViewById(R.id.tv_title_name);

        // Only the first tab's root starts selected, matching the pager's first page.
        if (position == 0) re_root.setSelected(true);
        tv_title_name.setText(tabTitles[position]);
        // The custom view replaces the tab's default look; its text comes from tabTitles, so
        // position must be within 0..3.
        tab.setCustomView(customView);

    }


    private void initTitleBar() {
        setTitleBarVisible(false);

        applyStatusBarPadding(liTitle);

        mViewPager.setGlide(false);

        reBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        for (int position = 0; position < tabTitles.length; position++) {

            LiveListFragment tabFragment = new LiveListFragment();
            Bundle bundle = new Bundle();
            // Java joins left to right, so position + 1 is added first and then turned into a
            // string: position 0 gives "1", not "01".
            bundle.putString("type", position + 1 + "");
            tabFragment.setArguments(bundle);

            tabFragment.setUserVisibleHint(false);

            adapter.addFragment(tabFragment, tabTitles[position]);
        }

        mViewPager.setAdapter(adapter);

        // A limit of 4 keeps every other page alive, so none of the four fragments is destroyed
        // while the user switches tabs.
        mViewPager.setOffscreenPageLimit(4);
        tablayout.setupWithViewPager(mViewPager);
        // getTabAt returns tabs only after setupWithViewPager has created them from the adapter,
        // so these calls must come after it.
        setupTabView(0, tablayout.getTabAt(0));
        setupTabView(1, tablayout.getTabAt(1));
        setupTabView(2, tablayout.getTabAt(2));
        setupTabView(3, tablayout.getTabAt(3));
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_list);
        // The layout must be set before binding so the view ids can be found.
        ButterKnife.bind(this);

        initTitleBar();
    }

}
