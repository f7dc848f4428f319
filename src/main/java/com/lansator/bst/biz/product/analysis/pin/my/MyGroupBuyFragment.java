/*
 * Shows a paged, pull-to-refresh list of the user's merge records fetched through MergeServerApi,
 * 20 per page. onCreate builds the status view, the API and a params map kept for the fragment's
 * lifetime, and onCreateView wraps the common list layout in that status view. initViews wires the
 * RecyclerView and adapter and fires the first request. Refresh resets the page to 1, retry
 * reissues the current page, and the adapter's load-more callbacks go through loadMoreData; all of
 * them end in loadData, which fills the adapter and advances the page only when the server reports
 * more data. Item taps open one of two detail screens, chosen from the item's status and its first
 * merge entry.
 */
package com.lansator.bst.biz.product.analysis.pin.my;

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
import com.lansator.bst.api.merge.MergeServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.pin.detail.GroupBuyTjDetailActivity;
import com.lansator.bst.model.user.partner.UserMergeList;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.home.TjMergeInfo;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.List;
import java.util.Map;

/**
 * 我的拼单Fragment
 */

public class MyGroupBuyFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, LoadMoreDelegate.LoadMoreListener, AnalysisListItemDelegate.OnItemClickListener {

    /**
     * Switches between the list content and an error view; an empty first page also uses the error
     * view, with a message, and retry taps come back through onRetry.
     */
    private LoadStatusView loadingHelper;
    private RefreshLayout refreshLayout;
    private RecyclerView listRv;
    private LoadMoreDelegationAdapter adapter;

    private MergeServerApi mergeApi;
    private Map<String, String> params;

    /**
     * Next page index to request, starting at 1; it only advances after a successful response with
     * hasNext true, so a failed load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * hasNext from the last successful response; loadMoreData checks it before asking for another
     * page.
     */
    private boolean hasNext;
    /**
     * Footer handed in by the last load-more callback; it stays null until the adapter first asks
     * for more, which is why the result handler checks it.
     */
    private LoadMoreFooterView footerView;

    /**
     * 拉取数据
     */
    private void loadData() {
        // The same params map is sent each time; the current page is put into it before each
        // request, next to the "pageSize" entry added in onCreate.
        params.put("pageIndex", String.valueOf(page));
        // The result arrives asynchronously, and the same handler serves first-page loads and
        // appends alike.
        mergeApi.getMyMergeList(params, new ResponseCallback<UserMergeList>() {
            @Override
            public void onResult(ApiResponse<UserMergeList> response) {
                // Stops the refresh spinner on every outcome, errors included.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    // A failed first page swaps the whole list for the error view; a failed later
                    // page only marks the footer, so the loaded rows stay visible, with a toast
                    // when no footer is known.
                    if (page == 1) {
                        loadingHelper.showError();
                    } else if (footerView != null) {
                        footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                    } else {
                        ToastUtil.getInstance(getContext()).show(response.getMessage());
                    }
                } else {
                    UserMergeList data = response.getData();
                    List<TjListItem> items = data.getList();

                    // On page 1 an empty list shows the message and returns, leaving old rows,
                    // hasNext and page as they were; a non-empty page 1 clears old rows first, so
                    // a refresh replaces rather than appends.
                    if (page == 1) {
                        if (items.isEmpty()) {
                            loadingHelper.showError("暂无相关数据");
                            return;
                        } else {
                            adapter.clearItems();
                        }
                    }

                    loadingHelper.showContent();

                    adapter.addItems(items);
                    // Example: page is 2 and the server returns 20 items with hasNext true, so
                    // they are appended, page becomes 3 and the footer is hidden; with hasNext
                    // false, page stays 2 and the footer shows the end state.
                    hasNext = data.isHasNext();
                    if (hasNext) {
                        page++;
                    }
                    if (footerView != null) {
                        footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
                    }
                }
            }
        });
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // Requests only when the last response said more exists; otherwise it sets the footer,
        // which the calling callback has just stored, to the end state.
        if (hasNext) {
            loadData();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        refreshLayout.setOnRefreshListener(this);

        listRv.setLayoutManager(new LinearLayoutManager(getContext()));
        listRv.addItemDecoration(DividerUtil.createDivider(getContext(), DensityUtil.dip2px(getContext(), 8), 0));

        // This fragment is passed as the adapter's load-more listener, which is how the
        // onLoadRequested methods get called.
        adapter = new LoadMoreDelegationAdapter(true, this);
        AnalysisListItemDelegate delegate = new MyMergeItemDelegate();
        delegate.setListener(this);
        // The merge item delegate reports row taps back to onItemClick.
        adapter.delegatesManager.addDelegate(delegate);
        listRv.setAdapter(adapter);

        // The first request runs only after the adapter exists, because loadData's callback writes
        // into it.
        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so onCreateView can inflate the list into it; the params map likewise lives
        // for the whole fragment and keeps pageSize across requests.
        loadingHelper = new LoadStatusView.Builder(getContext()).build();
        loadingHelper.setOnRetryListener(this);

        mergeApi = new MergeServerApi(getContext());

        params = new FilterNullMap<>();
        params.put("pageSize", "20");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned by the status view becomes the fragment's root, and the refresh layout
        // and list are looked up inside it.
        View view = loadingHelper.setContentById(R.layout.fragment_common_list);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        listRv = (RecyclerView) view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void onRefresh() {
        // Resets paging before the request; old rows stay until a non-empty first page arrives and
        // clears them.
        page = 1;
        loadData();
    }

    @Override
    public void onRetry() {
        // Retries the current page, since page only moves forward after a success.
        loadData();
    }

    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        // Both load-more callbacks keep the footer so the result handler can set its state.
        this.footerView = footerView;
        loadMoreData();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMoreData();
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        // Status "0" items open the group-buy detail unless their first merge entry has status
        // "2"; those, and items with any other status, open the analysis detail. Example: status
        // "0" with merge statuses ["1"] opens GroupBuyTjDetailActivity, while with ["2"] it opens
        // AnalysisDetailActivity.
        if (TextUtils.equals(item.getStatus(), "0")) {
            List<TjMergeInfo> mergeInfos = item.getMerge();
            if (mergeInfos.isEmpty()) {
                startActivity(GroupBuyTjDetailActivity.newIntent(getContext(), item.getId()));
            } else {
                if (TextUtils.equals(mergeInfos.get(0).getStatus(), "2")) {
                    startActivity(AnalysisDetailActivity.createIntent(getContext(), item.getId()));
                } else {
                    startActivity(GroupBuyTjDetailActivity.newIntent(getContext(), item.getId()));
                }
            }
        } else {
            startActivity(AnalysisDetailActivity.createIntent(getContext(), item.getId()));
        }
    }
}
