/*
 * Shows the home video feed as a paged, pull-to-refresh list. onCreate builds the status view, the
 * API client and the request params. onCreateView inflates the list layout, and onLazyLoad wires
 * the RecyclerView with the big and double delegates before the first loadData. Refresh resets the
 * page cursor. The load-more footer calls loadMore, which fetches another page only when the last
 * response said more exist. buildItems reshapes each response so that column-mode entries are
 * paired into Lists for the double delegate.
 */
package com.lansator.bst.biz.homepage.video;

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
import com.lansator.bst.api.homepage.news.NewsListApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页-视频 列表页面
 */
public class HomeVideoListFragment extends BaseFragment implements
        LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, LoadMoreDelegate.LoadMoreListener {

    private LoadStatusView stateHelper;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private LoadMoreDelegationAdapter adapter;

    /**
     * Page cursor, where empty means the first page. It decides whether a response replaces or
     * extends the list, and whether an error shows the full error view or goes to the footer.
     */
    private String lastId = "";
    private boolean hasNext;
    /**
     * Stays null until the first load-more request, so earlier responses skip footer updates.
     */
    private LoadMoreFooterView footerView;
    private Map<String, String> params;
    private NewsListApi newsApi;
    /**
     * Incremented per request; a response is applied only if no newer request started, so a slow
     * page cannot overwrite a later refresh.
     */
    private int requestSeq;

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Uses refreshLayout and recyclerView, so onCreateView must already have run.
        refreshLayout.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setBackgroundColor(0xffffffff);
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext(), DensityUtil.dip2px(getContext(), 8), 0));
        if (getActivity() != null) {
            int pad = DensityUtil.dip2px(getContext(), 8);
            recyclerView.setPadding(0, pad, 0, 0);
            recyclerView.setClipToPadding(false);
        }
        // Single entries go to the big delegate and Lists of entries go to the double delegate,
        // matching the two shapes buildItems produces.
        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new HomeVideoBigDelegate());
        adapter.delegatesManager.addDelegate(new HomeVideoDoubleDelegate());
        recyclerView.setAdapter(adapter);

        // 加载数据
        loadData();
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here because onCreateView asks it for the content view.
        stateHelper = new LoadStatusView.Builder(getContext()).build();
        stateHelper.setOnRetryListener(this);
        newsApi = new NewsListApi(getContext());
        params = new FilterNullMap<>();
        params.put("num", "8");// 个数
        params.put("lastId", "");// 上一页最后一条id，刷新为空
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = stateHelper.setContentById(R.layout.fragment_common_list);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void onRefresh() {
        // Clearing the cursor makes the next response replace the list instead of appending to it.
        lastId = "";
        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onLoadRequested(RecyclerView view, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMore();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMore();
    }

    /**
     * 刷新加载数据
     */
    private void loadData() {
        // The cursor is copied into the shared params right before each request.
        params.put("lastId", lastId);
        final int seq = ++requestSeq;
        newsApi.loadColumnList(params, new ResponseCallback<ColumnListInfo>() {
            @Override
            public void onResult(ApiResponse<ColumnListInfo> response) {
                if (seq != requestSeq) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {// 请求失败
                    if (TextUtils.isEmpty(lastId)) {
                        stateHelper.showError();
                    } else {
                        if (footerView != null) {
                            footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                        } else {
                            ToastUtil.getInstance(getContext()).showToast(response.getMessage());
                        }
                    }
                } else {// 请求成功
                    ColumnListInfo info = response.getData();
                    List<ColumnListInfo.ListEntity> list = info.getList();
                    // On the first page, an empty result shows the empty state and returns before
                    // the adapter is touched. Otherwise the old rows are cleared before the new
                    // ones are added.
                    if (TextUtils.isEmpty(lastId)) {
                        if (list.isEmpty()) {
                            stateHelper.showEmptyWithText("暂无数据");
                            return;
                        }
                        adapter.clearItems();
                    }
                    stateHelper.showContent();
                    adapter.addItems(buildItems(list));
                    hasNext = info.hasNext();
                    if (hasNext) {
                        // The cursor moves to the id of the last raw entry, not the last built
                        // item, and only while another page exists.
                        lastId = list.get(list.size() - 1).getId();
                    }
                    if (footerView != null) {
                        footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE
                                : LoadMoreFooterView.LoadState.THE_END);
                    }
                }
            }
        });

    }

    /**
     * 上啦加载更多
     */
    private void loadMore() {
        // Only reached after onLoadRequested stored the footer, so footerView is set here.
        if (hasNext) {
            footerView.setStatus(LoadMoreFooterView.LoadState.LOADING);
            loadData();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    /**
     * 构建Adapter数据
     *
     * @param list 原数据
     * @return 转换后数据
     */
    private List<Object> buildItems(List<ColumnListInfo.ListEntity> list) {
        // Column-mode entries collect in pairs, and other entries pass through at once. Input
        // A(col), B, C(col), D(col), E(col) yields [B, [A,C], [D,E]], so a pair is placed where
        // its second member was.
        List<Object> items = new ArrayList<>();
        List<ColumnListInfo.ListEntity> tempList = new ArrayList<>();
        for (ColumnListInfo.ListEntity entity : list) {
            if (TextUtils.equals(entity.getDisplaymodel(), ColumnListInfo.MODEL_COLUMN)) {
                tempList.add(entity);
                if (tempList.size() > 1) {
                    items.add(tempList);
                    tempList = new ArrayList<>();
                }
            } else {
                items.add(entity);
            }
        }
        // A trailing unpaired column entry becomes a one-element list, shown with the double
        // delegate's right half invisible.
        if (!tempList.isEmpty()) {
            items.add(tempList);
        }
        return items;
    }
}
