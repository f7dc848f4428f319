/*
 * Shows an expert's news and column articles as a paged list that loads more when its footer asks.
 * onCreate fixes the expert and sport request parameters. onCreateView wraps the list in a
 * load-status view, and onLazyLoad builds the adapter and requests the first page. Later pages are
 * requested with lastId set to the last received item's id, and refresh and retry also go through
 * loadData. The response callback chooses between the full-screen error, no-data and content
 * states and sets the footer status.
 */
package com.lansator.bst.biz.expert.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.column.ColumnDetailApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsImgItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsThreeItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.ExpertColumnImgItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.ExpertColumnItemDelegate;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.List;
import java.util.Map;

public class ExpertDetailNewsFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        Refreshable, LoadMoreDelegate.LoadMoreListener {

    private static final String ARG_ID = "id";
    private static final String ARG_SPORT = "sport";

    private RecyclerView listView;
    private LoadStatusView stateLayout;

    private LoadMoreDelegationAdapter adapter;

    /**
     * hasNext and lastId carry the paging cursor between responses; an empty or null lastId means
     * the next request is treated as a first page.
     */
    private boolean hasNext;
    private String expertId;
    private String sport;
    private ColumnDetailApi api;
    private Map<String, String> params;
    private LoadMoreFooterView footerView;
    private String lastId;

    @Override
    public void onLoadRequested(RecyclerView view, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMoreIfNeeded();
    }

    /**
     * Reached from either footer callback; once the server has reported no further pages, the
     * footer shows the end without sending a request.
     */
    private void loadMoreIfNeeded() {
        if (hasNext) {
            loadData();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    private void loadData() {
        // params is reused for every request, so this entry replaces the previous page's cursor.
        params.put("lastId", lastId);
        api.getBojingForExpert(params, new ResponseCallback<ColumnListInfo>() {
            @Override
            public void onResult(ApiResponse<ColumnListInfo> response) {
                if (response.hasError()) {
                    // The error is shown where it fits: on the whole screen for a first page, in
                    // the footer for a later page, or as a toast when no footer has been handed
                    // over yet.
                    if (TextUtils.isEmpty(lastId)) {
                        stateLayout.showError();
                    } else if (footerView != null) {
                        footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                    } else {
                        ToastUtil.getInstance(getContext()).show(response.getMessage());
                    }
                    return;
                }
                ColumnListInfo result = response.getData();
                List<ColumnListInfo.ListEntity> list = result.getList();
                // For a first page, from the initial load or a refresh, an empty result shows a
                // no-data message and returns before the old items are touched. A non-empty result
                // clears the old items first.
                if (TextUtils.isEmpty(lastId)) {
                    if (list.isEmpty()) {
                        stateLayout.showError("暂无数据");
                        return;
                    } else {
                        adapter.clearItems();
                    }
                }
                stateLayout.showContent();
                adapter.addItems(list);
                hasNext = result.hasNext();
                // The cursor moves only while more pages exist; for example, a page ending with an
                // item of id 42 and hasNext true makes the next request carry lastId 42.
                if (hasNext && !list.isEmpty())
                    lastId = list.get(list.size() - 1).getId();
                // footerView stays null until the adapter first asks for more, so the first page
                // can finish without a footer.
                if (footerView != null)
                    footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
            }
        });
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(DividerUtil.createDivider(getContext()));
        // The fragment is passed as the load-more listener, so footer requests come back to
        // onLoadRequested.
        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new BallNewsItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new BallNewsImgItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new ExpertColumnItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new ExpertColumnImgItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new BallNewsThreeItemDelegate());
        listView.setAdapter(adapter);
        loadData();
    }

    @Override
    public boolean canPullToRefresh() {
        // Pull-to-refresh is allowed only while the list is at its top, where it cannot scroll
        // further up.
        return !listView.canScrollVertically(-1);
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener listener) {

    }

    @Override
    public void stopRefreshing() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new LoadStatusView.Builder(getContext())
                .build();
        stateLayout.setOnRetryListener(this);
        if (getArguments() != null) {
            expertId = getArguments().getString(ARG_ID);
            sport = getArguments().getString(ARG_SPORT);
        }
        api = new ColumnDetailApi(getContext());
        // Built once and shared by every request: expertId and sports stay fixed, while lastId
        // changes per page.
        params = new FilterNullMap<>();
        params.put("expertId", expertId);
        params.put("sports", sport);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list layout sits inside the status view, so showing an error or the content changes
        // what this returned view displays.
        View view = stateLayout.setContentById(R.layout.fragment_list_only);
        listView = (RecyclerView) view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        api.disposeAll();
    }

    @Override
    public void refreshData() {
        // Resetting the cursor sends the response down the first-page path, which replaces the
        // current items.
        lastId = "";
        loadData();
    }

    @Override
    public void onRetry() {
        // Retries with the current cursor, so a failed first page is requested again as a first
        // page.
        loadData();
    }

    public static ExpertDetailNewsFragment newInstance(String id, String sport) {
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        args.putString(ARG_SPORT, sport);
        ExpertDetailNewsFragment fragment = new ExpertDetailNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Behaves like the two-argument overload: both store the footer so that the response can
     * update it.
     */
    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMoreIfNeeded();
    }
}
