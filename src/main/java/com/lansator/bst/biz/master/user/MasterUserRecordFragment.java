/*
 * Shows one master's published analyses of one type as a paged list that grows as the user
 * scrolls. onCreate reads id and type and builds the status wrapper and api; onCreateView finds
 * the RecyclerView; initViews sets the adapter and loads page 1. page and hasNext are shared by
 * loadData, loadMore, refreshData and onRetry: a successful response advances page only when more
 * exists, and the reset methods set it back to 1 so the next non-empty response replaces the list.
 */
package com.lansator.bst.biz.master.user;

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
import com.lansator.bst.api.master.MasterServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.master.MasterAnalysisListItem;
import com.lansator.bst.model.master.MasterUserAnalysisList;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.util.LoadStatusView;

import java.util.List;

public class MasterUserRecordFragment extends BaseFragment implements
        LoadStatusView.OnRetryListener, LoadMoreDelegate.LoadMoreListener,
        Refreshable {

    /**
     * Sent as the type parameter of loadUserAnalysisList; MasterUserFragment creates one tab for
     * each.
     */
    public static final String TYPE_LIVE = "1";
    public static final String TYPE_COMPETITION = "2";

    private static final String ARG_TYPE = "type";
    private static final String ARG_ID = "id";

    private MasterServerApi api;
    private LoadStatusView stateLayout;

    private RecyclerView listView;
    private LoadMoreFooterView footerView;

    private LoadMoreDelegationAdapter adapter;

    private String type;
    private String masterId;

    /**
     * Next page to request, counted from 1; 20 items are asked for per page.
     */
    private int page = 1;
    private boolean hasNext = false;

    private void loadData() {
        api.loadUserAnalysisList(masterId, type, page, 20, new ResponseCallback<MasterUserAnalysisList>() {
            @Override
            public void onResult(ApiResponse<MasterUserAnalysisList> response) {
                boolean hasError = response.hasError();
                if (hasError) {
                    // A failed first page replaces the whole view with the error state; a failed
                    // later page only marks the footer, keeping loaded rows.
                    if (page == 1) {
                        stateLayout.showError();
                    } else {
                        if (footerView != null) {
                            footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                        }
                    }
                } else {
                    MasterUserAnalysisList analysisInfo = response.getData();
                    List<MasterAnalysisListItem> items = analysisInfo.getList();
                    // An empty later page changes no rows; only an empty first page shows the
                    // empty text.
                    if (items.isEmpty()) {
                        if (page == 1) {
                            stateLayout.showEmptyWithText("暂无发布推介");
                        }
                    } else {
                        if (page == 1) {
                            // Clearing only on page 1 lets a refresh or retry replace old rows,
                            // while later pages append.
                            adapter.clearItems();
                        }
                        adapter.addItems(items);
                        stateLayout.showContent();
                    }

                    hasNext = analysisInfo.isHasNext();
                    // Example: page 1 answers with hasNext true, page becomes 2 and the next load
                    // asks for page 2; with hasNext false page stays put and the footer shows
                    // THE_END.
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

    private void loadMore() {
        if (hasNext) {
            // footerView is set by onLoadRequested just before this runs; LOADING stays until the
            // callback in loadData changes it.
            footerView.setStatus(LoadMoreFooterView.LoadState.LOADING);
            loadData();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // listView comes from onCreateView, so this must run after it.
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(DividerUtil.createDivider(getContext()));
        // The fragment is passed as the listener that receives onLoadRequested.
        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new MasterAnalysisUserItemDelegate());

        listView.setAdapter(adapter);

        // The new adapter starts empty, so loading starts again from the first page.
        page = 1;

        loadData();
    }

    @Override
    public boolean canPullToRefresh() {
        // canScrollVertically(-1) is false once the list is at its top, and only then does this
        // allow a refresh.
        return !listView.canScrollVertically(-1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);

        if (getArguments() != null) {
            masterId = getArguments().getString(ARG_ID);
            type = getArguments().getString(ARG_TYPE);
        }

        api = new MasterServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = stateLayout.setContentById(R.layout.fragment_list_only);
        listView = (RecyclerView) view.findViewById(R.id.list_rv);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks of requests still in flight touch stateLayout and the adapter, so the api's
        // pending requests are disposed here.
        api.disposeAll();
    }

    @Override
    public void refreshData() {
        // Back to the first page, so a non-empty response replaces the list instead of appending
        // to it.
        page = 1;
        loadData();
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener listener) {

    }

    @Override
    public void stopRefreshing() {

    }

    @Override
    public void onRetry() {
        // showError is only called for a failed first page, so a retry starts at page 1 again.
        page = 1;
        loadData();
    }

    public static MasterUserRecordFragment newInstance(String masterId, String type) {

        Bundle args = new Bundle();
        args.putString(ARG_ID, masterId);
        args.putString(ARG_TYPE, type);
        MasterUserRecordFragment fragment = new MasterUserRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        // Both overloads keep the footer for later status updates and go through loadMore.
        this.footerView = footerView;
        loadMore();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMore();
    }

}
