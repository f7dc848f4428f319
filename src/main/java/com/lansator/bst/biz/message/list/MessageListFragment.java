/*
 * Shows one paged message-center list and leaves its loading to a ListPresenter set from outside.
 * initViews builds the adapter, with welfare delegates for type "5" and the system delegate
 * otherwise, then calls presenter.start. Each result comes back through showResult, which replaces
 * or appends rows and switches between error, empty and content. Pull-to-refresh and retry call
 * refresh, the footer calls loadMore only while hasNext is true, and taps open a one-to-one or
 * group chat. setPresenter must come before initViews, and onDestroyView detaches the presenter.
 */
package com.lansator.bst.biz.message.list;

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
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.message.MessageCenterGroupID;
import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.biz.message.chat.MessageChatGroupActivity;
import com.lansator.bst.biz.message.list.welfare.WelfareImgDelegate;
import com.lansator.bst.biz.message.list.welfare.WelfareNormalDelegate;
import com.lansator.bst.model.message.MessageChatListInfo;
import com.lansator.bst.model.message.MessageGroupListInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * One list of the message center for the "type" argument: notices, welfare (type "5"), chats or
 * groups, as the presenter set on it loads them. Group clicks go to the parent fragment when it
 * handles them.
 */
public class MessageListFragment extends BaseFragment implements MessageListContract.ListView2, LoadStatusView.OnRetryListener,
        RefreshLayout.OnRefreshListener, LoadMoreDelegate.LoadMoreListener, OnChatItemClickListener, MessageListContract.OnGroupItemClickListener {

    /**
     * Wraps the list layout and swaps in the error or empty screens. It is built in onCreate so
     * that onCreateView can return it.
     */
    private LoadStatusView stateLayout;
    private RefreshLayout refreshLayout;
    private LoadMoreDelegationAdapter adapter;
    /**
     * The footer from the last load-more request. It stays null until the list is first scrolled
     * to its end, so result handling checks it before setting its state.
     */
    private LoadMoreFooterView footerView;
    /**
     * Whether the last successful result reported another page; false until the first result
     * arrives.
     */
    private boolean hasNext;
    /**
     * Set by the hosting activity right after the commit. initViews, the refresh callbacks and
     * onDestroyView all call it without a null check, so it must be set before the views are
     * built.
     */
    private MessageListContract.ListPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return stateLayout.setContentById(R.layout.fragment_common_list);
    }

    @Override
    public void initViews() {
        super.initViews();
        View view = getView();
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));

        // Paging is on with this fragment as the listener, so reaching the footer calls
        // onLoadRequested.
        adapter = new LoadMoreDelegationAdapter(true, this);
        // Without arguments the type is empty, so the system delegate is used.
        String type = getArguments() == null ? "" : getArguments().getString("type");
        if (TextUtils.equals(type, "5")) {
            adapter.delegatesManager.addDelegate(new WelfareImgDelegate());
            adapter.delegatesManager.addDelegate(new WelfareNormalDelegate());
        } else {
            adapter.delegatesManager.addDelegate(new MessageSystemItemDelegate());
        }
        // Chat and group delegates are added for every type, so any list can hold chat and group
        // rows.
        MessageServiceItemDelegate chatDelegate = new MessageServiceItemDelegate();
        chatDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(chatDelegate);
        MessageCenterGroupID groupDelegate = new MessageCenterGroupID();
        groupDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(groupDelegate);
        recyclerView.setAdapter(adapter);

        // The first load starts only once the adapter exists, since showResult writes to it.
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached together with the view so that it can drop requests still
        // pending.
        presenter.onDetach();
    }

    @Override
    public void setPresenter(MessageListContract.ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showResult(MessageListContract.LoadResult result) {
        refreshLayout.setRefreshing(false);
        // A failure on an empty list fills the screen with the error. When rows are already shown,
        // only the footer switches to its error state and the rows stay.
        if (!result.isSuccess()) {
            if (adapter.getItems().isEmpty()) {
                stateLayout.showError(result.getMessage());
            } else if (footerView != null) {
                footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
            }
            return;
        }
        // hasNext changes only on success, so a failed page keeps the earlier value and the footer
        // can ask again.
        hasNext = result.isHasNext();
        // A refresh replaces the rows and a page adds to them; for example, 20 rows plus a page of
        // 20 gives 40.
        if (result.isRefresh()) {
            adapter.setItems(result.getList());
        } else {
            adapter.addItems(result.getList());
        }
        if (footerView != null) {
            // GONE hides the footer while more pages remain; THE_END marks the last page.
            footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
        }
        // Checked after the update, so a refresh that returns no rows shows the empty text rather
        // than a blank list.
        if (adapter.getItems().isEmpty()) {
            stateLayout.showEmptyWithText("暂无相关数据");
        } else {
            stateLayout.showContent();
        }
    }

    @Override
    public void refreshChats() {
        // Redraws the rows without a new request, for when the presenter has changed rows the
        // adapter already holds.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRetry() {
        presenter.refresh();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        onLoadRequested(footerView);
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        // The footer is kept so that a later showResult can set its state.
        this.footerView = footerView;
        if (hasNext) {
            presenter.loadMore();
        } else {
            // With no next page, no request is made and the footer shows the end.
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void onItemClick(MessageChatListInfo.ListEntity item) {
        if (item != null) {
            // Chats tapped in the message center open as type "0", while the backstage customer
            // lists open theirs as "9999".
            startActivity(MessageChatActivity.createIntent(getContext(), "0", item.getUid()));
        }
    }

    @Override
    public void onItemClick(MessageGroupListInfo.ListEntity item) {
        // A parent fragment that implements the group listener takes the click; otherwise a group
        // chat opens with the item's group id, room id and title.
        if (getParentFragment() instanceof MessageListContract.OnGroupItemClickListener) {
            ((MessageListContract.OnGroupItemClickListener) getParentFragment()).onItemClick(item);
        } else {
            startActivity(MessageChatGroupActivity.createIntent(getContext(), item.getGroupId(), item.getRoomId(), item.getTitle()));
        }
    }
}
