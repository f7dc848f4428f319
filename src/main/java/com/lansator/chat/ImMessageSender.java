/*
 * Builds chat message envelopes for the logged-in user and sends them through the Hyphenate SDK as
 * text messages whose real payload is a JSON attribute. The instance and static entry points all
 * fill a SendMsgData wrapping a MessageData and an ExtData, stamp a timestamp and a composite
 * message id, then hand off to sendToEasemob or sendChatMessage. When the SDK reports success,
 * MessageSendCallback dispatches the message locally and later posts it to the app server through
 * syncMessageToServer. WeakSendCallback instead reports back to a SendStatusListener. SDK error
 * codes become user-facing text through errorMessageFor.
 */
package com.lansator.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.SendMsgData;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.utils.AppVersion2;

import java.lang.ref.WeakReference;

public class ImMessageSender {

    /**
     * Callback for sendChatMessage. It is held only through a WeakReference, so a listener that
     * nothing else references may be collected and then receives no result.
     */
    public interface SendStatusListener {
        void onSuccess2(String msgId, String content);
        void onError2(String message);
    }

    /**
     * Refreshed from MyApplication.getLoginUserInfo() at the start of every sendExtendedMessage
     * call; the static send paths read the login user directly instead.
     */
    private User currentUser;
    private static ImMessageSender instance;

    private ImMessageSender() {
    }

    public static ImMessageSender getInstance() {
        if (instance == null) {
            instance = new ImMessageSender();
        }
        return instance;
    }

    /**
     * Sends a plain text message with sign 0, no magic picture, no box id and an empty chat room
     * id.
     */
    public void sendMessage2(Context context, String msg, String groupID, boolean groupChat) {
        sendExtendedMessage(context, msg, groupID, groupChat,0,null,null,"");
    }

    public void sendMessageWithSign(Context context, String msg, String groupID, boolean groupChat, int sign) {
        sendExtendedMessage(context, msg, groupID, groupChat,sign,null,null,"");
    }

    /**
     * 发送消息
     */
    public void sendExtendedMessage(Context context, String msg, String toId, boolean groupChat, int sign, String magicPic,String boxid,String chatRoomId) {
        // Requires a logged-in user, because the returned user is dereferenced with no null check.
        // Both the envelope uid and the ExtData uid come from this user.
        currentUser = MyApplication.getLoginUserInfo();

        final SendMsgData send = new SendMsgData();
        send.setUid("" + MyApplication.getLoginUserInfo().getUserId());
        send.setVersion(AppVersion2.getVersionName(context));

        MessageData data = new MessageData();
        // Group chats address the envelope by groupid and one-to-one chats by fuid. The
        // MessageData still receives toId as groupid in both cases, because of the unconditional
        // set a few lines below.
        if (groupChat) {
            send.setGroupid(toId);
            data.setGroupid(toId);
        } else {
            send.setFuid(toId);
        }
        data.setFromuser(currentUser.getNickName());
        data.setMsg(msg);
        data.setGroupid(toId);
        ExtData sendEtData = new ExtData();
        sendEtData.setSign(sign);
        sendEtData.setUid(AbStrUtil.parseEmpty("" + currentUser.getUserId()));
        sendEtData.setAvatar(AbStrUtil.parseEmpty(currentUser.getIcon()));
        sendEtData.setNickname(AbStrUtil.parseEmpty(currentUser.getNickName()));
        sendEtData.setBoxid(boxid);
        // Magic-picture messages reuse msg as the description. When magicPic is null or empty,
        // neither field is set.
        if (!AbStrUtil.isEmpty(magicPic)) {//魔图消息添加
            sendEtData.setMagicDes(msg);
            sendEtData.setMagicPic(magicPic);
        }
        data.setExtData(sendEtData);

        // Seconds since the epoch, as a string; for example, 1234567 ms becomes "1234".
        data.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
        // The id layout is M-APP_CODE-userId-toId-millis-suffix. User 42 writing to 1001 at
        // 1234567 ms gives "M-" + APP_CODE + "-42-1001-1234567-" followed by
        // AbStrUtil.getFourRandom(). The clock is read again here, separately from the timestamp
        // above.
        data.setMsg_id("M-" + UserSession.APP_CODE
                + "-" + currentUser.getUserId()
                + "-" + toId
                + "-" + String.valueOf(System.currentTimeMillis())
                + "-" + AbStrUtil.getFourRandom());
        send.setMessageData(data);
        // userLevel is always empty on this path. chatRoomId is whatever the caller passed, which
        // is "" for the two shorthand senders.
        sendToEasemob(context, send, toId,"",chatRoomId, groupChat);
    }

