/*
 * Hosts the advance group list in a fragment with load-status screens and pull-to-refresh.
 * onCreate builds the status view, its retry hook and the API client. onCreateView inflates the
 * common list layout inside the status view and finds the refresh layout and list. initView uses
 * those views, so it needs onCreateView to have run; it configures the list and adapter and starts
 * the first load. The first load, retry and pull-to-refresh all go through loadData, and card
 * clicks come back through the delegate listener.
 */
package com.lansator.bst.biz.homepage.advance;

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
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.star.ProductStarActivity;
import com.lansator.bst.model.advance.AdvanceGroupItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.List;

public class AdvanceGroupFragment extends BaseFragment implements LoadStatusView.OnRetryListener
        , RefreshLayout.OnRefreshListener, AdvanceGroupDelegate.Listener {

    private LoadStatusView stateView;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private LoadMoreDelegationAdapter adapter;
    private HomeServerApi serverApi;

    @Override
    public void initView() {
        super.initView();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setBackgroundResource(R.drawable.layer_list_advance_bg);
        // 6dp is converted to pixels for the top and bottom padding, for example about 18px at
        // density 3.
        int padding = DensityUtil.dip2px(getContext(), 6.0F);
        recyclerView.setPadding(0, padding, 0, padding);
        // With clipping off, cards scroll through the padding area instead of being cut off at its
        // edge.
        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LoadMoreDelegationAdapter(false, null);
        AdvanceGroupDelegate delegate = new AdvanceGroupDelegate();
        delegate.setListener(this);
        // This is the only delegate registered, so the adapter is set up for AdvanceGroupItem rows
        // only.
        adapter.delegatesManager.addDelegate(delegate);
        recyclerView.setAdapter(adapter);

        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status view must exist before onCreateView, which calls setContentById on it and
        // returns the resulting content view as the fragment's root.
        stateView = new LoadStatusView.Builder(getContext()).build();
        stateView.setOnRetryListener(this);
        serverApi = new HomeServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = stateView.setContentById(R.layout.fragment_common_list);
        refreshLayout = v.findViewById(R.id.refresh_layout);
        recyclerView = v.findViewById(R.id.list_rv);

        return v;
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    private void loadData() {
        serverApi.getAdvanceGroups(new ResponseCallback<List<AdvanceGroupItem>>() {
            @Override
            public void onResult(ApiResponse<List<AdvanceGroupItem>> response) {
                // The refresh spinner is stopped on every outcome, including the first load and
                // retries.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    stateView.showError();
                } else {
                    List<AdvanceGroupItem> list = response.getData();
                    // A successful response must carry a non-null list. When the list is empty,
                    // the status view shows its empty state and the adapter's items are left
                    // unchanged.
                    if (list.isEmpty()) {
                        stateView.showEmpty();
                    } else {
                        stateView.showContent();
                        // setItems replaces the whole list, so a refresh shows only the latest
                        // server data.
                        adapter.setItems(list);
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(AdvanceGroupItem item) {
        // The product star screen opens with the clicked item's type and id.
        startActivity(ProductStarActivity.createIntent(getContext(), item.getType(), item.getId()));
    }

    @Override
    public void onChatClick() {
        IntentUtils.openChat(getActivity());
    }
}
