/*
 * Shows the partner's invite log as a paged list of 20 entries per request. onCreate prepares the
 * LoadStatusView, the API client and the shared params map; onCreateView puts the RecyclerView
 * under the status view; onLazyLoad wires the load-more adapter and fetches the first page. Later
 * pages come from the footer's load-more callbacks and a fresh first page from refreshData. Every
 * request goes through loadInviteLogs, whose callback updates the rows, the status view, the
 * footer and the paging state that the next request reads.
 */
package com.lansator.bst.biz.user.partner.profit.invite;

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
import com.lansator.bst.api.merge.MergeServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.user.partner.PartnerInviteLogInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.List;
import java.util.Map;

public class PartnerProfitInviteFragment extends BaseFragment
        implements LoadStatusView.OnRetryListener,
        Refreshable, LoadMoreDelegate.LoadMoreListener {

    private RecyclerView listView;
    private LoadStatusView statusLayout;

    private LoadMoreDelegationAdapter adapter;
    private LoadMoreFooterView footerView;

    private MergeServerApi api;
    private Map<String, String> params;

    /**
     * Set from each successful response; while false, a load-more request only marks the footer
     * THE_END and calls no API.
     */
    private boolean hasNext;
    /**
     * One-based page the next request sends; it advances only after a page that reports more data.
     */
    private int pageIndex = 1;

    @Override
    public void setRefreshListener(@android.support.annotation.Nullable RefreshListener refreshListener) {

    }

    @Override
    public boolean canPullToRefresh() {
        // Pull-to-refresh is offered only while the list cannot scroll further up, that is, when
        // it is at the top.
        return !listView.canScrollVertically(-1);
    }

    @Override
    public void stopRefreshing() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayout = new LoadStatusView.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);

        api = new MergeServerApi(getContext());
        params = new FilterNullMap<>();
        // The same map is reused for every request: pageSize stays fixed and pageIndex is
        // overwritten on each load.
        params.put("pageSize", "20");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_partner_profit_invite, container, false);
        listView = v.findViewById(R.id.list_rv);
        statusLayout.setContent(listView);
        return v;
    }

    @Override
    public void onRetry() {
        // The error and empty screens are shown only while pageIndex is 1, so a retry reloads the
        // first page.
        loadInviteLogs();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(DividerUtil.createDivider(getContext()));

        // The adapter that loadInviteLogs fills; it passes load-more requests back to this
        // fragment.
        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new PartnerInviteLogAdapter());
        listView.setAdapter(adapter);

        loadInviteLogs();
    }

    @Override
    public void onLoadRequested(RecyclerView rv, LoadMoreFooterView footer) {
        // The footer is kept so the response callback can set its status later.
        footerView = footer;
        loadMoreIfHasNext();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footer) {
        footerView = footer;
        loadMoreIfHasNext();
    }

    @Override
    public void refreshData() {
        // Restarting at page 1 makes a successful response clear the old rows before it adds the
        // new ones.
        pageIndex = 1;
        loadInviteLogs();
    }

    private void loadMoreIfHasNext() {
        if (hasNext) {
            loadInviteLogs();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    private void loadInviteLogs() {
        params.put("pageIndex", String.valueOf(pageIndex));
        api.getMyInviteLog(params, new ResponseCallback<PartnerInviteLogInfo>() {
            @Override
            public void onResult(ApiResponse<PartnerInviteLogInfo> response) {
                if (response.hasError()) {
                    // A first-page failure replaces the list with the error screen. On later pages
                    // the footer shows the error, or a toast does if no footer has been captured
                    // yet.
                    if (pageIndex == 1) {
                        statusLayout.showError();
                    } else {
                        if (footerView != null) {
                            footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                        } else {
                            ToastUtil.getInstance(getContext()).showToast(response.getMessage());
                        }
                    }
                } else {
                    PartnerInviteLogInfo info = response.getData();
                    List<PartnerInviteLogInfo.ListEntity> list = info.getList();
                    if (pageIndex == 1) {
                        // An empty first page shows the empty-data message and returns before
                        // hasNext or pageIndex change.
                        if (list.isEmpty()) {
                            statusLayout.showError("暂无相关数据");
                            return;
                        } else {
                            adapter.clearItems();
                        }
                    }
                    adapter.addItems(list);
                    statusLayout.showContent();

                    hasNext = info.isHasNext();
                    if (hasNext) {
                        // Example: page 1 arrives with hasNext true, so pageIndex becomes 2 and
                        // the next load-more sends pageIndex 2. With hasNext false it stays 1, and
                        // later load-more calls only set THE_END.
                        pageIndex++;
                    }
                    if (footerView != null) {
                        footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
                    }
                }
            }
        });
    }

}
