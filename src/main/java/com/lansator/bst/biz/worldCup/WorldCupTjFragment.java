/*
 * Hosts the recommendation screen: a header list in a collapsing app bar above a pager of
 * tag-based sub-lists, all inside a pull-to-refresh layout. setupViews registers the header list's
 * delegates and asks the presenter to load. The presenter answers through showList, which fills
 * the header list or shows the error state, and through showTags, which rebuilds the sub-list
 * pager. A pull is allowed only when the app bar is fully expanded and the current sub-list allows
 * it, and a refresh reloads the header and also refreshes the page on screen.
 */
package com.lansator.bst.biz.worldCup;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsImgItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.ExpertColumnImgItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.ExpertColumnItemDelegate;
import com.lansator.bst.biz.worldCup.analysis.WorldCupTjListFragment;
import com.lansator.bst.model.worldCup.WorldCupIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;

import java.util.List;

/**
 * 世界杯推荐
 */

public class WorldCupTjFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        AppBarLayout.OnOffsetChangedListener, RefreshLayout.OnChildScrollUpCallback, WorldCupTjContract.View2, RefreshLayout.OnRefreshListener {
    private LoadStatusView stateHelper;
    private RecyclerView headerRv;
    private PagerSlidingTabStrip pagerStrip;
    private AppBarLayout appBarLayout;
    private ViewPager contentVp;
    private RefreshLayout refreshLayout;

    private LoadMoreDelegationAdapter adapter;
    /**
     * The latest vertical offset reported by the app bar: 0 when fully expanded, and negative as
     * it collapses.
     */
    private int offset;
    private NoStateTabPagerAdapter tabAdapter;
    private WorldCupTjContract.Presenter presenter;


    /**
     * Two conditions must hold: the app bar is at offset 0, and the visible sub-list, if it is
     * Refreshable, says it can be pulled. A page that is not Refreshable, or having no pages at
     * all, counts as ready. For example, with the bar collapsed by 40 pixels the offset is -40, so
     * the result is false whatever the page says.
     */
    private boolean isAtTop() {
        boolean canToTop = true;
        if (tabAdapter != null && tabAdapter.getCount() != 0) {
            List<Fragment> fragments = tabAdapter.getFragments();
            // The current pager index picks the page from the adapter's fragment list; the count
            // check above keeps an empty list from being indexed.
            Fragment fragment = fragments.get(contentVp.getCurrentItem());
            if (fragment instanceof Refreshable) {
                canToTop = ((Refreshable) fragment).canPullToRefresh();
            }
        }
        return offset >= 0 && canToTop;
    }

    @Override
    public void setupViews() {
        super.setupViews();

        // This fragment acts as the refresh, scroll-up and offset listener all at once, so the
        // pull check reads the offset that onOffsetChanged stores.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnChildScrollUpCallback(this);
        appBarLayout.addOnOffsetChangedListener(this);
        headerRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new WorldCupHeaderDelegate());
        adapter.delegatesManager.addDelegate(new WorldCupHotMatchItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new WorldCupColumnTitleID());
        adapter.delegatesManager.addDelegate(new BallNewsImgItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new BallNewsItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new ExpertColumnImgItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new ExpertColumnItemDelegate(getContext()));
        // With nested scrolling off, the header list does not pass its own scrolling on to the
        // surrounding layout.
        headerRv.setNestedScrollingEnabled(false);
        headerRv.setAdapter(adapter);

        // start() is the presenter's loading entry point; retry and pull-to-refresh call it too.
        presenter.start();
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void showTags(List<WorldCupIndexInfo.TagEntity> tag) {
        // Each successful load replaces the tab adapter with one built from the latest tags: one
        // WorldCupTjListFragment per tag id, in the order the server sent them.
        tabAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());

        for (WorldCupIndexInfo.TagEntity tagEntity : tag) {
            tabAdapter.addFragment(WorldCupTjListFragment.newInstance(tagEntity.getId()), tagEntity.getName());
        }

        contentVp.setAdapter(tabAdapter);
        pagerStrip.setViewPager(contentVp);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateHelper = new LoadStatusView.Builder(getContext()).build();
        stateHelper.setOnRetryListener(this);

        // The presenter's constructor calls getContext on this view to build its API client, so it
        // has to be created once the fragment is attached, as it is in onCreate.
        presenter = new WorldCupTjPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = stateHelper.setContentById(R.layout.fragment_world_cup_tj);
        bindViews(contentView);

        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // detach makes the presenter's API client dispose all of its requests.
        presenter.detach();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        offset = i;
    }

    @Override
    public void showList(boolean success, String error, List list) {
        // The refresh indicator is stopped on both success and failure.
        refreshLayout.setRefreshing(false);
        if (success) {
            stateHelper.showContent();
            adapter.setItems(list);
        } else {
            stateHelper.showError();
        }
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout refreshLayout, View child) {
        // The refresh layout treats true as "the child can still scroll up" and blocks the pull,
        // so a pull starts only when isAtTop holds.
        return !isAtTop();
    }

    @Override
    public void onRefresh() {
       // The header reload always runs; the page refresh below is skipped only while no tabs have
       // been built.
       presenter.start();

        if (tabAdapter == null) {
            return;
        }

        List<Fragment> fragments = tabAdapter.getFragments();
        if (contentVp.getCurrentItem() < fragments.size()) {
            Fragment fragment = fragments.get(contentVp.getCurrentItem());

            // BaseLiveFragment is checked first, so a page that is both a live page and
            // Refreshable gets loadLiveData, not refreshData.
            if (fragment instanceof BaseLiveFragment) {
                ((BaseLiveFragment) fragment).loadLiveData();
            } else if (fragment instanceof Refreshable) {
                ((Refreshable) fragment).refreshData();
            }
        }
    }

    /**
     * Left empty because the presenter is created directly in onCreate and kept in its field.
     */
    @Override
    public void setPresenter(WorldCupTjContract.Presenter presenter) {
    }

    private void bindViews(View contentView) {
        headerRv = contentView.findViewById(R.id.header_rv);
        pagerStrip = contentView.findViewById(R.id.pager_strip);
        appBarLayout = contentView.findViewById(R.id.app_bar_layout);
        contentVp = contentView.findViewById(R.id.content_vp);
        refreshLayout = contentView.findViewById(R.id.refresh_layout);
    }
}
