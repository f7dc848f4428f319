/*
 * Fragment for a combined forecast list built inside a LoadStatusView. onCreate creates the status
 * view, and onCreateView returns the view it builds around the forecast layout. onViewCreated
 * finds the refresh layout and RecyclerView. onInitData then puts the list on a vertical
 * LinearLayoutManager with a LoadMoreDelegationAdapter and switches to the content state. This
 * fragment is registered as the retry, refresh and load-more listener.
 */
package com.lansator.bst.biz.homepage.forecast;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * 综合预测
 */

public class HomeForecastFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, LoadMoreDelegate.LoadMoreListener {

    private LoadStatusView stateHelper;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;

    @Override
    public void onInitData() {
        // Relies on onViewCreated having already set refreshLayout and recyclerView.
        super.onInitData();
        initList();
        stateHelper.showContent();

    }

    private void initList() {
        // Pull-to-refresh reaches onRefresh on this fragment.
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LoadMoreDelegationAdapter(true, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate so it exists before onCreateView asks it to host the layout.
        stateHelper = new LoadStatusView.Builder(getContext()).build();
        // Retry taps on the status view reach onRetry.
        stateHelper.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is the one built by stateHelper around the layout; showContent in
        // onInitData later switches it to that content.
        return stateHelper.setContentById(R.layout.fragment_home_forecast);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        // These lookups search the view returned by onCreateView, so the ids must lie inside the
        // forecast layout.
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadRequested(RecyclerView rv, LoadMoreFooterView footer) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footer) {

    }
}
