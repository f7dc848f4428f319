/*
 * Shows a paged list of recommendation items for one user id and type, loaded from HomeServerApi
 * 20 items per request. onCreate fills the request parameters, onCreateView places the list layout
 * inside a LoadStatusView, and onLazyLoad sets up the RecyclerView and adapter before the first
 * loadData call. Every request shares the page counter and hasMore flag: a successful load moves
 * page forward only when the server reports a next page, and refreshData sets it back to 1.
 * Scroll-end callbacks from the adapter store the footer and go through loadMore, which either
 * requests the next page or marks the footer as finished.
 */
package com.lansator.bst.biz.talent.user;

import android.content.Intent;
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
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisCheapItemDelegate;
import com.lansator.bst.model.home.newbie.NewbieParkListInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.cheap.TjCheapListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 达人详情-心水列表fragment
 */

public class TalentUserTjListFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        AnalysisCheapItemDelegate.ItemClickListener, LoadMoreDelegate.LoadMoreListener, Refreshable {

    private static final String TYPE_KEY = "type";
    private static final int REQUEST_CODE_DETAIL = 0x111;
    private String masterId;
    private String type;

    private LoadStatusView stateLayout;
    private RecyclerView recyclerView;

    private LoadMoreDelegationAdapter adapter;
    private HomeServerApi serverApi;
    /**
     * Request parameters kept for the fragment's lifetime; onCreate sets the fixed keys once and
     * loadData overwrites pageIndex before each request.
     */
    private Map<String, Object> params;
    /**
     * Next page index to request; a failed load leaves it unchanged, so a retry asks for the same
     * page again.
     */
    private int page = 1;
    /**
     * Copied from the last successful response; it stays false until the first page arrives.
     */
    private boolean hasMore = false;
    /**
     * Footer passed in by the adapter's latest load-more callback; while it is null, errors on
     * pages after the first are shown as a toast instead.
     */
    private LoadMoreFooterView footerView;
    /**
     * Sends one request for the current page; the callback either shows an error, shows the empty
     * state, or appends the wrapped items and updates hasMore, page and the footer.
     */
    private void loadData() {
        params.put("pageIndex",page);

        serverApi.getNewbieParkList(params, new ResponseCallback<NewbieParkListInfo>() {
            @Override
            public void onResult(ApiResponse<NewbieParkListInfo> response) {

                // A first-page error replaces the whole view with the error state, whose retry
                // reaches onRetry; errors on later pages keep the items already shown.
                if (response.hasError()) {
                    if (page==1){
                        stateLayout.showError();
                    }else {
                        if (footerView!=null){
                            footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                        }else {
                            ToastUtil.getInstance(getContext()).show(response.getMessage());
                        }
                    }
                } else {
                    NewbieParkListInfo info = response.getData();
                    List<TjListItem>  list = info.getList();
                    // On page 1 an empty list shows the empty state and returns before hasMore and
                    // page are touched; a non-empty page 1 clears the old items, so a refresh
                    // replaces the list rather than appending to it.
                    if (page==1){
                        if (list.isEmpty()){
                            stateLayout.showEmptyWithText("");
                            return;
                        }else {
                            adapter.clearItems();
                        }
                    }
                    stateLayout.showContent();
                    // Each TjListItem is wrapped in a TjCheapListItem so the registered
                    // AnalysisCheapItemDelegate can bind it.
                    List<Object> vItems = new ArrayList<>();
                    for (TjListItem item : list) {
                        vItems.add(new TjCheapListItem(item));
                    }
                    adapter.addItems(vItems);
                    hasMore = info.isHasNext();
                    // Example: page 1 returns with hasNext true, so page becomes 2 and the next
                    // loadMore sends pageIndex 2; with hasNext false, page stays put and the
                    // footer shows THE_END.
                    if (hasMore){
                        page++;
                    }
                    if (footerView!=null){
                        footerView.setStatus(hasMore? LoadMoreFooterView.LoadState.GONE:LoadMoreFooterView.LoadState.THE_END);
                    }
                }
            }
        });
    }

    /**
     * Called from both onLoadRequested overloads after footerView has been stored, so the else
     * branch has a footer to update.
     */
    private void loadMore() {
        if (hasMore){
            loadData();
        }else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext(), DensityUtil.dip2px(getContext(), 10f), 0));
        // Load-more is enabled with this fragment as listener, so reaching the list end calls
        // onLoadRequested.
        adapter = new LoadMoreDelegationAdapter(true,this);
        AnalysisCheapItemDelegate cheapItemDelegate = new AnalysisCheapItemDelegate();
        cheapItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(cheapItemDelegate);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public boolean canPullToRefresh() {
        // Passing -1 checks upward scrolling, so pull-to-refresh is allowed only while the list is
        // at its top.
        return !recyclerView.canScrollVertically(-1);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);

        params  = new FilterNullMap<>();
        // Reads the same keys newInstance writes; without arguments the request carries no
        // masterId or type.
        if (getArguments() != null) {
            masterId = getArguments().getString("master_id");
            type = getArguments().getString(TYPE_KEY);
            params.put("masterId",masterId);
            params.put("type",type);
        }
        serverApi = new HomeServerApi(getContext());
        params.put("pageSize",20);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list layout is inflated through the state view, and the RecyclerView is looked up in
        // the returned view.
        View view = stateLayout.setContentById(R.layout.fragment_list_only);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void refreshData() {
        // Resetting to page 1 makes the next success clear the adapter before adding items.
        page = 1;
        loadData();
    }

    @Override
    public void onRetry() {
        // Repeats the request for the current page, which a failed load did not advance.
        loadData();
    }

    public static TalentUserTjListFragment newInstance(String id, String type) {
        Bundle args = new Bundle();
        args.putString("master_id", id);
        args.putString(TYPE_KEY, type);
        // The id is stored under "master_id" and the type under TYPE_KEY, the two keys onCreate
        // reads back.
        TalentUserTjListFragment fragment = new TalentUserTjListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(TjListItem item, int index) {
        // Opens the detail screen for the clicked item's id, started for a result with
        // REQUEST_CODE_DETAIL.
        Intent intent = AnalysisDetailActivity.createIntent(getContext(),item.getId());
        startActivityForResult(intent,REQUEST_CODE_DETAIL);
    }


    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        // Both overloads store the latest footer before loadMore, so loadData can set its status.
        this.footerView = footerView;
        loadMore();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMore();
    }

    @Override
    public void setRefreshListener(@Nullable Refreshable.RefreshListener refreshListener) {

    }

    @Override
    public void stopRefreshing() {

    }
}
