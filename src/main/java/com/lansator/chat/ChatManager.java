/*
 * Singleton hub between the Hyphenate chat SDK and the app. `init` registers an SDK message
 * listener and creates the `NotificationHelper`. Each incoming message is posted to the main
 * thread and handed to every registered `MessageDispatcher`. Command messages are also posted on
 * EventBus as `RedNoticeModel` events carrying the command action. The static helpers read
 * conversations for unread counts, last-message time and display summaries, and build SDK options
 * with Huawei push enabled. `init` must run before messages arrive or `clearNotifications` is
 * called, because both use the helper it creates.
 */
package com.lansator.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.im.listener.MessageListenerAdapter;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.push.EMPushConfig;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.push.PushListener;
import com.lansator.bst.model.message.MsgCountChangeEvent;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.RedNoticeModel;
import com.lansator.sportsapp.model.socket.SendMsgData;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天管理器
 */
public class ChatManager {
    public static final String LOG_TAG = "ImLog";
    private static ChatManager instance;
    /**
     * Registered dispatchers: `addDispatcher` ignores nulls and duplicates, and `dispatchMessage`
     * iterates the set on the main thread.
     */
    private Set<MessageDispatcher> dispatchers = new HashSet<>();
    private Context appContext;
    private NotificationHelper notificationHelper;
    public static final String RED_TJ_ACTION = "redTjAction";
    public static final String RED_POOL_ACTION = "redPoolAction";
    public static final String SCORE_ACTION = "scoreAction";

    public static final String MEDIA_CHANGE_ACTION = "mediaChangeAction";

    private ChatManager() {
    }

