/*
 * Fetches the chat list through MessageServerApi and hands it to a ListView2 as a LoadResult. Both
 * start and refresh run the same single request. Every result is marked as a refresh with no next
 * page, so the view replaces its whole list. onDetach releases the requests held by the api, which
 * is built from the view's context.
 */
package com.lansator.bst.biz.message.list;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.model.message.MessageChatListInfo;

import java.util.ArrayList;
import java.util.Collections;

public class ChatListPresenter implements MessageListContract.ListPresenter {

    private MessageListContract.ListView2 view;

    private MessageServerApi api;

    /**
     * The api is built from view.getContext(), so the view must be able to supply a context by the
     * time the presenter is constructed.
     */
    public ChatListPresenter(MessageListContract.ListView2 view) {
        this.view = view;
        this.api = new MessageServerApi(view.getContext());
    }

    /**
     * 加载会话列表
     */
    private void loadChatList() {
        api.getAllCustomer("", new ResponseCallback<MessageChatListInfo>() {
            @Override
            public void onResult(ApiResponse<MessageChatListInfo> response) {
                if (response.hasError()) {
                    // On error the view gets the server message and an empty list, with hasNext
                    // false and refresh true.
                    view.showResult(new MessageListContract.LoadResult(false, response.getMessage(), Collections.emptyList(), false, true));
                } else {
                    MessageChatListInfo data = response.getData();
                    // A typed list is not a List<Object> in Java, so the entries are copied into a
                    // new ArrayList<Object> to fit LoadResult.
                    view.showResult(new MessageListContract.LoadResult(true, "", new ArrayList<Object>(data.getList()), false, true));
                }
            }
        });

    }

    @Override
    public void onDetach() {
        api.disposeAll();
    }

    @Override
    public void start() {
        loadChatList();
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void refresh() {
        loadChatList();
    }
}
