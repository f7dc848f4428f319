/*
 * Loads the combined message list from MessageServerApi, flattens its groups into rows with
 * spacers, and hands the result to the view. start fetches the list and installs a chat
 * MessageDispatcher that makes the view redraw on every incoming message; refresh only fetches.
 * EventBus login and message-count events trigger a refresh or a redraw. The constructor registers
 * on EventBus, and onDetach undoes that, removes the dispatcher and disposes pending requests, so
 * onDetach must be called when the view goes away.
 */
package com.lansator.bst.biz.message.all;

import com.hyphenate.chat.EMMessage;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.biz.message.list.MessageListContract;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.message.MessageAllListInfo;
import com.lansator.bst.model.message.MsgCountChangeEvent;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.chat.ChatManager;
import com.lansator.chat.MessageDispatcher;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageAllPresenter implements MessageListContract.ListPresenter {
    private MessageServerApi api;
    private MessageListContract.ListView2 view;
    private MessageDispatcher dispatcher;

    public MessageAllPresenter(MessageListContract.ListView2 view) {
        this.view = view;
        api = new MessageServerApi(view.getContext());
        // Registered from construction, so events can arrive before start is called.
        EventBus.getDefault().register(this);

    }

    private void loadList() {
        Map<String, String> map = new FilterNullMap<>();
        map.put("showType", "2");

        api.getMsgAll(map, new ResponseCallback<MessageAllListInfo>() {
            @Override
            public void onResult(ApiResponse<MessageAllListInfo> response) {
                if (response.hasError()) {
                    // On error the view gets a failed result carrying the server message and an
                    // empty list.
                    view.showResult(new MessageListContract.LoadResult(false, response.getMessage(), Collections.emptyList(), false, true));
                } else {
                    MessageAllListInfo info = response.getData();
                    buildList(info);

                }
            }
        });
    }

    private void registerMessageListener() {
        // Removing the previous dispatcher first keeps repeated start calls from stacking
        // listeners, each of which would redraw the view for every message.
        if (dispatcher != null) {
            ChatManager.getInstance().removeDispatcher(dispatcher);
        }
        dispatcher = new MessageDispatcher() {
            @Override
            public void dispatch(EMMessage msg) {
                super.dispatch(msg);
                // A new chat message only redraws rows; the list is not fetched again.
                view.refreshChats();
            }
        };
        ChatManager.getInstance().addDispatcher(dispatcher);
    }

    @Override
    public void onDetach() {
        api.disposeAll();
        if (dispatcher != null) {
            ChatManager.getInstance().removeDispatcher(dispatcher);
        }
        // Guarded so that a second onDetach does not unregister twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void start() {
        loadList();
        registerMessageListener();
    }

    @Override
    public void refresh() {
        loadList();
    }

    @Override
    public void loadMore() {

    }

    private void buildList(MessageAllListInfo info) {
        List list = new ArrayList<>();
        List<List<MessageAllListInfo.MessageItem>> itemList = info.getList();
        for (List<MessageAllListInfo.MessageItem> item : itemList) {
            // Empty groups are skipped entirely, spacer included; for example, groups [a, b], [],
            // [c] become a, b, spacer, c, spacer, so a 10dp spacer also follows the last group.
            if (!item.isEmpty()) {
                list.addAll(item);
                // spacer after each non-empty group
                list.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(view.getContext(), 10.0F), 0));
            }
        }

        view.showResult(new MessageListContract.LoadResult(true, "", list, false, true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Only a valid login reloads the list; other login events are ignored here.
        if (AppHelper.isLoginValid()) {
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCountChange(MsgCountChangeEvent event) {
        if (event != null) {
            int msgType = event.getMsgType();
            // Chat count changes only redraw, system count changes fetch again, and other types
            // are ignored.
            switch (msgType) {
                case MsgCountChangeEvent.TYPE_CHAT:
                    view.refreshChats();
                    break;
                case MsgCountChangeEvent.TYPE_SYS:
                    refresh();
                    break;
            }
        }
    }
}
