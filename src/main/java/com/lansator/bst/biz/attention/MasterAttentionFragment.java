/*
 * Pages through the followed expert list ("达人") from MasterServerApi, 20 entries per request, with
 * pull-to-refresh, retry and a load-more footer. page and hasNext are shared between loads: page
 * is the next page to fetch, and a value of 1 makes the result replace the list instead of
 * appending. onCreate builds the status view and both API clients, onCreateView wraps the list
 * layout in that status view, and lazyLoad sets up the adapter and fires the first load. Clicking
 * an item sends an unfollow request through AnalysisServerApi and, on success, reloads from page
 * 1.
 */
package com.lansator.bst.biz.attention;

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
import com.lansator.bst.api.AttentionApiFactory;
import com.lansator.bst.api.master.MasterServerApi;
import com.lansator.bst.api.product.analysis.AnalysisServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.attention.adapter.MasterAttentionItemDelegate;
import com.lansator.bst.model.master.MasterAttentionItem;
import com.lansator.bst.model.master.MasterAttentionList;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * 达人关注
 */

public class MasterAttentionFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, LoadMoreDelegate.LoadMoreListener, MasterAttentionItemDelegate.OnItemClickListener {
    private LoadStatusView stateView;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private LoadMoreDelegationAdapter adapter;
    private LoadMoreFooterView footerView;

    private MasterServerApi masterApi;
    private AnalysisServerApi analysisApi;

    /**
     * Advanced only after a successful response reports more data. Refresh and retry reset it to
     * 1.
     */
    private int page = 1;
    private boolean hasNext = false;

    /**
     * The callback has two branches. An error keeps the loaded rows; otherwise, page 1 replaces
     * the list and later pages append.
     */
    private void loadMasters() {
        masterApi.loadAttentionList(page, 20, new ResponseCallback<MasterAttentionList>() {
            @Override
            public void onResult(ApiResponse<MasterAttentionList> response) {
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    // A first-page failure takes over the whole screen. A later page only marks
                    // the footer, so the rows already loaded stay visible.
                    if (page == 1) {
                        stateView.showError();
                    } else {
                        if (footerView != null) {
                            footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                        }
                    }
                } else {
                    MasterAttentionList masterAttentionList = response.getData();
                    List<MasterAttentionItem> masters = masterAttentionList.getList();

                    // An empty first page shows the error view with the text "暂无关注达人". An empty
                    // later page adds nothing.
                    if (masters.isEmpty()) {
                        if (page == 1) {
                            stateView.showError("暂无关注达人");
                        }
                    } else {
                        // Clearing only for page 1 makes refresh and retry replace the list, while
                        // load-more appends to it.
                        if (page == 1) {
                            adapter.clearItems();
                        }
                        adapter.addItems(masters);
                        stateView.showContent();
                    }

                    // Example: page 1 returns hasNext true, so page becomes 2, and the next
                    // load-more asks for page 2. When hasNext is false, page stays put, and only
                    // refresh or retry resets it.
                    hasNext = masterAttentionList.hasNext();
                    if (hasNext) {
                        page++;
                    }

                    if (footerView != null) {
                        // The footer hides while more pages exist, or shows the end marker
                        // otherwise. It is only updated after a load-more has handed one over.
                        footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
                    }
                }
            }
        });
    }

    /**
     * footerView is dereferenced without a null check here. The method is reached only from
     * onLoadRequested, which stores the footer first.
     */
    private void loadMore() {
        if (hasNext) {
            footerView.setStatus(LoadMoreFooterView.LoadState.LOADING);
            loadMasters();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));
        // true plus this registers the fragment as the load-more listener, so scrolling to the end
        // calls onLoadRequested.
        adapter = new LoadMoreDelegationAdapter(true, this);
        MasterAttentionItemDelegate masterAttentionItemDelegate = new MasterAttentionItemDelegate();
        masterAttentionItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(masterAttentionItemDelegate);
        recyclerView.setAdapter(adapter);

        loadMasters();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status view is built here because onCreateView needs it to produce the root view.
        stateView = new LoadStatusView.Builder(getContext()).build();
        stateView.setOnRetryListener(this);
        masterApi = new MasterServerApi(getContext());
        analysisApi = new AnalysisServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated inside the status view, and the returned root replaces the plain
        // layout.
        View root = stateView.setContentById(R.layout.fragment_common_list);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.list_rv);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the requests that masterApi still has pending once the view is gone.
        masterApi.disposeAll();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next result clear the adapter.
        page = 1;
        loadMasters();
    }

    @Override
    public void onRetry() {
        page = 1;
        loadMasters();
    }

    /**
     * Both overloads keep the footer for later status updates and then try the next page.
     */
    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMore();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMore();
    }

    @Override
    public void onItemClick(MasterAttentionItem masterAttentionItem) {
        // Sends "0" with the expert's id. On success, a toast reports the cancellation and
        // onRefresh reloads from page 1; on error, the server message is shown instead.
        analysisApi.postAttention("0", masterAttentionItem.getExpertId(), new ResponseCallback<AttentionApiFactory.ActionResult>() {
            @Override
            public void onResult(ApiResponse<AttentionApiFactory.ActionResult> response) {
                if (response.hasError()) {
                    ToastUtil.getInstance(getContext()).show(response.getMessage());
                } else {
                    ToastUtil.getInstance(getContext()).show("取消成功");
                    onRefresh();
                }
            }
        });
    }
}
