/*
 * Sets up a refreshable list screen whose content is wrapped by a load-status view. onCreate
 * builds the status helper and the API client. onCreateView inflates the list layout through that
 * helper. The list is only configured on lazy load, which then calls loadData, the same method
 * that refresh and retry call.
 */
package com.lansator.bst.biz.message.backstage.menu.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.api.backstage.BackstageServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

public class BackstageChatActFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener {
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private LoadStatusView statusHelper;
    private LoadMoreDelegationAdapter adapter;

    private BackstageServerApi serverApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onCreateView, which asks it for the root view; retry taps are routed
        // back to this fragment.
        statusHelper = new LoadStatusView.Builder(getContext()).build();
        statusHelper.setOnRetryListener(this);

        serverApi = new BackstageServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setContentById returns the wrapping root, so the list views are looked up inside it
        // rather than in a separate inflate.
        View view = statusHelper.setContentById(R.layout.fragment_common_list);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);

        return view;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Relies on onCreateView having run, since refreshLayout and recyclerView are assigned
        // there.
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        loadData();
    }

    // Loading is not implemented yet
    private void loadData() {
    }

    @Override
    public void onRetry() {
        // Retry and pull-to-refresh both go through loadData, so a change there covers first load,
        // retry and refresh alike.
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }
}
