/*
 * Shows a refreshable list of customers for back-office staff and opens a chat when one is tapped.
 * onCreate builds the status wrapper and the API client, and onCreateView returns the wrapped
 * common list layout. onLazyLoad wires the RecyclerView and fires the first loadCustomers; retry
 * and pull-to-refresh call loadCustomers again. Every response ends in showCustomers, which picks
 * the error, empty or content state. A subclass overrides only loadCustomers and reuses the rest.
 */
package com.lansator.bst.biz.message.backstage.user;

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
import com.lansator.bst.api.backstage.BackstageServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.biz.message.list.MessageServiceItemDelegate;
import com.lansator.bst.biz.message.list.OnChatItemClickListener;
import com.lansator.bst.model.message.MessageChatListInfo;
import com.lansator.bst.model.message.backstage.BackstageCustomerItem;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * 我的咨询: the customers who consulted the signed-in service staff. A tap opens the service chat
 * with that customer (chat type "9999").
 */
public class BackstageUserListFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        RefreshLayout.OnRefreshListener, OnChatItemClickListener {
    /**
     * Protected so that subclasses can make their own requests from loadCustomers. It is created
     * in onCreate, so it exists before any load.
     */
    protected BackstageServerApi serverApi;
    private LoadStatusView stateLayout;
    private RefreshLayout refreshLayout;
    private LoadMoreDelegationAdapter adapter;

    public static BackstageUserListFragment newInstance() {
        return new BackstageUserListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before the view exists so that onCreateView can return it with the list layout set
        // as its content.
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        serverApi = new BackstageServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return stateLayout.setContentById(R.layout.fragment_common_list);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Views are looked up here rather than in onCreateView. refreshLayout and adapter stay
        // null until this runs, and showCustomers depends on both.
        refreshLayout = getView().findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = getView().findViewById(R.id.list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));
        // No load-more footer: each load brings the whole list in one response.
        adapter = new LoadMoreDelegationAdapter(false, null);
        MessageServiceItemDelegate delegate = new MessageServiceItemDelegate();
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);
        recyclerView.setAdapter(adapter);
        loadCustomers();
    }

    protected void loadCustomers() {
        serverApi.getUserList(new FilterNullMap<String, String>(), new ResponseCallback<List<BackstageCustomerItem>>() {
            @Override
            public void onResult(ApiResponse<List<BackstageCustomerItem>> response) {
                // A failed response is passed on as a null list, which showCustomers treats as
                // failure; the message is passed in both cases.
                showCustomers(response.hasError() ? null : response.getData(), response.getMessage());
            }
        });
    }

    /** A null list means the request failed. */
    protected void showCustomers(List<BackstageCustomerItem> customers, String message) {
        // Stops the pull-to-refresh spinner for all three outcomes: error, empty and content.
        refreshLayout.setRefreshing(false);
        if (customers == null) {
            stateLayout.showError(message);
        } else if (customers.isEmpty()) {
            stateLayout.showEmptyWithText("暂无客户");
        } else {
            // The adapter is handed the whole new list on each load, not a page of it.
            adapter.setItems(customers);
            stateLayout.showContent();
        }
    }

    @Override
    public void onRetry() {
        loadCustomers();
    }

    @Override
    public void onRefresh() {
        loadCustomers();
    }

    @Override
    public void onItemClick(MessageChatListInfo.ListEntity item) {
        // Null items are ignored. The item's uid becomes the customer id of the chat, opened with
        // the staff-side chat type.
        if (item != null) {
            startActivity(MessageChatActivity.createIntent(getContext(), "9999", item.getUid()));
        }
    }
}
