/*
 * Fetches a list of news tab descriptors the first time the fragment becomes visible and turns
 * them into swipeable child news pages under a tab strip. onCreate builds the load-status wrapper
 * and the API client. onCreateView returns that wrapper, and onViewCreated finds the tab strip and
 * the pager inside it. onFirstVisible and onRetry both call loadTabs, whose callback puts the
 * wrapper into its error, empty or content state. On success, showTabs builds an adapter with one
 * BallNewsFragment per descriptor, attaches it, swaps in custom tab views and logs an analytics
 * event on each page change.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.column.ColumnDetailApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.home.column.BallNewsTabInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;

import java.util.List;
import java.util.Locale;

public class BallNewsTabFragment extends BaseFragment implements LoadStatusView.OnRetryListener {

    /**
     * Assigned in onViewCreated; showTabs reads both, so they must be set before a load result
     * arrives.
     */
    TabLayout tabLayout;
    ViewPager viewPager;

    private NoStateTabPagerAdapter pagerAdapter;
    private LoadStatusView stateLayout;
    /**
     * Created in onCreate and shared by every loadTabs call; disposeAll is called on it when the
     * view is destroyed.
     */
    private ColumnDetailApi detailApi;

    private View rootView;

    /**
     * Loads lazily, when the fragment is first shown rather than when it is created.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        loadTabs();
    }

    /**
     * Invoked through the status view, which registers this fragment as its retry listener in
     * onCreate; it repeats the same request.
     */
    @Override
    public void onRetry() {
        loadTabs();
    }

    /**
     * On an error result the error state is shown. On an empty list the empty state is shown with
     * a message. Otherwise the tabs are built before the content state is revealed.
     */
    private void loadTabs() {
        detailApi.getBojingTabs(new ResponseCallback<List<BallNewsTabInfo>>() {
            @Override
            public void onResult(ApiResponse<List<BallNewsTabInfo>> result) {
                if (result.hasError()) {
                    stateLayout.showError();
                } else {
                    List<BallNewsTabInfo> list = result.getData();
                    // Returning here skips showTabs and showContent, so the pager keeps no adapter
                    // and the empty state stays on screen.
                    if (list.size() == 0) {
                        stateLayout.showEmptyWithText("暂无数据");
                        return;
                    }
                    showTabs(list);
                    stateLayout.showContent();
                }
            }
        });
    }

    /**
     * Replaces each tab's default view with an inflated layout showing the adapter's title for
     * that index. Tab 0 is marked selected so it matches the page the pager starts on.
     */
    private void setupTabViews() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tabView = View.inflate(getActivity(), R.layout.homepage_tab_view, null);
            if (i == 0) {
                tabView.setSelected(true);
            }
            ((TextView) tabView.findViewById(R.id.homepage_tab_tv)).setText(pagerAdapter.getPageTitle(i));
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // getTabAt returns null for an index outside the tab range, so the custom view is only
            // set on tabs that exist.
            if (tab != null) {
                tab.setCustomView(tabView);
            }
        }
    }

    private void showTabs(List<BallNewsTabInfo> list) {
        // A new adapter is built on every successful load, bound to the child fragment manager so
        // the pages belong to this fragment.
        pagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        pagerAdapter.clear();
        for (BallNewsTabInfo item : list) {
            // Each page gets the descriptor's type and key, and its name becomes the page title
            // shown on the tab.
            pagerAdapter.addFragment(BallNewsFragment.newInstance(item.getTabType(), item.getTabKey()), item.getTabName());
        }
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every page stays alive while swiping; with 5 tabs
        // the limit is 5.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // Recreates the tabs from the adapter's titles, so the custom views must be applied
        // afterwards, as setupTabViews does next.
        tabLayout.setupWithViewPager(viewPager);

        setupTabViews();


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The action is the fixed prefix followed by the page index; selecting position 2
                // gives "10212".
                String action = String.format(Locale.getDefault(), "1021%d", position);
                // The label embeds the title of the page just selected.
                String label = String.format("首页-切换子页面-%s", pagerAdapter.getPageTitle(position));

                StatisticsManager.logEvent(getContext(), action, label);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before any view exists, so onCreateView can return it and loadTabs can switch its
        // state.
        stateLayout = new LoadStatusView.Builder(getActivity()).build();
        stateLayout.setOnRetryListener(this);
        detailApi = new ColumnDetailApi(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment layout is placed inside the status wrapper, and the returned view becomes
        // the root that onViewCreated searches.
        return stateLayout.setContentById(R.layout.fragment_ball_info);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests made through this client are disposed when the view goes away, which is when
        // tabLayout and viewPager stop being usable.
        detailApi.disposeAll();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
    }
}
