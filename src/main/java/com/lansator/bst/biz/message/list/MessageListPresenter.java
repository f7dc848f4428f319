/*
 * Loads one type of message list and keeps it current. For type "4", refresh loads the chat list
 * from getAllCustomer. Every other type pages through getMessages 20 items at a time, and page
 * advances only after a success that reports a next page. start resets paging, loads, adds a
 * MessageDispatcher to ChatManager and registers with EventBus; after that, incoming chat messages
 * and count-change events trigger reloads. onDetach, called directly or through the ON_DESTROY
 * lifecycle event, disposes requests, removes the dispatcher and unregisters from EventBus.
 */
package com.lansator.bst.biz.message.list;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.text.TextUtils;

import com.hyphenate.chat.EMMessage;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.model.message.MessageChatListInfo;
import com.lansator.bst.model.message.MessageListInfo;
import com.lansator.bst.model.message.MsgCountChangeEvent;
import com.lansator.chat.ChatManager;
import com.lansator.chat.MessageDispatcher;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.evbus.LoginEvent;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListPresenter implements MessageListContract.ListPresenter, LifecycleObserver {

    private MessageListContract.ListView2 view;

    private MessageServerApi api;

    /**
     * Created lazily and reused, so repeated start calls hand ChatManager the same instance.
     */
    private MessageDispatcher dispatcher;

    /**
     * 页码
     */
    private int page = 1;

    /**
     * 消息类型
     */
    private String type;

    /**
     * When the context is a LifecycleOwner, the presenter observes its lifecycle so ON_DESTROY
     * calls onDetach; otherwise onDetach must be called by hand.
     */
    public MessageListPresenter(MessageListContract.ListView2 view, String type) {
        this.view = view;
        this.type = type;
        this.api = new MessageServerApi(view.getContext());
        if (view.getContext() instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) view.getContext()).getLifecycle();
            lifecycle.addObserver(this);
        }
    }

    /**
     * 加载会话列表
     */
    private void loadChatList() {

        // Only type "4" loads chats: on success they are shown as a refresh and as the whole list,
        // since that type has no paged messages to follow.
        api.getAllCustomer(type, new ResponseCallback<MessageChatListInfo>() {
            @Override
            public void onResult(ApiResponse<MessageChatListInfo> response) {
                if (response.hasError()) {
                    view.showResult(new MessageListContract.LoadResult(false, response.getMessage(), Collections.emptyList(), true, true));
                } else {
                    MessageChatListInfo data = response.getData();
                    view.showResult(new MessageListContract.LoadResult(true, "", new ArrayList<Object>(data.getList()), false, true));
                }
            }
        });

    }


    private void registerMessageListener() {
        if (dispatcher == null) {
            // Each message is first passed to the base dispatch, then the view is asked to redraw
            // its chats.
            dispatcher = new MessageDispatcher() {
                @Override
                public void dispatch(EMMessage msg) {
                    super.dispatch(msg);
                    view.refreshChats();
                }
            };
        }
        ChatManager.getInstance().addDispatcher(dispatcher);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void onDetach() {
        api.disposeAll();
        // The dispatcher is still null if start never ran, and removal is skipped then.
        if (dispatcher != null) {
            ChatManager.getInstance().removeDispatcher(dispatcher);
        }
        // Checking first lets onDetach run whether or not start registered the presenter.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void start() {
        page = 1;
        refresh();
        registerMessageListener();
        //注册eventbus
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadMore() {
        // Uses whatever page the last successful load left. For type "4", loadMessages returns at
        // once, so loadMore does nothing.
        loadMessages(false);
    }

    @Override
    public void refresh() {
        // Type "4" lists the chats; the other types list their paged messages.
        if (TextUtils.equals(type, "4")) {
            loadChatList();
        } else {
            loadMessages(true);
        }
    }

    private void loadMessages(final boolean refresh) {
        // Type "4" has no paged message list; no messages are requested for it.
        if (TextUtils.equals(type, "4")) {
            return;
        }

        // A refresh restarts at page 1; loadMore keeps the page the last success advanced to.
        if (refresh) {
            page = 1;
        }
        int pageSize = 20;

        api.getMessages(type, page, pageSize, new ResponseCallback<MessageListInfo>() {
            @Override
            public void onResult(ApiResponse<MessageListInfo> response) {
                if (response.hasError()) {
                    // refresh is passed through so the view knows whether the failure was on a
                    // reload or on an append.
                    view.showResult(new MessageListContract.LoadResult(false, response.getMessage(), Collections.emptyList(), false, refresh));
                } else {
                    MessageListInfo data = response.getData();
                    view.showResult(new MessageListContract.LoadResult(true, "", new ArrayList<Object>(data.getList()), data.isHasNext(), refresh));
                    // Example: page 1 returns hasNext true, so page becomes 2 and the next
                    // loadMore asks for page 2. If hasNext is false, or the request fails, page
                    // stays as it was.
                    if (data.isHasNext()) page++;
                }
            }
        });
    }

    /**
     * 登录事件
     *
     * @param event 登录事件
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {

        // Reloads only when AppHelper.isLoginValid() holds; otherwise the event is ignored.
        if (AppHelper.isLoginValid()) {
            refresh();
        }

    }


    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCountChanged(MsgCountChangeEvent event) {
        // A chat count change only redraws the view's chats, a system count change reloads through
        // refresh, and any other message type is ignored.
        if (event != null) {
            switch (event.getMsgType()) {
                case MsgCountChangeEvent.TYPE_CHAT://聊天消息
                    view.refreshChats();
                    break;
                case MsgCountChangeEvent.TYPE_SYS://公告变成数量
                    refresh();
                    break;
            }

        }
    }
}
