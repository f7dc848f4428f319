/*
 * Registers itself on the default EventBus when constructed, so each instance answers change
 * events for as long as it exists. loadCount can also be called directly for a first fetch.
 */
package com.lansator.bst.biz.message;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.model.message.MsgCountChangeEvent;
import com.lansator.bst.model.message.MsgCountUpdateEvent;
import com.lansator.bst.model.message.NewMsgCountInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fetches the unread counts from the server and posts them as a MsgCountUpdateEvent, which the
 * home tabs show as badges; fetches them again when the counts change (MsgCountChangeEvent of type
 * TYPE_SYS, which the home posts once the server's switches, which pick the counts shown, arrive).
 */
public class MessageCountManager {
    private MessageServerApi api;

    public MessageCountManager(Context context) {
        api = new MessageServerApi(context);
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread; change events of any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCountChanged(MsgCountChangeEvent event) {
        if (event.getMsgType() == MsgCountChangeEvent.TYPE_SYS) {
            loadCount();
        }
    }

    public void loadCount() {
        api.getNewMsgCount(new ResponseCallback<NewMsgCountInfo>() {
            @Override
            public void onResult(ApiResponse<NewMsgCountInfo> response) {
                // Failures post nothing, so the badges keep their previous counts.
                if (!response.hasError()) {
                    NewMsgCountInfo info = response.getData();
                    // Passes the overall, group and message counts in one event, so every badge
                    // updates together.
                    EventBus.getDefault().post(new MsgCountUpdateEvent(info.getCount(), info.getGroupCount(), info.getMsgCount()));
                }
            }
        });
    }
}
