/*
 * Serves the group list to a ListView2. start and refresh make the same getGroups request for the
 * type, and each answer becomes a LoadResult that the view shows. loadMore does nothing, and
 * onDetach disposes of the API client's pending calls.
 */
package com.lansator.bst.biz.message.list;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.model.message.MessageGroupListInfo;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Loads the user's group chats of one type in a single request; there is no paging.
 */
public class MessageGroupPresenter implements MessageListContract.ListPresenter {
    private MessageListContract.ListView2 view;
    private MessageServerApi api;
    private String type;

    /**
     * With no type given, the empty string is sent to getGroups.
     */
    public MessageGroupPresenter(MessageListContract.ListView2 view) {
        this(view, "");
    }

    public MessageGroupPresenter(MessageListContract.ListView2 view, String type) {
        this.view = view;
        this.type = type;
        this.api = new MessageServerApi(view.getContext());
    }

    @Override
    public void start() {
        refresh();
    }

    @Override
    public void refresh() {
        api.getGroups(type, new ResponseCallback<MessageGroupListInfo>() {
            @Override
            public void onResult(ApiResponse<MessageGroupListInfo> response) {
                if (response.hasError()) {
                    // Both branches pass the same two trailing flags, so every answer is handled
                    // alike for paging and list replacement. Only success, message and list
                    // differ.
                    view.showResult(new MessageListContract.LoadResult(false, response.getMessage(), Collections.emptyList(), false, true));
                } else {
                    // The list is copied into a new ArrayList of Object because the view's result
                    // holds rows of mixed kinds.
                    view.showResult(new MessageListContract.LoadResult(true, "", new ArrayList<Object>(response.getData().getList()), false, true));
                }
            }
        });
    }

    @Override
    public void loadMore() {
    }

    @Override
    public void onDetach() {
        api.disposeAll();
    }
}