    /**
     * Called from SyncRunnable after a successful send. Here id is the SDK message id, not the M-
     * id inside the payload, and content is the whole JSON envelope, flattened by
     * SpanUtil.toPlainText before posting. The outcome is only logged; nothing retries, and the
     * user is not told.
     */
    static void syncMessageToServer(Context context,String content,String id,String toId,String userLevel ,String chatRoomId){
        // Also requires a logged-in user. The from field is the member id, a different field from
        // the numeric user id used in the envelope.
        String memId = MyApplication.getLoginUserInfo().getMemberId();
        String msg = SpanUtil.toPlainText(content);
        String uri = ApiUrls.DataHostUrl + ApiUrls.ImAddMsgPath;
        AbRequestParams params = new AbRequestParams();
        params.put("msgId", id);
        params.put("from", memId);

        params.put("to", toId);
        params.put("msg", msg);
        params.put("userLevel",userLevel);
        params.put("chatRoomId", chatRoomId);
        AbHttpUtil<String> abHttpUtil = new AbHttpUtil<>(context);
        abHttpUtil.post(uri, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage(ImMessageSender.TAG, "sync server success");
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                LogUtil.logMessage(ImMessageSender.TAG, "sync server failure");
            }
        });
    }

    /**
     * Writes the envelope fields into the caller's MessageData in place, so that object carries
     * groupid, fromuser, timestamp and msg_id after the call. It always sends as a group chat, and
     * userLevel is forwarded to the server sync.
     */
    public static final void sendGroupMessageData(Context context, String groupId, String userLevel, MessageData data,String chatRoomId) {
        long sendTime = System.currentTimeMillis();
        User user = MyApplication.getLoginUserInfo();
        final SendMsgData send = new SendMsgData();
        send.setUid(String.valueOf(user.getUserId()));
        send.setVersion(AppVersion2.getVersionName(context));
        send.setGroupid(groupId);
        data.setGroupid(groupId);
        data.setFromuser(user.getNickName());
        data.setTimestamp(String.valueOf(sendTime / 1000));
        data.setMsg_id("M-" + UserSession.APP_CODE
                + "-" + user.getUserId()
                + "-" + groupId
                + "-" + String.valueOf(System.currentTimeMillis())
                + "-" + AbStrUtil.getFourRandom());
        send.setMessageData(data);
        sendToEasemob(context, send, groupId, userLevel,chatRoomId, true);
    }

    /**
     * The optional image, video and audio URLs are set only when non-empty. chatLevel doubles as
     * the userLevel sent to the server sync, while level only goes into the payload.
     */
    public static void buildAndSendMessage(Context context, String groupID, String msg, String imgUrl, String videoUrl, String audioUrl,
                                           int sign, String level, String chatLevel, MessageData reply,String chatRoomId) {
        User user = MyApplication.getLoginUserInfo();
        MessageData data = new MessageData();
        data.setMsg(msg);
        ExtData sendData = new ExtData();
        sendData.setUid(String.valueOf(user.getUserId()));
        sendData.setAvatar(user.getIcon());
        sendData.setNickname(user.getNickName());
        sendData.setSign(sign);
        sendData.setLevel(level);
        sendData.setChatLevel(chatLevel);
        if (!TextUtils.isEmpty(imgUrl)) {
            sendData.setImgUrl(imgUrl);
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            sendData.setVideoUrl(videoUrl);
        }
        if (!TextUtils.isEmpty(audioUrl)) {
            sendData.setAudioUrl(audioUrl);
        }
        // Quoting a reply copies the replied message's sender avatar, nickname, uid, text and
        // image URL into the new ExtData. reply.getExtData() must be non-null here.
        if (reply != null) {
            ExtData replyData = reply.getExtData();
            sendData.setFavatar(replyData.getAvatar());
            sendData.setFnickname(replyData.getNickname());
            sendData.setFuid(replyData.getUid());
            sendData.setMsg(reply.getMsg());
            sendData.setContent(replyData.getImgUrl());
        }
        data.setExtData(sendData);
        ImMessageSender.sendGroupMessageData(context, groupID, chatLevel, data,chatRoomId);
    }

    private static void sendToEasemob(Context context, SendMsgData send, String toId, String userLevel, String chatRoomId, boolean groupChat) {
        // The body is a fixed placeholder text; the content that matters is the JSON set under
        // GroupMsgHandler.MESSAGE_ATTRIBUTE.
        EMMessage message = EMMessage.createTxtSendMessage("msg", toId);
        message.setChatType(groupChat ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
        String content = JsonHelper.toJson2(send);
        message.setAttribute(GroupMsgHandler.MESSAGE_ATTRIBUTE, content);
        // The callback is attached before sendMessage so it is in place when the SDK reports the
        // result. It carries everything the later server sync needs.
        message.setMessageStatusCallback(new MessageSendCallback(message, context, content, toId, userLevel,chatRoomId));
        EMClient.getInstance().chatManager().sendMessage(message);
        LogUtil.logMessage(ImMessageSender.TAG, "send msg:" + content);
    }

    /**
     * @param chatType TYPE_CHAT, TYPE_GROUP 或 TYPE_CHAT_ROOM
     */
    public static void sendChatMessage(SendMsgData data,String toId, int chatType, SendStatusListener listener) {
        // Unlike sendToEasemob, this path does no server sync and shows no toast; results go only
        // to the listener. A chatType other than the three TYPE_ constants leaves the chat type as
        // createTxtSendMessage set it.
        EMMessage message = EMMessage.createTxtSendMessage("msg", toId);
        switch (chatType) {
            case ImMessageSender.TYPE_CHAT:
                message.setChatType(EMMessage.ChatType.Chat);
                break;
            case ImMessageSender.TYPE_GROUP:
                message.setChatType(EMMessage.ChatType.GroupChat);
                break;
            case ImMessageSender.TYPE_CHAT_ROOM:
                message.setChatType(EMMessage.ChatType.ChatRoom);
                break;
        }
        Gson gson = new Gson();
        String content = gson.toJson(data);
        message.setAttribute(GroupMsgHandler.MESSAGE_ATTRIBUTE, content);
        message.setMessageStatusCallback(new WeakSendCallback(message, content, listener));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Logs the raw code and maps it to a localized message, and any unlisted code gets the generic
     * failure text. For example, code 2 yields the network-error text, and
     * EMError.SERVER_NOT_REACHABLE shares the server-error text with 301 to 303.
     */
    public static String errorMessageFor(int i, String s) {
        LogUtil.logMessage(ImMessageSender.TAG, "code:" + i + "---message send onError:" + s);
        String errorMsg;
        switch (i) {
            case 605:
                errorMsg = "群组不存在";
                break;
            case 215:
                errorMsg = "您已被禁言";
                break;
            case EMError.SERVER_NOT_REACHABLE:
            case 301:
            case 302:
            case 303:
                errorMsg = "服务器异常, 请稍候重试";
                break;
            case 602:
                errorMsg = "您尚未加入此群组";
                break;
            case 603:
                errorMsg = "您没有权限";
                break;
            case 501:
                errorMsg = "消息内容包含非法或敏感词";
                break;
            case 500:
                errorMsg = "消息不合法";
                break;
            case 2:
                errorMsg = "网络异常, 请检查网络后重试";
                break;
            default:
                errorMsg = "发送失败";
                break;
        }
        return errorMsg;
    }

    /**
     * Callback for sendChatMessage: it dispatches the sent message to ChatManager and relays the
     * outcome to a weakly held listener.
     */
    private static class WeakSendCallback implements EMCallBack {

        private WeakReference<SendStatusListener> listener;

        private EMMessage message;
        private String content;

        public WeakSendCallback(EMMessage message, String content, SendStatusListener listener) {
            this.message = message;
            this.content = content;
            this.listener = new WeakReference<>(listener);
        }

        @Override
        public void onSuccess() {
            LogUtil.logMessage(TAG, "message send onSuccess");
            ChatManager.getInstance().dispatchMessage(message);
            final String msgId = message.getMsgId();
            // onSuccess2 runs on the SDK's callback thread, not the main thread, unlike onError2
            // below. It receives the SDK message id and the JSON payload that was sent.
            if(listener.get()!=null)listener.get().onSuccess2(msgId, content);
        }

        @Override
        public void onError(int i, String s) {
            LogUtil.logMessage(TAG, "code:" + i + "---message send onError:" + s);
            final String errorMsg = errorMessageFor(i, s);
            // Posted to the main looper. The listener is looked up when the runnable runs, so one
            // collected in the meantime is skipped.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                   if( listener.get()!=null)listener.get().onError2(errorMsg);
                }
            });
        }

        @Override
        public void onProgress(int i, String s) {
            LogUtil.logMessage(TAG, "message send onProgress" + " --> i:" + i + "   s:" + s);
        }
    }

    public static final String TAG = "ImLog";
    /**
     * Values accepted as sendChatMessage's chatType.
     */
    public static final int TYPE_CHAT = 0x01;
    public static final int TYPE_GROUP = 0x02;
    public static final int TYPE_CHAT_ROOM = 0x03;

}
