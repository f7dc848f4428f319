/*
 * Shows the user's purchase records as a paged list inside a LoadStatusView that switches between
 * error, empty and content states. onInit sets up the list and loads the current page. Each load
 * passes that page and a page size of 20 to UserColumnApi.loadBuyLog, hands the result to the
 * adapter with its page number, and advances the page while the server reports more. The adapter's
 * load-more callbacks trigger the next load or mark the footer as ended, and retry resets to page
 * 1.
 */
package com.lansator.bst.biz.home.user.balance;

import android.os.Bundle;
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
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.home.user.balance.item.UserBalanceBuyRecordItemDelegate;
import com.lansator.bst.model.account.UserBuyLogInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.utils.DensityUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 用户购买记录
 */
public class UserBalanceBuyRecordFragment extends BaseFragment implements LoadStatusView.OnRetryListener, LoadMoreDelegate.LoadMoreListener {

    private LoadStatusView loadingHelper;
    private LoadMoreDelegationAdapter adapter;
    private UserColumnApi userColumnApi;

    private RecyclerView recyclerView;

    private LoadMoreFooterView footerView;
    /**
     * Next page to request. It starts at 1 and advances only after a successful, non-empty load
     * that reports more pages.
     */
    private int page = 1;
    /**
     * Taken from the latest response. It stays false until the first load returns, so a load-more
     * request before then only shows the end footer.
     */
    private boolean hasNext = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status view is built in onCreate because onCreateView returns the view it builds
        // around the list layout.
        loadingHelper = new LoadStatusView.Builder(getContext()).build();
        loadingHelper.setOnRetryListener(this);
        userColumnApi = new UserColumnApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return loadingHelper.setContentById(R.layout.fragment_list_only);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onInit relies on this field, so it must run after onViewCreated.
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);
    }

    @Override
    public void onInit() {
        super.onInit();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (getContext() != null) {
            // The divider is 1 px, light grey, with 16 dp margins. It is skipped when the fragment
            // has no context.
            HorizontalDividerItemDecoration decor = new HorizontalDividerItemDecoration.Builder(getContext())
                    .size(1)
                    .color(ContextCompat.getColor(getContext(), R.color.light_gray))
                    .margin(DensityUtil.dip2px(getContext(), 16.0F))
                    .build();
            recyclerView.addItemDecoration(decor);
        }
        // This fragment is registered as the adapter's load-more listener.
        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new UserBalanceBuyRecordItemDelegate());
        recyclerView.setAdapter(adapter);
        loadBuyRecords();
    }

    @Override
    public void onRetry() {
        // Retry restarts from the first page.
        page = 1;
        loadBuyRecords();
    }

    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        // Both load-more overloads behave the same way: they keep the footer for the response
        // callback and then either request the next page or mark the end.
        this.footerView = footerView;
        if (hasNext) {
            loadBuyRecords();
        } else {
            UserBalanceBuyRecordFragment.this.footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        if (hasNext) {
            loadBuyRecords();
        } else {
            UserBalanceBuyRecordFragment.this.footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    private void loadBuyRecords() {
        userColumnApi.loadBuyLog(page, "20", new ResponseCallback<UserBuyLogInfo>() {
            @Override
            public void onResult(ApiResponse<UserBuyLogInfo> response) {
                // Any failed response switches the whole view to the error state.
                if (response.hasError()) {
                    loadingHelper.showError();
                } else {
                    UserBuyLogInfo data = response.getData();
                    // An empty list shows the empty text and leaves hasNext and page unchanged,
                    // whichever page was requested.
                    if (data.getList().size() == 0) {
                        loadingHelper.showEmptyWithText("暂无购买记录");
                        return;
                    }
                    List<UserBuyLogInfo.ListEntity> list = data.getList();
                    // page is passed before it is incremented, so it labels the data just loaded.
                    adapter.setPageData(page, list);
                    hasNext = data.isHasNext();
                    // The footer exists only after a load-more request. It is hidden while more
                    // pages remain and shows the end otherwise.
                    if (UserBalanceBuyRecordFragment.this.footerView != null) {
                        footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
                    }
                    // For example, page 1 arriving with hasNext true is stored as page 1, and page
                    // becomes 2 for the next request.
                    if (hasNext) {
                        page++;
                    }
                    loadingHelper.showContent();
                }
            }
        });
    }
}
