/*
 * Fans one chat message out to attribute handlers. Creating an instance registers it with the
 * `ChatManager` singleton, which calls `dispatch` on the main thread for every incoming message
 * until `unregister` is called. For each handler, the attribute named by `getAttributeName` is
 * read from the message, and the handler runs only when that value is non-empty.
 */
package com.lansator.chat;

import android.text.TextUtils;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.lansator.sportsapp.core.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息分发器
 * 不需要主动调用register方法, 创建对象自动注册, 当不再需要接受消息的时候需要主动调用unregister方法
 */
@SuppressWarnings("rawtypes")
public class MessageDispatcher {
    /**
     * Handlers run in insertion order. Adding the same handler twice makes it run twice per
     * message.
     */
    private List<AttributeHandler> handlers = new ArrayList<>();
    public static final String LOG_TAG = "ImLog";

    public MessageDispatcher() {
        // Registering in the constructor means the dispatcher receives messages as soon as it is
        // built, even before any handler is added.
        register();
    }

    /**
     * 添加属性处理器
     */
    public void addHandler(AttributeHandler handler) {
        handlers.add(handler);
    }

    protected List<AttributeHandler> getHandlers() {
        return handlers;
    }

    public void register() {
        ChatManager.getInstance().addDispatcher(this);
    }

    public void dispatch(EMMessage message) {
        for (AttributeHandler handler : handlers) {
            // Each handler has its own try block, so a `HyphenateException` while reading one
            // attribute does not stop the remaining handlers.
            try {
                String msg = message.getStringAttribute(handler.getAttributeName());
                LogUtil.logMessage(LOG_TAG, "receive msg:" + msg );
                if (!TextUtils.isEmpty(msg)) {
                    handler.onAttributeReceived(msg);
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 退出群组等操作时, 需要主动调用, 不调用会一直监听消息
     */
    public void unregister() {
        ChatManager.getInstance().removeDispatcher(this);
    }
}
