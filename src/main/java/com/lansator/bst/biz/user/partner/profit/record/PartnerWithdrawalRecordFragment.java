/*
 * Shows the partner's withdrawal records as a paged list of 20 per request, with swipe-to-refresh.
 * onCreate builds the LoadStatusView, the params map and the API client; onCreateView places the
 * RefreshLayout under the status view; onLazyLoad attaches the refresh listener, divider and
 * load-more adapter, then fetches page 1. Refresh, retry and footer load-more all go through
 * loadRecords. It stamps each request with its page and lets the callback update the rows, status
 * view, footer and the paging state that the next request uses.
 */
package com.lansator.bst.biz.user.partner.profit.record;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import com.lansator.bst.model.user.partner.PartnerWithdrawalRecord;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;
import java.util.Map;

public class PartnerWithdrawalRecordFragment extends BaseFragment
        implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, LoadMoreDelegate.LoadMoreListener {
    private LoadStatusView statusLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView listView;

    private LoadMoreDelegationAdapter adapter;
    private LoadMoreFooterView footerView;

    private MergeServerApi api;

    private Map<String, String> params;
    /**
     * Taken from the last accepted response; while false, a load-more only marks the footer
     * THE_END.
     */
    private boolean hasNext;
    /**
     * One-based page the next request sends; it advances only when a response says more pages
     * exist.
     */
    private int pageIndex = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayout = new LoadStatusView.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);

        params = new FilterNullMap<>();
        params.put("pageSize", "20");

        api = new MergeServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_partner_withdrawal_record, container, false);
        refreshLayout = v.findViewById(R.id.refresh_layout);
        listView = v.findViewById(R.id.list_rv);
        // The status view wraps the whole refresh layout, so the error and empty screens also
        // replace the pull-to-refresh area.
        statusLayout.setContent(refreshLayout);
        return v;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        // Refresh is wired only here, so pulling has no listener until lazy loading has run.
        refreshLayout.setOnRefreshListener(this);

        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider needs a context for its colour and for converting the 16dp margin to pixels;
        // without one, the list gets no divider.
        if (getContext() != null) {
            HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(getContext())
                    .size(1)
                    .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                    .margin(DensityUtil.dip2px(getContext(), 16f))
                    .build();
            listView.addItemDecoration(divider);
        }

        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new PartnerWithdrawalRecordID());
        listView.setAdapter(adapter);

        loadRecords();
    }

    @Override
    public void onRetry() {
        loadRecords();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 means an accepted response clears the rows and restarts paging from
        // the first page.
        pageIndex = 1;
        loadRecords();
    }

    @Override
    public void onLoadRequested(RecyclerView rv, LoadMoreFooterView footer) {
        footerView = footer;
        loadMoreIfHasNext();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footer) {
        this.footerView = footer;
        loadMoreIfHasNext();
    }

    private void loadMoreIfHasNext() {
        if (hasNext) {
            loadRecords();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    private void loadRecords() {
        params.put("pageIndex", String.valueOf(pageIndex));
        // Captures the page this request is for, so the callback can compare it with pageIndex
        // when the response arrives.
        final int requestedPage = pageIndex;

        api.getMyWithdrawal(params,
                new ResponseCallback<PartnerWithdrawalRecord>() {
                    @Override
                    public void onResult(ApiResponse<PartnerWithdrawalRecord> response) {
                        // A response for a page that is no longer the one requested is dropped.
                        if (requestedPage != pageIndex) {
                            // Example: a load-more for page 3 is in flight when the user refreshes
                            // and pageIndex becomes 1. The page-3 response then has requestedPage
                            // 3, returns here, and its rows are not appended after the fresh first
                            // page.
                            return;
                        }
                        // Every accepted response ends the refresh spinner, on success or failure.
                        refreshLayout.setRefreshing(false);
                        if (response.hasError()) {
                            // A first-page failure shows the error screen with retry. On a later
                            // page the footer shows the error, or a toast does when no footer has
                            // been captured.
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
                            PartnerWithdrawalRecord info = response.getData();
                            List<PartnerWithdrawalRecord.ListEntity> list = info.getList();
                            if (pageIndex == 1) {
                                // An empty first page shows the empty-data message and returns
                                // before hasNext and pageIndex change.
                                if (list.isEmpty()) {
                                    statusLayout.showError("暂无相关信息");
                                    return;
                                } else {
                                    // Rows are cleared only once a non-empty first page arrives,
                                    // so a refresh keeps the old rows on screen until then.
                                    adapter.clearItems();
                                }
                            }
                            statusLayout.showContent();
                            adapter.addItems(list);
                            hasNext = info.isHasNext();
                            if (hasNext) {
                                // Example: page 2 arrives with hasNext true, so pageIndex becomes
                                // 3. With hasNext false it stays 2 and the footer shows THE_END.
                                pageIndex++;
                            }
                            if (footerView != null) {
                                footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
                            }
                        }
                    }
                }
        );
    }

}