    /**
     * 加入聊天室
     */
    public static void joinRoom(final String roomId) {
        // Asynchronous join: both success and failure are only logged, and nothing is reported
        // back to the caller.
        EMClient.getInstance().chatroomManager().joinChatRoom(roomId, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom value) {
                LogUtil.logMessage(ChatManager.LOG_TAG, "join room success :" + roomId);
            }

            @Override
            public void onError(int error, String errorMsg) {
                LogUtil.logMessage(ChatManager.LOG_TAG, "join room error :" + roomId);
            }
        });
    }

    public static void leaveRoom(String roomId) {
        EMClient.getInstance().chatroomManager().leaveChatRoom(roomId);
    }

    /**
     * Lazy singleton: the null check is repeated inside the class lock, so two threads racing on
     * first use still create only one instance.
     */
    public static ChatManager getInstance() {
        if (instance == null) {
            synchronized (ChatManager.class) {
                if (instance == null) {
                    instance = new ChatManager();
                }
            }
        }
        return instance;
    }

    /**
     * 消息解析成对象
     */
    public static SendMsgData parseSendMsg(EMMessage message) {
        try {
            // Reads the JSON stored under the "msg" attribute and parses it into `SendMsgData`. A
            // `HyphenateException` from reading the attribute is printed and the method falls
            // through to return null.
            return JsonHelper.parseObjectQuietly(message.getStringAttribute(GroupMsgHandler.MESSAGE_ATTRIBUTE), SendMsgData.class);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores the context, hooks `messageListener` into the SDK chat manager and creates the
     * notification helper that the listener and `clearNotifications` rely on.
     */
    public void init(Context context) {
        appContext = context;
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        notificationHelper = new NotificationHelper(context);
    }

    public static int getUnreadCount(String conversationId) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        // Returns 0 when the SDK has no conversation for the id.
        return conversation != null ? conversation.getUnreadMsgCount() : 0;
    }

    /**
     * 清除未读消息显示
     */
    public void clearNotifications() {
        notificationHelper.clearAll();
    }

    /**
     * 消息分发
     */
    public void dispatchMessage(final EMMessage message) {
        // Every message is re-posted to the main looper, so each dispatcher, and the attribute
        // handlers they call, runs on the UI thread no matter which thread the SDK delivered on.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (MessageDispatcher dispatcher : dispatchers) {
                    dispatcher.dispatch(message);
                }
            }
        });
    }

    public void removeDispatcher(MessageDispatcher dispatcher) {
        // Removing a dispatcher that is not registered does nothing.
        if (dispatchers.contains(dispatcher)) {
            dispatchers.remove(dispatcher);
        }
    }

    public void addDispatcher(MessageDispatcher dispatcher) {
        // A null dispatcher or one already in the set is ignored, so registering twice still
        // delivers each message once.
        if (dispatcher == null || dispatchers.contains(dispatcher)) {
            return;
        }
        dispatchers.add(dispatcher);
    }

    /**
     * Returns "" when there is no conversation or no last message. Otherwise the result goes
     * through `parseSendMsg` and `formatSummary`, so an unparsable message also yields "".
     */
    public static String getLastMessageSummary(String conversationId) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        if (conversation == null) {
            return "";
        }
        EMMessage lastMessage = conversation.getLastMessage();
        return lastMessage != null ? getMessageSummary(lastMessage) : "";
    }

    /**
     * 从message中解析消息的内容
     */
    public static SendMsgData parseSendMsgFromMessage(EMMessage message) {

        try {
            String msgJson = message.getStringAttribute(GroupMsgHandler.MESSAGE_ATTRIBUTE);
            return JsonHelper.parseObjectQuietly(msgJson, SendMsgData.class);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 格式化摘要内容, 用于显示到会话界面
     */
    public static String formatSummary(SendMsgData msgData) {
        // Builds "nickname: label", where the label is the text itself for text messages or a
        // bracketed tag for other show types. For example, an image from nickname N gives "N:
        // [图片]". Unknown show types, or a text message with an empty body, leave the summary
        // empty, and the method then returns "".
        String summary = "";
        MessageData messageData = msgData.getMessageData();
        if (messageData != null && messageData.getExtData() != null) {
            ExtData extData = messageData.getExtData();
            // extData is non-null here.
            int showType = extData.getShowType();
            String name = extData.getNickname();
            switch (showType) {
                case ExtData.SHOW_TYPE_TEXT:
                    summary = extData.getMsg();
                    break;
                case ExtData.SHOW_TYPE_IMG:
                    summary = "[图片]";
                    break;
                case ExtData.SHOW_TYPE_AUDIO:
                    summary = "[音频]";
                    break;
                case ExtData.SHOW_TYPE_PRODUCT:
                    summary = "[产品]";
                    break;
                case ExtData.SHOW_TYPE_VIDEO:
                    summary = "[视频]";
                    break;
                case ExtData.SHOW_TYPE_AUTO:
                    summary = "[自动回复]";
                    break;
                case ExtData.SHOW_TYPE_EXPERT:
                    summary = "[专家来料]";
                    break;
                case ExtData.SHOW_TYPE_WIKI:
                    summary = "[百科]";
                    break;
                case ExtData.SHOW_TYPE_TJ:
                case ExtData.SHOW_TYPE_TJ_13:
                    summary = "[推介]";
                    break;
                case ExtData.SHOW_TYPE_PKG:
                    summary = "[盈利包]";
                    break;
                case ExtData.SHOW_TYPE_RECHARGE:
                    summary = "[充值优惠]";
                    break;
                case ExtData.SHOW_TYPE_NEWS:
                    summary = "[资讯]";
                    break;
                case ExtData.SHOW_TYPE_SYSTEM:
                    summary = "[系统消息]";
                    break;
            }
            if (!TextUtils.isEmpty(summary)) {
                return String.format("%s: %s", name, summary);
            }
        }
        return "";
    }

    /**
     * 获取会话最后一条消息的时间
     */
    public static long getLastMessageTime(String conversationId) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        // Returns 0 when the conversation or its last message is missing. Otherwise it returns the
        // SDK message time.
        if (conversation != null && conversation.getLastMessage() != null) {
            return conversation.getLastMessage().getMsgTime();
        }
        return 0;
    }

    private static String getMessageSummary(EMMessage message) {
        SendMsgData msgData = parseSendMsg(message);
        if (msgData != null) {
            return formatSummary(msgData);
        }
        return "";
    }

    /**
     * Builds SDK options: group invitations are not auto-accepted and Huawei push is enabled. The
     * push listener ignores push errors and leaves the support check to the default behaviour.
     */
    public static EMOptions createOptions(Context context) {
        LogUtil.logMessage(LOG_TAG, "init HuanXin Options");
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);
        EMPushConfig.Builder builder = new EMPushConfig.Builder(context);
        builder.enableHWPush();
        options.setPushConfig(builder.build());
        EMPushHelper.getInstance().setPushListener(new PushListener() {
            @Override
            public void onError(EMPushType pushType, long errorCode) {
            }

            @Override
            public boolean isSupportPush(EMPushType pushType, EMPushConfig pushConfig) {
                return super.isSupportPush(pushType, pushConfig);
            }
        });
        return options;
    }

    /**
     * For a batch of normal messages, one count-change event is posted for the whole batch, then
     * each message is dispatched, and finally the batch goes to the notification helper.
     */
    private EMMessageListener messageListener = new MessageListenerAdapter() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            LogUtil.logMessage(ChatManager.LOG_TAG, "onMessageReceived");
            EventBus.getDefault().post(MsgCountChangeEvent.createChatEvent());
            for (EMMessage message : list) {
                dispatchMessage(message);
            }
            notificationHelper.notifyNewMessages(list);
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
            LogUtil.logMessage(ChatManager.LOG_TAG, "onCmdMessageReceived");
            for (EMMessage message : list) {
                // The body is cast directly to a command body, which assumes the SDK only delivers
                // command messages to this callback.
                EMCmdMessageBody body = (EMCmdMessageBody) message.getBody();
                String action = body.action();
                try {
                    // The `RedNoticeModel` carries the command action plus the parsed "msg"
                    // payload, which may be null. If reading the attribute throws, no event is
                    // posted, but the message is still dispatched below.
                    SendMsgData data = JsonHelper.parseObjectQuietly(message.getStringAttribute(GroupMsgHandler.MESSAGE_ATTRIBUTE), SendMsgData.class);

                    EventBus.getDefault().post(new RedNoticeModel(action, data));
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                dispatchMessage(message);
            }
        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object o) {

        }
    };
}
