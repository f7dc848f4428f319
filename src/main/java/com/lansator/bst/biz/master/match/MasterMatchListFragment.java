/*
 * Loads matches of one type from MasterServerApi and shows them through MasterMatchItemDelegate
 * inside a LoadStatusView, following the same pattern as MasterAnalysisListFragment. onCreate
 * reads the type and builds the status view and API client. onCreateView wraps the list layout,
 * and initViews sets up the list and starts the first load. Retry and refreshData repeat that
 * request, and canPullToRefresh reports whether the list is at its top.
 */
package com.lansator.bst.biz.master.match;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.master.MasterServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.master.MasterMatchItem;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.util.LoadStatusView;

import java.util.List;

public class MasterMatchListFragment extends BaseFragment implements Refreshable, LoadStatusView.OnRetryListener {

    /**
     * Sent as-is to loadMatches. newInstance takes one of them.
     */
    public static final String TYPE_ALL = "0";
    public static final String TYPE_LINEUP = "1";
    public static final String TYPE_COMPETITION= "2";
    public static final String TYPE_RESULT = "3";

    /**
     * Private, so callers set the type only through newInstance.
     */
    private static final String KEY_TYPE = "type";

    private LoadStatusView stateLayout;
    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;

    private String type;
    private MasterServerApi api;

    /**
     * The response replaces the whole list. Nothing is appended.
     */
    private void loadData() {
        api.loadMatches(type, new ResponseCallback<List<MasterMatchItem>>() {
            @Override
            public void onResult(ApiResponse<List<MasterMatchItem>> response) {
                if (response.hasError()) {
                    stateLayout.showError();
                } else {
                    List<MasterMatchItem> list = response.getData();
                    // A successful but empty result shows the error state with a no-data message
                    // instead of a blank list.
                    if(list.isEmpty()) {
                        stateLayout.showError("暂无相关数据");
                    }else {
                        stateLayout.showContent();
                        // Content is shown before the items are set. Both happen on the same
                        // callback.
                        adapter.setItems(list);
                    }
                }
            }
        });
    }

    /**
     * Stores the type in the arguments Bundle, which onCreate reads back when the fragment is
     * created or recreated.
     */
    public static MasterMatchListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(KEY_TYPE, type);
        MasterMatchListFragment fragment = new MasterMatchListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Depends on recyclerView from onCreateView, so it must run after the view exists.
     */
    @Override
    public void initViews() {
        super.initViews();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));
        adapter = new LoadMoreDelegationAdapter(false, null);
        // Only the match delegate is registered, so this list is meant for MasterMatchItem data.
        adapter.delegatesManager.addDelegate(new MasterMatchItemDelegate());
        recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void refreshData() {
        loadData();
    }

    @Override
    public boolean canPullToRefresh() {
        // True only when the list cannot scroll further toward its top, so a pull refreshes only
        // from the first row.
        return !recyclerView.canScrollVertically(-1);
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener listener) {
        // empty
    }

    @Override
    public void stopRefreshing() {
        //do nothing
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before onCreateView calls setContentById.
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        if (getArguments() != null) {
            // Without arguments, type stays null and is passed to loadMatches as null.
            type = getArguments().getString(KEY_TYPE);
        }
        api = new MasterServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is both searched for list_rv and returned as the fragment's root.
        View contentView = stateLayout.setContentById(R.layout.fragment_list_only);
        recyclerView = contentView.findViewById(R.id.list_rv);
        return contentView;
    }
}
