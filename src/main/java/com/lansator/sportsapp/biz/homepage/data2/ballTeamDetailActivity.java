/*
 * Shows a team's detail screen: a collapsing header with the team name and image above three
 * tabbed pages for schedule, players and activity feed. onCreate binds the views, then builds the
 * pager, tabs, header collapse animation and pull-to-refresh handler. Refreshes start only in
 * code, through initTitleBar, and are routed to the fragment of the selected page. The fragments
 * report back through showTeamInfo and showInvalidOperationAndExit. currentPage, updated by the
 * pager listener, decides which fragment reloads.
 */
package com.lansator.sportsapp.biz.homepage.data2;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.XCRoundRectImageView;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.nineoldandroids.view.ViewHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 球队详情
 */
public class ballTeamDetailActivity extends AbstractActivity implements View.OnClickListener {

    /**
     * Intent extra key for the team id. Its value matches the argument key that the fragments
     * read.
     */
    public static final String EXTRA_TEAM_ID = "team_id";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.item_image)
    XCRoundRectImageView itemImage;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.player_info_app_bar_layout)
    AppBarLayout playerInfoAppBarLayout;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.play_info_coordinator_layout)
    CoordinatorLayout playInfoCoordinatorLayout;
    @BindView(R.id.m_ptr_frame)
    MyPtrFrameLayout mPtrFrame;

    private String[] tabTitles = new String[]{"赛程", "球员", "动态"};
    private String teamId;

    private ballMatchFragment matchFragment;
    private ballManFragment manFragment;
    private dynamicFragment dynamicFragment;
    /**
     * Last app bar offset seen, used to skip repeated callbacks that carry the same offset.
     */
    private int lastOffset = 0;

    /**
     * Posting defers autoRefresh until the frame layout's message queue runs it. The refresh
     * handler set in registerMuteReceiver then loads the current page.
     */
    public void initTitleBar() {
        mPtrFrame.post(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        });
    }

    /**
     * Only ends the running refresh.
     */
    public void showInvalidOperationAndExit() {
        mPtrFrame.refreshComplete();
    }

    public void showTeamInfo(String teamName, String img) {
        tvTeamName.setText(teamName);
        // imageLoader and drawableDisplayOptions are not declared here and come from the
        // superclass.
        imageLoader.displayImage(img, itemImage, drawableDisplayOptions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ball_team_detail);
        // Binding must come before registerMuteReceiver, which uses the bound views.
        ButterKnife.bind(this);
        registerMuteReceiver();

        applyStatusBarPadding(playerInfoAppBarLayout);
        applyStatusBarPadding(ivBack);

    }

    /**
     * Index of the selected pager page. It stays 0 until the pager listener reports a change.
     */
    private int currentPage = 0;

    /**
     * Reads the team id, then builds all three fragments with that id under team_id. It then sets
     * up the tabs, the header collapse and the refresh handler.
     */
    private void registerMuteReceiver() {
        teamId = getIntent().getStringExtra(EXTRA_TEAM_ID);
        setTitleBarVisible(false);

        TabPagerAdapter mPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        matchFragment = new ballMatchFragment();

        Bundle matchBundle = new Bundle();
        matchBundle.putString("team_id", teamId);
        matchFragment.setArguments(matchBundle);
        mPagerAdapter.addFragment(matchFragment, tabTitles[0]);

        manFragment = new ballManFragment();
        Bundle manBundle = new Bundle();
        manBundle.putString("team_id", teamId);
        manFragment.setArguments(manBundle);
        mPagerAdapter.addFragment(manFragment, tabTitles[1]);

        dynamicFragment = new dynamicFragment();
        Bundle dynamicBundle = new Bundle();
        dynamicBundle.putString("team_id", teamId);
        dynamicFragment.setArguments(dynamicBundle);
        mPagerAdapter.addFragment(dynamicFragment, tabTitles[2]);

        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setOffscreenPageLimit(3);//保留3页不被销毁
        tablayout.setupWithViewPager(mViewPager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        // These calls must follow setupWithViewPager, which creates the tabs that getTabAt
        // returns.
        setupTabView(0, tablayout.getTabAt(0));
        setupTabView(1, tablayout.getTabAt(1));
        setupTabView(2, tablayout.getTabAt(2));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        int offsetConstant = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            offsetConstant = ViewSizeUtil.getStatusBarHeight(this);
        }

        // collapseDistance is 100dp minus the status bar height, which is taken as zero below
        // KitKat. At density 3 with a 72px status bar it is 228px. An offset of -114 then gives a
        // scale of 0.5: the name is half of 45dp tall and half transparent, and the image is
        // scaled to 2/3 + 0.5/3, about 0.83. At scale 0 the image is at 2/3.
        final int collapseDistance = AbViewUtil.dip2px(this, 100) - offsetConstant;
        playerInfoAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                LogUtil.logMessage("aaaa", "verticalOffset:" + lastOffset);
                if (verticalOffset == lastOffset) {
                    return;
                }
                lastOffset = verticalOffset;
                float scale = 1 - (float) Math.abs(verticalOffset) / collapseDistance;
                int height = AbViewUtil.dip2px(ballTeamDetailActivity.this, 45);
                ViewGroup.LayoutParams layoutParams = tvTeamName.getLayoutParams();
                layoutParams.height = (int) (height * scale);
                tvTeamName.setLayoutParams(layoutParams);
                ViewHelper.setAlpha(tvTeamName, scale);
                ViewHelper.setScaleX(itemImage, 2f / 3 + scale / 3);
                ViewHelper.setScaleY(itemImage, 2f / 3 + scale / 3);
            }
        });

        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Returning false blocks pulling by hand, so a refresh starts only from
                // autoRefresh.
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Page 0 reloads matches, page 1 reloads players, and any other page refreshes the
                // feed.
                if (currentPage == 0 && matchFragment != null) {
                    matchFragment.loadTeamMatches();
                } else if (currentPage == 1 && manFragment != null) {
                    manFragment.loadPlayers();
                } else {
                    if (dynamicFragment != null) {
                        dynamicFragment.refresh();
                    }
                }
            }
        });
    }

    /**
     * Replaces the tab's view with a custom layout titled from tabTitles. Only tab 0 starts
     * selected.
     */
    private void setupTabView(int position, TabLayout.Tab tab) {
        View viewTab = View.inflate(this, R.layout.item_tab_ball_team, null);
        RelativeLayout re_root = (RelativeLayout) viewTab.findViewById(R.id.re_root);
        TextView tv = (TextView) viewTab.findViewById(R.id.tv_title_name);
        if (position == 0) {
            // 需要单独将默认的TabItem的进行选中效果
            re_root.setSelected(true);
        }
        tv.setText(tabTitles[position]);
        tab.setCustomView(viewTab);
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }
}
