/*
 * Shows the combined message list as a vertical RecyclerView of message rows and spacer rows
 * inside a LoadStatusView that switches between content and error states. onCreate builds the
 * status view and a MessageAllPresenter, onCreateView takes the list from that status view, and
 * onInitView attaches the adapter and starts loading. The presenter answers through showResult and
 * refreshChats. Retry, pull-to-refresh and returning from an opened screen each restart, reload or
 * only redraw the list, and row clicks arrive in onItemClick.
 */
package com.lansator.bst.biz.message.all;

import android.content.Intent;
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
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.message.all.item.MessageAllItemDelegate;
import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.biz.message.group.MessageGroupActivity;
import com.lansator.bst.biz.message.list.MessageListActivity;
import com.lansator.bst.biz.message.list.MessageListContract;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.message.MessageAllListInfo;
import com.lansator.bst.model.message.MsgCountChangeEvent;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageAllListFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, MessageListContract.ListView2, MessageAllItemDelegate.ItemClickListener,Refreshable {
    /**
     * The request codes only need to differ from one another so onActivityResult can tell which
     * screen returned.
     */
    private static final int REQUEST_LIST = 17;
    private static final int REQUEST_CHAT = 34;
    private static final int REQUEST_GROUP = 51;
    private RecyclerView recyclerView;
    private LoadStatusView stateLayout;

    private LoadMoreDelegationAdapter adapter;
    private MessageListContract.ListPresenter presenter;
    public TitleListener listener;

    @Override
    public void onInitView() {
        super.onInitView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));
        adapter = new LoadMoreDelegationAdapter(false, null);
        MessageAllItemDelegate itemDelegate = new MessageAllItemDelegate();
        itemDelegate.setListener(this);
        // The adapter picks a delegate per element by its type, so the presenter's list can mix
        // MessageItem rows and SpaceData spacers.
        adapter.delegatesManager.addDelegate(itemDelegate);
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        recyclerView.setAdapter(adapter);

        // Started only after setAdapter, because showResult writes straight into adapter.
        presenter.start();
    }

    @Override
    public void refreshChats() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener refreshListener) {

    }

    @Override
    public void stopRefreshing() {

    }

    @Override
    public boolean canPullToRefresh() {
        // True only when the list exists and cannot scroll further up, that is, when it sits at
        // the top; before onCreateView sets recyclerView this returns false.
        return recyclerView!=null&&!recyclerView.canScrollVertically(-1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so even a cancelled screen causes the reload or redraw.
        if (requestCode == REQUEST_LIST) {
            presenter.refresh();
            // If this event is TYPE_SYS, the presenter's own subscriber reloads the list once
            // more.
            EventBus.getDefault().post(MsgCountChangeEvent.createSysEvent());
        } else if (requestCode == REQUEST_CHAT || requestCode == REQUEST_GROUP) {
            // Chat and group screens only need the existing rows redrawn, without a new request.
            refreshChats();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before onCreateView, which takes the fragment's view from
        // stateLayout.setContentById.
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        presenter = new MessageAllPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View content = stateLayout.setContentById(R.layout.fragment_list_only);
        recyclerView = (RecyclerView) content.findViewById(R.id.list_rv);

        return content;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops pending requests and drops the chat and EventBus registrations the
        // presenter holds on to this fragment.
        presenter.onDetach();
    }

    @Override
    public void onRefresh() {
        presenter.start();
    }

    @Override
    public void refreshData() {
        presenter.refresh();
    }

    @Override
    public void showResult(MessageListContract.LoadResult result) {
        if (result.isSuccess()) {
            List<Object> list = result.getList();
            // A successful but empty response shows the error state with a fixed no-data message
            // instead of an empty list.
            if (list.isEmpty()) {
                stateLayout.showError("暂无相关数据");
            } else {
                stateLayout.showContent();
                adapter.setItems(list);
            }
        } else {
            // Failure shows the default error state, and the retry listener set in onCreate
            // restarts loading from there.
            stateLayout.showError();
        }
    }

    @Override
    public void setPresenter(MessageListContract.ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(MessageAllListInfo.MessageItem item) {
        // A non-empty URL wins over the type: the entry opens as a link, and no result comes back
        // here.
        if (!TextUtils.isEmpty(item.getUrl())) {
            IntentUtils.openUrl(getContext(), item.getUrl());
        } else {
            switch (item.getType()) {
                // Type "3" opens the group screen and "4" the chat screen; any other type opens
                // the list screen for that type and title, and returning from it reloads this
                // list.
                case "3": {
                    startActivityForResult(new Intent(getContext(), MessageGroupActivity.class), REQUEST_GROUP);
                }
                break;
                case "4": {
                    startActivityForResult(MessageChatActivity.createIntent(getContext(), "0", ""), REQUEST_CHAT);
                }
                break;
                default: {
                    startActivityForResult(MessageListActivity.newIntent(getContext(), item.getType(), item.getTitle()), REQUEST_LIST);
                }
                break;
            }
        }
    }
    public interface TitleListener{
        void onTitleChange(String title);
    }
    public void setTitleListener(TitleListener listener) {
        this.listener = listener;
    }
}
