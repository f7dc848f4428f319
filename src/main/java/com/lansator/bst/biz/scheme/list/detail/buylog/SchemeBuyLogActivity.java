/*
 * Shows a scheme's subscription records as two swipeable pages. Both pages are
 * SchemeBuyLogFragment instances for the same scheme id, one with type "1" and one with type "2",
 * and two text tabs sit above the pager. The scheme id arrives through the Intent built by
 * newIntent and is read once in onCreate. Tab state is kept in step both ways: a tab click moves
 * the pager, and the page-change listener re-marks the tabs after a swipe.
 */
package com.lansator.bst.biz.scheme.list.detail.buylog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

/**
 * Des:方案认购记录
 */
public class SchemeBuyLogActivity extends BaseActivity {

    /**
     * Extra key used by both newIntent and onCreate; the id only arrives if both use the same key.
     */
    private static final String PARAMS_ID_KEY = "params_id";

    /**
     * Start this screen with this intent; without the extra, getStringExtra in onCreate returns
     * null and both fragments receive a null scheme id.
     */
    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, SchemeBuyLogActivity.class);
        intent.putExtra(PARAMS_ID_KEY, id);
        return intent;
    }

    @BindView(R.id.ViewPager)
            ViewPager mViewPager;
    @BindView(R.id.all_tv)
            TextView all_tv;
    @BindView(R.id.user_tv)
            TextView user_tv;
    @BindView(R.id.scheme_detail_tool_bar)
            Toolbar mToolBar;
    TabPagerAdapter pagerAdapter;
    ToolbarHelper toolbarHelper;

    @OnClick({R.id.user_tv, R.id.all_tv})
    public void OnClick(View view) {

        // all_tv maps to page 0 and user_tv to page 1, matching the order in which onCreate adds
        // the fragments.
        int i = view.getId();
        if (i == R.id.all_tv) {
            all_tv.setSelected(true);
            user_tv.setSelected(false);
            mViewPager.setCurrentItem(0, true);
        } else if (i == R.id.user_tv) {
            all_tv.setSelected(false);
            user_tv.setSelected(true);
            mViewPager.setCurrentItem(1, true);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_scheme_buy_log);

        // Runs after setContentView so the annotated views exist, and before anything touches
        // mViewPager, the tabs or the toolbar.
        ButterKnife.bind(this);

        toolbarHelper = new ToolbarHelper(this, mToolBar, true);
        toolbarHelper.setTitle("认购详情");

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // The initial tab state matches page 0, which the pager shows first.
        all_tv.setSelected(true);
        user_tv.setSelected(false);

        String schemeId = getIntent().getStringExtra(PARAMS_ID_KEY);

        pagerAdapter.addFragment(SchemeBuyLogFragment.newInstance(schemeId, "1"), "返利专区");
        pagerAdapter.addFragment(SchemeBuyLogFragment.newInstance(schemeId, "2"), "爆品攻略");
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (2), so both pages stay alive and switching tabs does
        // not rebuild a fragment and reload its first page.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Swipes reach here as well as tab clicks; deriving both flags from position keeps
                // exactly one tab selected.
                all_tv.setSelected(position == 0);
                user_tv.setSelected(position == 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
