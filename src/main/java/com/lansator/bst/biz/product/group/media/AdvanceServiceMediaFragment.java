/*
 * Paged list of media items for one group, fetched through ColumnDetailApi and drawn by
 * DetailMediaDelegate. Request parameters are built once in onCreate, and each call to loadPage
 * only updates pageIndex. A shared callback then switches between the status view (first page) and
 * the load-more footer (later pages). Pull-to-refresh and retry both reset to page 1. Load-more
 * requests come from the adapter through onLoadRequested, which keeps the latest footer for status
 * updates. When the view is destroyed, the shared player is released if it is playing.
 */
package com.lansator.bst.biz.product.group.media;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.lansator.utils.DensityUtil;

import java.util.List;
import java.util.Map;

/**
 * 音频，视频播放列表页
 */
public class AdvanceServiceMediaFragment extends BaseFragment implements
        LoadStatusView.OnRetryListener,
        RefreshLayout.OnRefreshListener,
        LoadMoreDelegate.LoadMoreListener {

    private ColumnDetailApi api;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;

    /**
     * Holds the next page to request. It advances only after a successful page that reports more
     * data. For example, page 1 returns hasNext true, so pageIndex becomes 2 and the next
     * load-more asks for page 2.
     */
    private int pageIndex = 1;
    private boolean hasNext;

    private LoadStatusView statusView;
    private LoadMoreFooterView footerView;

    /**
     * Holds groupId, pageSize and pageIndex for every request. pageIndex is overwritten on each
     * load.
     */
    private Map<String, String> params = new FilterNullMap<>();

    private void loadPage() {
        params.put("pageIndex", String.valueOf(pageIndex));
        api.getMediaTj(params, new ResponseCallback<ColumnListInfo>() {
            @Override
            public void onResult(ApiResponse<ColumnListInfo> response) {
                if (response.hasError()) {
                    // A first-page failure replaces the whole list with the error view, whose
                    // retry reloads from page 1. Later failures go to the footer, or to a toast if
                    // no footer has been handed over yet.
                    if (pageIndex == 1) {
                        statusView.showError();
                    } else if (footerView != null) {
                        footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                    } else {
                        ToastUtil.getInstance(getContext()).show(response.getMessage());
                    }
                } else {
                    ColumnListInfo info = response.getData();
                    List<ColumnListInfo.ListEntity> list = info.getList();

                    if (pageIndex == 1) {
                        // An empty first page shows the empty view and returns before touching the
                        // adapter. Old rows are cleared only once a non-empty first page arrives.
                        if (list.isEmpty()) {
                            statusView.showEmpty();
                            return;
                        }
                        adapter.clearItems();
                    }
                    statusView.showContent();
                    adapter.addItems(list);

                    hasNext = info.hasNext();
                    // With no next page, pageIndex stays put and the footer shows THE_END. A later
                    // load-more then stops in loadMore without another request.
                    if (hasNext) {
                        pageIndex++;
                    }
                    if (footerView != null) {
                        footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
                    }
                }
            }
        });
    }

    private void loadMore() {
        // This uses the footer passed in by onLoadRequested, which always sets the footer before
        // calling here.
        if (hasNext) {
            loadPage();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    public static AdvanceServiceMediaFragment newInstance(String groupId) {
        Bundle args = new Bundle();
        args.putString(AdvanceServiceMediaActivity.GROUP_ID_EXTRA, groupId);
        AdvanceServiceMediaFragment fragment = new AdvanceServiceMediaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setClipToPadding(false);

        int padding = DensityUtil.dip2px(getContext(), 8.0F);
        loadPage();
        recyclerView.setPadding(0, padding, 0, padding);

        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new DetailMediaDelegate());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        statusView = new LoadStatusView.Builder(getContext()).build();
        statusView.setOnRetryListener(this);

        String groupId = getArguments() != null ? getArguments().getString(AdvanceServiceMediaActivity.GROUP_ID_EXTRA, "") : "";
        params.put("groupId", groupId);
        // Each request asks for 20 items, and the group id defaults to "" when no arguments were
        // given.
        params.put("pageSize", "20");

        api = new ColumnDetailApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = statusView.setContentById(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The player is a process-wide singleton. Without this release, audio started from these
        // rows would keep playing after the list is gone.
        IjkVideoPlayer player = IjkVideoPlayer.getInstance();
        if (player.isPlaying()) {
            player.release();
        }
    }

    @Override
    public void onRefresh() {
        // Restarts paging, so the next successful response clears and refills the adapter.
        pageIndex = 1;
        loadPage();
    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    @Override
    public void onLoadRequested(RecyclerView rv, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMore();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMore();
    }
}
