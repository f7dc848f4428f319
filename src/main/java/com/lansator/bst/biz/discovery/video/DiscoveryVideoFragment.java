/*
 * Displays a paged list of discovery videos with pull-to-refresh, load-more and a retry view. Each
 * fetch goes through loadData, which sends lastId as the paging cursor: an empty lastId means the
 * first page, so refresh and retry reset it before loading. The response callback and the
 * load-more path share hasNext and footerView: hasNext decides whether the footer starts another
 * fetch, and footerView is known only after the adapter first asks for more. serverApi is built in
 * onCreate, and its requests are disposed in onDestroyView.
 */
package com.lansator.bst.biz.discovery.video;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.discovery.DiscoveryServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.discovery.delegate.DiscoveryVideoItemID;
import com.lansator.bst.model.discovery.DiscoveryVideoListInfo;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class DiscoveryVideoFragment extends BaseFragment implements LoadMoreDelegate.LoadMoreListener
        , RefreshLayout.OnRefreshListener , LoadStatusView.OnRetryListener{

    @BindView(R.id.list_rv)
    RecyclerView mListRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Switches between list content, the error view and the retry view, and supplies the
     * fragment's root view.
     */
    private LoadStatusView statusLayoutManager;
    private DiscoveryServerApi serverApi;

    //lastId
    private String lastId = "";
    //是否有下一页
    private boolean hasNext = false;
    private LoadMoreDelegationAdapter adapter;

    /**
     * Called from the base fragment's lazy-load hook, and starts the first page through the
     * refresh path.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        onRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayoutManager = new LoadStatusView.Builder(getContext()).build();
        statusLayoutManager.setOnRetryListener(this);
        serverApi = new DiscoveryServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status view's returned view, not a separately inflated layout, becomes the root, so
        // views are bound against it.
        View view = statusLayoutManager.setContentById(R.layout.fragment_common_list);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the requests held by serverApi once the views are gone.
        serverApi.disposeAll();
    }

    @Override
    public void onRefresh() {
        // An empty lastId marks a first-page load, so the callback clears the list and reports
        // failures through the full-screen error view.
        lastId = "";
        loadData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup is skipped without a context, since the dip conversions and the layout manager
        // below need one.
        if (getContext() == null){
            return;
        }
        mRefreshLayout.setOnRefreshListener(this);
        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mListRv.setBackgroundColor(0xffffffff);
        // 12dp serves as both the vertical padding and the transparent divider height, so items
        // are spaced evenly, and clipToPadding false lets items scroll under the padding.
        int padding = AbViewUtil.dip2px(getContext(), 12);
        int paddingHorizontal = AbViewUtil.dip2px(getContext(), 16);
        mListRv.setPadding(paddingHorizontal, padding, paddingHorizontal, padding);
        mListRv.setClipToPadding(false);
        mListRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
            .color(Color.TRANSPARENT)
            .size(padding)
            .build());
        // This fragment is passed as the load-more listener, so the adapter calls onLoadRequested
        // when the list needs more items.
        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new DiscoveryVideoItemID());
        mListRv.setAdapter(adapter);
    }

    private void loadData() {
        serverApi.loadVideoList(lastId, new ResponseCallback<DiscoveryVideoListInfo>() {
            @Override
            public void onResult(ApiResponse<DiscoveryVideoListInfo> response) {
                // The refresh spinner is stopped whether the request failed or succeeded.
                mRefreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    // A failed first page replaces the screen with the error view, while a failed
                    // later page only marks the footer and keeps the loaded items.
                    if (TextUtils.isEmpty(lastId))
                        statusLayoutManager.showError();
                    else if (footerView != null)
                        footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                } else {
                    DiscoveryVideoListInfo data = response.getData();

                    hasNext = data.hasNext();
                    List<ColumnListInfo.ListEntity> list = data.getList();

                    // An empty first page shows an empty-state message instead of the list.
                    if (TextUtils.isEmpty(lastId) && list.isEmpty()) {
                        statusLayoutManager.showError("暂无相关数据");
                        return;
                    }
                    // Only a first-page load replaces existing items; later pages append.
                    if (TextUtils.isEmpty(lastId)) {
                        adapter.clearItems();
                    }
                    adapter.addItems(list);

                    statusLayoutManager.showContent();

                    // The next cursor is the id of the last item received, so a page ending with
                    // id "x" makes the next request ask from "x". When there is no next page,
                    // lastId keeps its old value.
                    if (hasNext) {
                        int size = list.size();
                        lastId = list.get(size - 1).getId();
                    }

                    // footerView stays null until the adapter first asks for more, so the footer
                    // state is set only after that.
                    if (footerView != null) {
                        footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
                    }
                }

            }
        });
    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    /**
     * Kept from the latest load-more request so that the response callback can update the footer.
     */
    private LoadMoreFooterView footerView;

    @Override
    public void onLoadRequested(RecyclerView list, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        updateLoadMoreState();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        updateLoadMoreState();
    }

    /**
     * When another page exists, it is fetched with the stored lastId and the footer shows loading;
     * otherwise the footer marks the end of the list.
     */
    private void updateLoadMoreState() {
        if (hasNext) {
            loadData();
            footerView.setStatus(LoadMoreFooterView.LoadState.LOADING);
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }
}
