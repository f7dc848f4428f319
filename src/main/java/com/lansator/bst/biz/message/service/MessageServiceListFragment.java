package com.lansator.bst.biz.message.service;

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
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.message.MessageChatListInfo;
import com.lansator.bst.model.message.MsgCountChangeEvent;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.util.LoadStatusView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 客服列表
 */

public class MessageServiceListFragment extends BaseFragment implements LoadStatusView.OnRetryListener, Refreshable {

    private String title;

    private RecyclerView listView;
    private LoadMoreDelegationAdapter adapter;
    private LoadStatusView stateManager;
    private MessageServerApi api;

    /**
     * Request key "4" selects the list this screen shows. An error response shows the retry state;
     * an empty list shows a message instead of blank content.
     */
    private void loadChatList() {
        api.getAllCustomer("4", new ResponseCallback<MessageChatListInfo>() {
            @Override
            public void onResult(ApiResponse<MessageChatListInfo> response) {
                if (response.hasError()) {
                    stateManager.showError();
                } else {
                    // Assumes a successful response always carries data with a non-null list.
                    List<MessageChatListInfo.ListEntity> list = response.getData().getList();
                    if (list.isEmpty()) {
                        stateManager.showError("暂无客服列表");
                    } else {
                        stateManager.showContent();
                        adapter.setItems(list);
                    }
                }
            }
        });
    }

    /**
     * listView is assigned in onCreateView, so this must run after the view exists. Registering on
     * EventBus here is balanced by the unregister in onDestroyView.
     */
    @Override
    public void initView() {
        super.initView();
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(DividerUtil.createDivider(getContext()));
        // Load-more is disabled; the whole list arrives in one request.
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new VerticalServiceDelegate());
        listView.setAdapter(adapter);
        loadChatList();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRetry() {
        loadChatList();
    }

    /**
     * Pull-to-refresh hooks are left empty; only canPullToRefresh is used, so the outer container
     * decides when a pull may start.
     */
    @Override
    public void setRefreshListener(@Nullable RefreshListener refreshListener) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public boolean canPullToRefresh() {
        // A pull is allowed only when the list is scrolled to the very top (-1 means it cannot
        // scroll further up).
        return !listView.canScrollVertically(-1);
    }

    @Override
    public void stopRefreshing() {

    }

    /**
     * The state view and API are built here, before onCreateView, because onCreateView uses
     * stateManager to inflate the content.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateManager = new LoadStatusView.Builder(getContext()).build();
        stateManager.setOnRetryListener(this);
        api = new MessageServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = stateManager.setContentById(R.layout.fragment_message_service);
        listView = (RecyclerView) view.findViewById(R.id.list_rv);
        return view;
    }

    /**
     * Pending requests are disposed so callbacks do not touch views that are gone. The
     * isRegistered check avoids an error if initView never ran.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        api.disposeAll();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reloads only when the login is still valid after the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        if (AppHelper.isLoginValid()) {
            loadChatList();
        }
    }

    /**
     * Type 0 counts affect this list; rows are rebound so the unread badges redraw without a new
     * request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCountChanged(MsgCountChangeEvent event) {
        if (event != null && event.getMsgType() == MsgCountChangeEvent.TYPE_CHAT) {
            adapter.notifyDataSetChanged();
        }
    }
}
