/*
 * Shows the home ball-news feed as themed groups in a pull-to-refresh list, with load-more paging.
 * onCreate builds the status view and api. lazyLoad builds the adapter and its delegates, then
 * starts the first load. loadNews requests 20 themes per page from getThemeNews, using lastId as
 * the cursor: empty lastId marks a first page that replaces the list, and other pages append.
 * addNewsItems flattens each theme into list items. Item clicks open the detail screen and log a
 * statistics event; share clicks show a share dialog.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.column.ColumnDetailApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.biz.homepage.newsInfo.common.NewsItemDelegate2;
import com.lansator.bst.biz.homepage.newsInfo.search.NewsSearchActivity;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.model.home.column.HomeNewsListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class HomeBallNewsFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        RefreshLayout.OnRefreshListener, LoadMoreDelegate.LoadMoreListener, NewsItemDelegate2.NewsItemListener {


    @BindView(R.id.list_rv)
    RecyclerView mListRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.key_tv)
    TextView mKeyTv;

    private ColumnDetailApi api;
    private LoadStatusView statusHelper;
    private LoadMoreFooterView footerView;
    private LoadMoreDelegationAdapter adapter;

    /**
     * False until a page says otherwise, so a load-more request before any data arrives just shows
     * the end state.
     */
    private boolean hasNext = false;
    /**
     * Empty means the next load is a first page. It is advanced only when the server reports more
     * pages.
     */
    private String lastId = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_ball_news, container, false);
        ButterKnife.bind(this, view);
        // statusHelper already exists here because onCreate runs before onCreateView; it wraps the
        // refresh layout to swap between content and the error view.
        statusHelper.setContent(mRefreshLayout);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        mRefreshLayout.setOnRefreshListener(this);
        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));

        // Passing this makes the fragment receive load-more requests through onLoadRequested.
        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new BallNewsTitleItemDelegate());

        NewsItemDelegate2 delegate = new NewsItemDelegate2();
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);
        // RollPageDelegate claims non-empty lists of ListEntity, so a topNews list added as a
        // single item renders as one horizontal pager.
        adapter.delegatesManager.addDelegate(new RollPageDelegate());
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        mListRv.setAdapter(adapter);

        refreshNews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusHelper = new LoadStatusView.Builder(getContext()).build();
        statusHelper.setOnRetryListener(this);
        api = new ColumnDetailApi(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops callbacks that would otherwise write to mRefreshLayout, mKeyTv and
        // the adapter after the view is gone.
        api.disposeAll();
    }

    @Override
    public void onRefresh() {
        refreshNews();
    }

    @OnClick(R.id.search_ll)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), NewsSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void onItemClick(ColumnListInfo.ListEntity entity) {
        Intent intent = ColumnDetailActivity.newIntent(getContext(), entity.getId());
        startActivity(intent);
        // The analytics label embeds the item's tag name and title.
        String label = String.format("首页-球经-查看%s-新闻详情-%s", entity.getTag_name(), entity.getTitle());
        StatisticsManager.logEvent(getContext(), "10200", label);
    }

    @Override
    public void onRetry() {
        refreshNews();
    }

    @Override
    public void onShareClick(ColumnListInfo.ListEntity entity) {
        ShareFragment fragment = ShareFragment.newInstance(
                entity.getTitle(),
                entity.getDescription(),
                entity.getImage(),
                entity.getUrl()
        );
        // commitAllowingStateLoss lets the share dialog be added even after the fragment's state
        // has been saved, without throwing.
        getChildFragmentManager().beginTransaction().add(fragment, "share").commitAllowingStateLoss();
    }

    /**
     * Both overloads keep the footer so loadNews can update its state when the response arrives.
     */
    @Override
    public void onLoadRequested(RecyclerView rv, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        requestLoadMore();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        requestLoadMore();
    }

    private void requestLoadMore() {
        // When there is no next page, no request is sent; the footer shows the end state instead.
        if (hasNext) {
            footerView.setStatus(LoadMoreFooterView.LoadState.LOADING);
            loadNews();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    private void refreshNews() {
        lastId = "";
        loadNews();
    }

    private void loadNews() {
        // 20 is the page size sent with the cursor.
        api.getThemeNews(lastId, 20, new ResponseCallback<HomeNewsListInfo>() {
            @Override
            public void onResult(ApiResponse<HomeNewsListInfo> response) {
                // The spinner is stopped on both success and failure.
                mRefreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    // An empty lastId means this was a first-page load, so the whole content is
                    // replaced by the error view. A failed later page only marks the footer, and
                    // the items already loaded stay.
                    if (TextUtils.isEmpty(lastId)) {
                        statusHelper.showError();
                    } else if (footerView != null) {
                        footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                    }
                    return;
                }
                HomeNewsListInfo data = response.getData();
                // The search box hint is refreshed from every page's key.
                mKeyTv.setHint(data.getKey());
                if (TextUtils.isEmpty(lastId)) {
                    List<HomeNewsListInfo.ListEntity> list = data.getList();
                    // An empty first page shows the no-data message and returns before clearing,
                    // so any old items stay in the adapter behind the status view.
                    if (list.isEmpty()) {
                        statusHelper.showError("暂无相关数据");
                        return;
                    }
                    // Clearing happens only after a non-empty first page has arrived, so a failed
                    // refresh never blanks the list.
                    adapter.clearItems();
                }
                statusHelper.showContent();
                addNewsItems(data);
                hasNext = data.isHasNext();
                if (hasNext) {
                    // With no next page, lastId keeps its value; requestLoadMore will not load
                    // again while hasNext is false.
                    lastId = data.getLastId();
                }
                if (footerView != null) {
                    // GONE hides the footer until the next scroll request; THE_END shows that
                    // paging has finished.
                    LoadMoreFooterView.LoadState state = hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END;
                    footerView.setStatus(state);
                }
            }
        });
    }

    private void addNewsItems(HomeNewsListInfo data) {
        List<HomeNewsListInfo.ListEntity> list = data.getList();
        for (HomeNewsListInfo.ListEntity themeItem : list) {
            // Themes with neither top nor common news add nothing, not even a header or spacer.
            if (themeItem.getCommonNews().isEmpty() && themeItem.getTopNews().isEmpty()) {
                continue;
            }
            // Common-type themes contribute only their common news, with no header, top news or
            // spacer.
            if (TextUtils.equals(themeItem.getDisplayType(), HomeNewsListInfo.DP_TYPE_COMMON)) {
                adapter.addItems(themeItem.getCommonNews());
                continue;
            }
            adapter.addItem(themeItem);
            List<ColumnListInfo.ListEntity> topNews = themeItem.getTopNews();
            if (!topNews.isEmpty()) {
                // For roll type, the whole top list becomes one item and renders as a pager; for
                // other types, each entry becomes its own item. Example: a roll theme with 3 top
                // and 2 common news adds 5 items: theme, [3-item list], common1, common2, spacer.
                if (TextUtils.equals(themeItem.getDisplayType(), HomeNewsListInfo.DP_TYPE_ROLL)) {
                    adapter.addItem(topNews);
                } else {
                    adapter.addItems(topNews);
                }
            }
            adapter.addItems(themeItem.getCommonNews());
            // A 10dp spacer separates each non-common theme from the next one.
            adapter.addItem(new SpaceItemDelegate.SpaceData(AbViewUtil.dip2px(getContext(), 10), 0));
        }
    }
}
