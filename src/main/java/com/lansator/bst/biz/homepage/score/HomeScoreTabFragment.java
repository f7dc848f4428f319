/*
 * Loads the list of score tabs from the server and shows them in a ViewPager with a sliding tab
 * strip, one HomeScoreListFragment per tab. onCreate builds the status wrapper and the API client,
 * onCreateView inflates into the wrapper, and onViewReady starts the tab request. A failed request
 * shows the error state, and its retry repeats the request.
 */
package com.lansator.bst.biz.homepage.score;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.match.MatchServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.match.MatchScoreTabItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

import java.util.List;

/**
 * 首页赛事比分
 */
public class HomeScoreTabFragment extends BaseFragment implements LoadStatusView.OnRetryListener {

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private LoadStatusView stateLayout;

    private MatchServerApi matchApi;

    private void loadTabs() {
        matchApi.loadScoreTabs(new ResponseCallback<List<MatchScoreTabItem>>() {
            @Override
            public void onResult(ApiResponse<List<MatchScoreTabItem>> response) {
                // On error, only the error view is shown. On success, the content is shown and the
                // pager is rebuilt from the returned tabs.
                if (response.hasError()) {
                    stateLayout.showError();
                } else {
                    stateLayout.showContent();

                    List<MatchScoreTabItem> tabItemList = response.getData();

                    showTabs(tabItemList);
                }
            }
        });
    }

    private void showTabs(List<MatchScoreTabItem> tabItemList) {
        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        for (MatchScoreTabItem item : tabItemList) {
            // Each page gets its tab's id, which the list uses to load its matches and to decide
            // whether attention and the recommendation filter appear.
            adapter.addFragment(HomeScoreListFragment.newInstance(item.getId()), item.getTitle());
        }
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the tab count, so every tab's fragment stays alive once
        // created instead of being destroyed when the user swipes away.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // The strip is attached after the adapter is set so that it can read the tab titles from
        // it.
        tabStrip.setViewPager(viewPager);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        loadTabs();
    }

    @Override
    public void onRetry() {
        loadTabs();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here because onCreateView places the layout inside it; its retry action is routed
        // to onRetry.
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);

        matchApi = new MatchServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = stateLayout.setContentById(R.layout.fragment_home_score_tab);
        tabStrip = contentView.findViewById(R.id.tab_strip);
        viewPager = contentView.findViewById(R.id.content_vp);
        return contentView;
    }
}
