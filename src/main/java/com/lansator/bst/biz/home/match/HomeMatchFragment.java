/*
 * Hosts a two-page ViewPager (match list and scores) tied to a TabLayout, and logs a statistics
 * event each time the selected page changes. It also handles three buttons: filter, settings and
 * switch back to the old home style. It reacts to page-switch requests from the EventBus.
 * ButterKnife binds the views and the fragment registers with the EventBus in onCreateView; both
 * are undone in onDestroyView. initView uses mContentPager and mTabLayout, so it must run after
 * onCreateView has bound them.
 */
package com.lansator.bst.biz.home.match;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.homepage.score.ScoreTabFragment;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.service.SwitchPageManager;
import com.lansator.sportsapp.util.PreferenceHelper;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 赛事主页
 */

public class HomeMatchFragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; it stays non-null
     * after unbinding.
     */
    Unbinder            unbinder;
    @BindView(R.id.tab_layout)
    TabLayout           mTabLayout;
    @BindView(R.id.content_pager)
    ViewPager           mContentPager;
    private NoStateTabPagerAdapter pagerAdapter;
    /**
     * Kept so the filter button can open this page's filter pop-up.
     */
    private MatchTabFragment       matchTabFragment;

    @Override
    public void initView() {
        super.initView();
        // The child fragment manager makes the two pages owned by this fragment rather than by the
        // activity.
        pagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        matchTabFragment = new MatchTabFragment();
        // The order of addFragment fixes page indexes: 0 is the match tab and 1 the score tab. The
        // event ids below and action.getPage() rely on this order.
        pagerAdapter.addFragment(matchTabFragment, "赛事");
        pagerAdapter.addFragment(new ScoreTabFragment(), "比分");
        mContentPager.setAdapter(pagerAdapter);
        mContentPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The limit equals the page count, here 2, so both pages stay alive while swiping instead
        // of being rebuilt.
        mContentPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mTabLayout.setupWithViewPager(mContentPager);

        // 事件统计
        mContentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // "1", then the position padded to two digits, then "00": position 1 gives "10100"
                // and position 0 gives "10000".
                String eventId = String.format(Locale.getDefault(), "%s%02d00", "1", position);
                // The label ends with the page title from the adapter, for example "首页-切换子页面-比分"
                // for position 1.
                String label = String.format("首页-切换子页面-%s", pagerAdapter.getPageTitle(position));
                StatisticsManager.logEvent(getContext(), eventId, label);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_match, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Registered with each view and unregistered in onDestroyView, so a view made again (the
        // fragment back from the back stack) gets page switch events again.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, mTabLayout and mContentPager are null until the next onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler serves three buttons and branches on the view id.
     */
    @OnClick({R.id.filter_btn, R.id.setting_btn, R.id.switch_old_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.filter_btn) {
            // matchTabFragment is only set in initView, so a click before that does nothing.
            if (matchTabFragment != null) {
                matchTabFragment.showFilterPopWin(view);
            }
        } else if (id == R.id.setting_btn) {
            // The settings screen opens only when the login check returns true.
            if (AppHelper.checkLoginOrRedirect(getActivity())) {
                Intent intent = new Intent(getContext(), HintActivity.class);
                intent.putExtra(HintActivity.EXTRA_CONTEXT_SET, 1);
                startActivity(intent);
            }
        } else if (id == R.id.switch_old_tv) {
            // Stores the old home style, closes the current activity and starts HomeActivity in
            // its place.
            PreferenceHelper.setHomeStyle(getContext(), false);
            getActivity().finish();
            startActivity(new Intent(getActivity(), HomeActivity.class));
            StatisticsManager.logEvent(getActivity(), "10109", "赛事主页列表-切回旧版");
        }
    }

    /**
     * 切页的事件响应
     *
     * @param action 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPageAction(SwitchPageAction action) {
        // 将事件交给管理器处理
        SwitchPageManager.getInstance().popIfTopPage(HomeMatchFragment.class, new SwitchPageManager.PageSwitchListener() {
            // This callback runs only if SwitchPageManager calls it for this fragment class. It
            // reads the action passed to the callback, not the event received by
            // onSwitchPageAction.
            @Override
            public void onPageSwitch(SwitchPageAction action) {
                // Indexes at or past the page count are dropped: with two pages, page 2 is
                // ignored.
                if (action.getPage() < pagerAdapter.getCount()) {
                    mContentPager.setCurrentItem(action.getPage());
                }
            }
        });
    }
}
