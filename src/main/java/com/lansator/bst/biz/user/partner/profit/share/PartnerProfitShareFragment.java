/*
 * Shows the partner's profit-share income as a paged list that loads 20 entries per request and
 * asks for more as the user scrolls. Setup is split across the lifecycle: onCreate builds the
 * status view, request parameters and API client, onCreateView supplies the list, and onLazyLoad
 * wires the adapter and fires the first request. Every load goes through loadList, which reads and
 * advances the shared pageIndex and hasNext fields. refreshData and onRetry reuse loadList, and a
 * tap on an entry's income area opens a dialog listing the users behind that income.
 */
package com.lansator.bst.biz.user.partner.profit.share;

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
import com.lansator.bst.model.user.partner.PartnerProfitShareIncome;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.List;
import java.util.Map;

/**
 * Function:合伙人分成收益列表
 */
public class PartnerProfitShareFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        LoadMoreDelegate.LoadMoreListener, PartnerProfitShareItemDelegate.IncomeClickListener, Refreshable {
    private MergeServerApi serverApi;
    private LoadStatusView statusLayout;
    private Map<String, String> params;
    private LoadMoreDelegationAdapter adapter;
    /**
     * Next page to request; starts at 1 and is only advanced after a successful response reports
     * more data.
     */
    private int pageIndex = 1;
    /**
     * False until a response says otherwise, so a load-more request that comes before the first
     * page arrives ends the list instead of sending a request.
     */
    private boolean hasNext;
    /**
     * Footer handed over by the most recent load-more request; while it is null, a failed later
     * page is reported with a toast instead.
     */
    private LoadMoreFooterView footerView;

    private RecyclerView recyclerView;


    @Override
    public void stopRefreshing() {

    }

    @Override
    public void onLoadRequested(RecyclerView listView, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMore();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMore();
    }

    private void loadMore() {
        if (hasNext) {
            loadList();
        } else {
            // No further pages: the footer shows its end state and no request is sent.
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void onRetry() {
        loadList();
    }

    @Override
    public boolean canPullToRefresh() {
        // Pull-to-refresh is only allowed when the list cannot scroll further up, that is, when it
        // is at its top.
        return !recyclerView.canScrollVertically(-1);
    }

    @Override
    public void setRefreshListener(@Nullable Refreshable.RefreshListener listener) {

    }

    @Override
    public void refreshData() {
        // Resetting to 1 makes the next response clear the adapter before adding items.
        pageIndex = 1;
        loadList();
    }

    private void loadList() {
        params.put("pageIndex", String.valueOf(pageIndex));
        // Captured so the callback can compare it with the current page; for example, if
        // refreshData resets pageIndex to 1 while page 3 is pending, the page-3 reply is ignored.
        final int requestedPage = pageIndex;
        serverApi.getMyIncome(params, new ResponseCallback<PartnerProfitShareIncome>() {
            @Override
            public void onResult(@NonNull ApiResponse<PartnerProfitShareIncome> response) {
                // A response for a page that is no longer the one requested is dropped.
                if (requestedPage != pageIndex) {
                    return;
                }
                if (response.hasError()) {
                    // Only a failed first page replaces the list with the error view, whose retry
                    // button calls onRetry; a failed later page keeps the items already loaded.
                    if (pageIndex == 1) {
                        statusLayout.showError();
                    } else {
                        if (footerView != null) {
                            footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                        } else {
                            ToastUtil.getInstance(getContext()).show(response.getMessage());
                        }
                    }
                } else {
                    PartnerProfitShareIncome income = response.getData();
                    List<TjListItem> list = income.getList();
                    if (pageIndex == 1) {
                        // An empty first page shows an empty-state message and returns before
                        // hasNext or pageIndex change.
                        if (list.isEmpty()) {
                            statusLayout.showError("暂无相关数据");
                            return;
                        }
                        // Clearing only here, after a non-empty first page arrives, keeps the old
                        // list visible while a refresh is loading.
                        adapter.clearItems();
                    }
                    statusLayout.showContent();
                    adapter.addItems(list);
                    hasNext = income.isHasNext();
                    // Example: page 1 returns hasNext true, so pageIndex becomes 2 and the next
                    // load-more asks for page 2; with hasNext false pageIndex stays and loadMore
                    // stops requesting.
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

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Passing this fragment as listener routes the adapter's load-more requests to
        // onLoadRequested.
        adapter = new LoadMoreDelegationAdapter(true, this);
        PartnerProfitShareItemDelegate itemDelegate = new PartnerProfitShareItemDelegate();
        itemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(itemDelegate);
        recyclerView.setAdapter(adapter);
        loadList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayout = new LoadStatusView.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);

        params = new FilterNullMap<>();
        // Fixed page size sent with every request; loadList adds the pageIndex on each call.
        params.put("pageSize", "20");
        serverApi = new MergeServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status view wraps the list layout and is what gets returned, so showError and
        // showContent can swap over the list.
        View v = statusLayout.setContentById(R.layout.fragment_list_only);
        recyclerView = v.findViewById(R.id.list_rv);
        return v;
    }

    @Override
    public void onIncomeClick(TjListItem item) {
        PartnerProfitShareUserDialog dialog = PartnerProfitShareUserDialog.newInstance(item.getId());
        // commitAllowingStateLoss lets the dialog be added even after the state is saved, at the
        // cost of it not being restored.
        getChildFragmentManager().beginTransaction().add(dialog, "dialog").commitAllowingStateLoss();
    }
}
