/*
 * Drives a group-chat or chat-room screen through a ChatContract.ChatView: start fetches group
 * info, the first server history page and the online experts, and later pages come from loadMore.
 * The items list is shared with the view; history pages are appended at its end and live messages
 * are inserted at index 0, with a time item placed wherever shouldShowTimestamp finds a large
 * enough gap since lastMessage. The live Hyphenate dispatcher is registered only from
 * showHistory's completion or error handlers, so live messages are not taken in until a history
 * page has been processed. Outgoing messages are built by newMessageBuilder, sent with
 * ImMessageSender and then mirrored to the server by syncMessage, and detach removes the
 * dispatcher and disposes pending API, load and upload work.
 */
package com.lansator.bst.biz.message.chat;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.dkactivity.liveroom.DkChatRoomApi;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.model.backstage.BackstageChatFaqItem;
import com.lansator.bst.model.common.UploadFileInfo;
import com.lansator.bst.model.message.ChatNewsInfo;
import com.lansator.bst.model.message.ChatOnlineExpertsInfo;
import com.lansator.bst.model.message.ChatPayDiscountInfo;
import com.lansator.bst.model.message.MessageChatInfo;
import com.lansator.bst.model.message.MessageGroupDetail;
import com.lansator.bst.model.message.MsgCountChangeEvent;
import com.lansator.bst.model.redPack.ReceiveRedPackInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.chat.AttributeHandler;
import com.lansator.chat.ChatManager;
import com.lansator.chat.DataCallback;
import com.lansator.chat.GroupMsgHandler;
import com.lansator.chat.ImMessageSender;
import com.lansator.chat.MessageDispatcher;
import com.lansator.sportsapp.core.BitmapUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.model.socket.ChatHistoryData;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.MessageDataFastReply;
import com.lansator.sportsapp.model.socket.PushNewProduct;
import com.lansator.sportsapp.model.socket.SendMsgData;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.utils.MediaUploadManager;
import com.lansator.bst.util.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChatPresenter implements ChatContract.ChatPresenter {
    /**
     * Gap threshold for shouldShowTimestamp, compared with the difference of two message
     * timestamps: 1000 and 1250 differ by 250, so no time item is added; 1000 and 1400 differ by
     * 400, so one is added.
     */
    private static final long SEND_INTERVAL_MS = 300;
    private ChatContract.ChatView view;
    private MessageServerApi messageApi;
    private HomeServerApi homeApi;
    private DkChatRoomApi chatRoomApi;
    /**
     * Created lazily on the first registerMessageListener call and then reused; detach removes it
     * from ChatManager.
     */
    private MessageDispatcher messageListener;
    /**
     * Shared with the view and created lazily by getItems. showHistory and the live-message
     * callback use the field directly, so getItems must already have been called.
     */
    private List<Object> items;
    private boolean chatRoom;
    /**
     * lastMsgId starts at "0" for the first history request, and showHistory moves it to each
     * entry's msg_id, so the next loadMore passes the last entry's id. groupId is the Hyphenate
     * conversation id and the send target, while chatRoomId is only passed on in syncMessage.
     */
    private String groupId, lastMsgId = "0", chatRoomId;
    /**
     * The previous message for timestamp-gap checks, updated both by history parsing and by
     * accepted live messages.
     */
    private MessageData lastMessage;
    /**
     * Kept so that detach can cancel image compression and history parsing that are still running.
     */
    private Disposable uploadDisposable, loadDisposable;

    /**
     * Delegates with isChatRoom false, so this presenter works as a group chat.
     */
    public ChatPresenter(String groupId, String chatRoomId, ChatContract.ChatView view) {
        this(groupId, chatRoomId, false, view);
    }

    /**
     * chatRoom decides which Hyphenate chat type is accepted, the type code passed to sendMessage,
     * and whether loadGroupInfo joins a room or fetches group detail.
     */
    public ChatPresenter(String groupId, String chatRoomId, boolean isChatRoom, ChatContract.ChatView view) {
        this.groupId = groupId;
        this.chatRoomId = chatRoomId;
        this.view = view;
        this.chatRoom = isChatRoom;
        messageApi = new MessageServerApi(view.getContext());
        homeApi = new HomeServerApi(view.getContext());
        chatRoomApi = new DkChatRoomApi(view.getContext());
    }

    private void registerMessageListener() {
        if (messageListener == null) {
            messageListener = new MessageDispatcher() {
                @Override
                public void dispatch(EMMessage message) {
                    // Ignores messages from other conversations or of the other chat type, by
                    // comparing both the chat type and the conversation id with groupId.
                    if (isCurrentConversation(message)) {
                        // Command messages carry ExtData signals rather than chat content, so they
                        // go to handleExtData and are neither marked read nor passed to the
                        // attribute handlers.
                        if (isCmdMessage(message)) {
                            SendMsgData data = ChatManager.parseSendMsgFromMessage(message);
                            handleExtData(data);
                        } else {
                            // Marks only this incoming message as read, then posts a count event
                            // so unread counts are recomputed.
                            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId);
                            if (conversation != null) {
                                conversation.markMessageAsRead(message.getMsgId());
                            }
                            // 更新消息数量
                            EventBus.getDefault().post(MsgCountChangeEvent.createChatEvent());
                            // Each handler reads its own named string attribute and is called only
                            // when the value is non-empty; a HyphenateException from one lookup is
                            // logged and the loop moves on to the next handler.
                            for (AttributeHandler handler : getHandlers()) {
                                try {
                                    String attribute = message.getStringAttribute(handler.getAttributeName());
                                    LogUtil.logMessage("ImLog","receive msg:" + attribute);
                                    if (!TextUtils.isEmpty(attribute)) {
                                        handler.onAttributeReceived(attribute);
                                    }
                                } catch (HyphenateException e) {
                                    e.printStackTrace();
                                    LogUtil.logMessage("ImLog",e.toString());
                                }
                            }
                        }
                    }
                }
            };
            // ChatMessageUtils.isNewMessage screens out duplicates already in items.
            // addLocalMessage may first insert a time item at index 0, and the message is then
            // inserted at index 0 above it, which leaves the time item just after its message as
            // in history pages. lastMessage is updated last, so the gap check compares against the
            // previous message.
            messageListener.addHandler(new GroupMsgHandler(groupId, new DataCallback<SendMsgData>() {
                @Override
                public void onResult(SendMsgData result) {
                    MessageData messageData = result.getMessageData();
                    if (ChatMessageUtils.isNewMessage(messageData, items)) {
                        addLocalMessage(messageData);
                        items.add(0, messageData);
                        view.appendMessages(items);
                        lastMessage = messageData;
                    }
                }
            }));
        }
        ChatManager.getInstance().addDispatcher(messageListener);
    }

    @Override
    public void detach() {
        // Disposing all three APIs drops pending callbacks so that none of them reaches the
        // detached view.
        messageApi.disposeAll();
        homeApi.disposeAll();
        chatRoomApi.disposeAll();
        if (messageListener != null) {
            ChatManager.getInstance().removeDispatcher(messageListener);
        }
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
            uploadDisposable.dispose();
        }
    }

    @Override
    public List<Object> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public void onRefresh() {
        // 领取红包
        Map<String, String> params = new FilterNullMap<>();
        params.put("groupId", groupId);
        view.showEmptyView();
        homeApi.getReceiveRedPack(params, new ResponseCallback<ReceiveRedPackInfo>() {
            @Override
            public void onResult(ApiResponse<ReceiveRedPackInfo> response) {
                view.hideRefresh();
                if (response.hasError()) {
                    ToastUtil.getInstance(view.getContext()).show(response.getMessage());
                } else {
                    ReceiveRedPackInfo info = response.getData();
                    String msg = TextUtils.isEmpty(info.getMsg()) ? "领取成功" : info.getMsg();
                    ToastUtil.getInstance(view.getContext()).show(msg);
                }
            }
        });
    }

    @Override
    public void sendText(String text) {
        if (isMobileMissing()) {
            return;
        }
        Map<String, String> params = new FilterNullMap<>();
        params.put("word", text);
        view.showEmptyView();
        messageApi.killBadWord(params, new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> response) {
                view.hideRefresh();
                if (response.hasError()) {
                    ToastUtil.getInstance(view.getContext()).show("发送失败");
                } else {
                    String finalText = response.getData();
                    SendMsgData msgData = newMessageBuilder()
                            .setText(finalText)
                            .build();
                    sendMessage(msgData);
                }
            }
        });
    }

    @Override
    public void start() {
        view.showChatInfo(new MessageChatInfo());
        loadGroupInfo();
        loadMore();
        loadOnlineExperts();
        User user = UserManager.getInstance().getUser(view.getContext());
        view.setLoadMoreEnabled(user.isExpert());
    }

    private void markConversationRead() {
        // Marks every message in the conversation as read and posts a count change; when Hyphenate
        // has no conversation for groupId, nothing happens and no event is posted.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            // 更新消息数量
            EventBus.getDefault().post(MsgCountChangeEvent.createChatEvent());
        }
    }

    @Override
    public void onRoomChanged(final String room) {
        if (isMobileMissing()) {
            return;
        }
        view.showEmptyView();
        uploadDisposable = BitmapUtil.compressImage(view.getContext(), room, 4 * 1024 * 1024, new BitmapUtil.FileUploadCallback() {
            @Override
            public void onResult(boolean isSuccess, String path) {
                if (isSuccess) {
                    Map<String, File> imgs = new ArrayMap<>();
                    imgs.put("file", new File(path));

                    CommonRequests.uploadFiles(view.getContext(), imgs, new ResponseCallback<List<UploadFileInfo>>() {
                        @Override
                        public void onResult(ApiResponse<List<UploadFileInfo>> response) {
                            view.hideRefresh();
                            String url = "";
                            if (!response.hasError()) {
                                List<UploadFileInfo> data = response.getData();
                                if (data.size() > 0) {
                                    url = data.get(0).getUrl();
                                }
                            }
                            if (TextUtils.isEmpty(url)) {
                                ToastUtil.getInstance(view.getContext()).show("发送失败, 请稍候重试");
                            } else {
                                sendImageMessage(url);
                            }
                        }
                    });
                } else {
                    ToastUtil.getInstance(view.getContext()).show("图片错误");
                }
            }
        });
    }

    @Override
    public void loadMore() {
        markConversationRead();
        chatRoomApi.loadHistoryMessages(lastMsgId, groupId, new ResponseCallback<ChatHistoryData.DataEntity>() {
            @Override
            public void onResult(ApiResponse<ChatHistoryData.DataEntity> response) {
                if (response.hasError()) {
                    ToastUtil.getInstance(view.getContext()).show("加载失败，请重进尝试");
                    view.finishRefresh();
                } else {
                    ChatHistoryData.DataEntity result = response.getData();
                    boolean hasMore = NumberUtils.toInt(result.getLast()) > NumberUtils.toInt(result.getCurrent());
                    showHistory(result, hasMore);
                }
            }
        });
    }

    private void loadOnlineExperts() {
        // On an error the view still gets an empty ChatOnlineExpertsInfo, so the experts area is
        // always refreshed.
        messageApi.getChatOnlineExperts(groupId, new ResponseCallback<ChatOnlineExpertsInfo>() {
            @Override
            public void onResult(ApiResponse<ChatOnlineExpertsInfo> response) {
                if (response.hasError()) {
                    view.showOnlineExperts(new ChatOnlineExpertsInfo());
                } else {
                    view.showOnlineExperts(response.getData());
                }
            }
        });
    }

    @Override
    public void onCustomerChanged(String fileUrl) {
        if (isMobileMissing()) {
            return;
        }
        MediaUploadManager uploadManager = new MediaUploadManager(view.getContext());
        view.showEmptyView();
        uploadManager.upload(fileUrl, new MediaUploadManager.MediaUploadCallback() {
            @Override
            public void onResult(boolean isOk, String path, String msg) {
                view.hideRefresh();
                if (isOk) {
                    sendContent(msg);
                } else {
                    ToastUtil.getInstance(view.getContext()).show("发送失败");
                }
            }
        });
    }

    private void handleExtData(SendMsgData data) {
        // Ignores command payloads that lack message data or ExtData, and acts only on the
        // SIGN_DK_PUSH sign.
        if (data == null || data.getMessageData() == null || data.getMessageData().getExtData() == null) {
            return;
        }
        ExtData extData = data.getMessageData().getExtData();
        int sign = extData.getSign();
        if (sign == ExtData.SIGN_DK_PUSH) {
            handleSetNotify(extData);
        }
    }

    private void sendImageMessage(String object) {
        // Posts the uploaded URL with the user's avatar, nickname and member id and the group id
        // to checkImage. This method does not call ImMessageSender, and the response only sets the
        // toast text, with a default text when the data is empty.
        Map<String, String> params = new FilterNullMap<>();
        User user = UserManager.getInstance().getUser(view.getContext());
        params.put("avatar", user.getIcon());
        params.put("imgUrl", object);
        params.put("nickname", user.getNickName());
        params.put("groupid", groupId);
        params.put("uid", user.getMemberId());
        messageApi.checkImage(params, new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> response) {
                if (response.hasError()) {
                    ToastUtil.getInstance(view.getContext()).show(response.getMessage());
                } else {
                    String msg = response.getData();
                    if (TextUtils.isEmpty(msg)) {
                        msg = "图片发送中..";
                    }
                    ToastUtil.getInstance(view.getContext()).show(msg);
                }
            }
        });
    }

    private boolean isMobileMissing() {
        // Has a side effect: it hides the loading view before returning true, so callers can
        // simply return. Messages built by showProduct and the other builder methods skip this
        // check.
        User user = UserManager.getInstance().getUser(view.getContext());
        if (TextUtils.isEmpty(user.getMobile())) {
            view.hideLoading();
            return true;
        }
        return false;
    }

    private void handleSetNotify(ExtData extData) {
        // Expert online and offline kinds reload the experts list, KIND_LOVE calls onGroupNotify,
        // and every other kind is ignored.
        if (extData.getKind() != ExtData.KIND_EXPERT_OFFLINE && extData.getKind() != ExtData.KIND_EXPERT_ONLINE) {
            if (extData.getKind() == ExtData.KIND_LOVE) {
                view.onGroupNotify();
            }
        } else {
            // 重新加载在线专家
            loadOnlineExperts();
        }
    }

    private void showHistory(final ChatHistoryData.DataEntity dataEntity, final boolean hasMore) {
        // Each entry's msg JSON is parsed into SendMsgData; entries that fail to parse are skipped
        // but still advance lastMsgId, so a bad entry is never requested again.
        loadDisposable = Observable.create(new ObservableOnSubscribe<List<Object>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Object>> emitter) throws Exception {
                List<ChatHistoryData.ItemsEntity> oldItems = dataEntity.getItems();
                List<Object> items = new ArrayList<>();
                for (ChatHistoryData.ItemsEntity e : oldItems) {
                    SendMsgData data = JsonHelper.parseObjectQuietly(e.getMsg(), SendMsgData.class);
                    if (data != null) {
                        MessageData messageData = data.getMessageData();
                        items.add(messageData);
                        // The time item goes after its message, and lastMessage advances on each
                        // entry, so every gap is measured between consecutive parsed messages of
                        // the page.
                        if (shouldShowTimestamp(messageData)) {
                            items.add(ChatMessageUtils.toChatTimeItem(messageData));
                        }
                        lastMessage = messageData;
                    }
                    lastMsgId = e.getMsg_id();
                }
                emitter.onNext(items);
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Object>>() {
                    @Override
                    public void accept(@NonNull List<Object> objects) throws Exception {
                        // Appends the whole page to the end of the shared list on the main thread,
                        // so older pages follow newer content.
                        ChatPresenter.this.items.addAll(objects);
                        view.showMessages(items, hasMore);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtil.logInfo("im", throwable.toString());
                        view.finishRefresh();
                        registerMessageListener();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // The live listener is only registered once the first history page
                        // completes, so a live message cannot be inserted before the list has been
                        // populated; on error this action does not run and the error consumer
                        // attaches the listener.
                        registerMessageListener();
                    }
                });
    }

    @Override
    public void showProduct(PushNewProduct data) {
        // Like the other builder-based senders below, this sends at once through sendMessage with
        // no mobile-number check.
        sendMessage(newMessageBuilder().setProduct(data).build());
    }

    private void loadGroupInfo() {
        // A chat room is only joined. For a group, the header is updated only when the detail has
        // a non-empty title, and the conversation is marked read only after a successful response.
        if (chatRoom) {
            ChatManager.joinRoom(groupId);
        } else {
            messageApi.getGroupDetail(groupId, new ResponseCallback<MessageGroupDetail>() {
                @Override
                public void onResult(ApiResponse<MessageGroupDetail> response) {
                    if (!response.hasError()) {
                        if (!TextUtils.isEmpty(response.getData().getTitle())) {
                            view.showGroupDetail(response.getData());
                        }
                        // 这里刷新后才去做markRead操作
                        markConversationRead();
                    }
                }
            });
        }
    }

    @Override
    public void showTjItem(TjListItem item) {
        sendMessage(newMessageBuilder().setTjItem(item).build());
    }

    @Override
    public void showQuickWinGroup(QuickWinListInfo.GroupItem data) {
        sendMessage(newMessageBuilder().setPackage(data).build());
    }

    @Override
    public void showExtData(ExtData extData) {

    }

    @Override
    public void onTextReceived(String text) {

    }

    public void sendContent(String text) {
        // Sends the given text as the audio URL of a customer message; onCustomerChanged uses it
        // after its upload.
        sendMessage(newMessageBuilder().setAudioUrl(text).build());
    }

    private boolean isCurrentConversation(EMMessage message) {
        String conversationId = message.conversationId();
        // The expected type follows the chatRoom flag, so a group message with the same id is
        // rejected in room mode, and a room message in group mode.
        EMMessage.ChatType chatType = chatRoom ? EMMessage.ChatType.ChatRoom : EMMessage.ChatType.GroupChat;
        return message.getChatType() == chatType && TextUtils.equals(conversationId, groupId);
    }

    @Override
    public void showNews(ChatNewsInfo data) {
        sendMessage(newMessageBuilder().setNews(data).build());
    }

    @Override
    public void showFaqItem(BackstageChatFaqItem faqItem) {
        MessageDataFastReply fastReply = new MessageDataFastReply(faqItem.getTitle(), faqItem.getContent());
        sendMessage(newMessageBuilder().setFastReply(fastReply).build());
    }

    private void addLocalMessage(MessageData messageData) {
        // Must run before the caller inserts the message at index 0, so that the time item ends up
        // just after that message.
        if (shouldShowTimestamp(messageData)) {
            items.add(0, ChatMessageUtils.toChatTimeItem(messageData));
        }
    }

    private boolean shouldShowTimestamp(MessageData messageData) {
        ExtData extData = messageData.getExtData();
        // System-type messages never get a time item. The first message (lastMessage null) always
        // gets one, and after that only a gap strictly greater than SEND_INTERVAL_MS adds one.
        if (extData != null && extData.getShowType() == ExtData.SHOW_TYPE_SYSTEM) {
            return false;
        }
        return lastMessage == null || (messageData.getTimestamp() - lastMessage.getTimestamp()) > SEND_INTERVAL_MS;
    }

    @Override
    public void showPayDiscount(ChatPayDiscountInfo chatPayDiscountInfo) {
        sendMessage(newMessageBuilder().setPayDiscount(chatPayDiscountInfo).build());
    }

    private MessageBuilder.Builder newMessageBuilder() {
        // Every outgoing message is a group-chat message of TYPE_CUSTOMER addressed to groupId,
        // and its role follows the current user's expert flag.
        User user = UserManager.getInstance().getUser(view.getContext());
        final int role = user.isExpert() ? ExtData.ROLE_EXPERT : ExtData.ROLE_NORMAL;
        return new MessageBuilder.Builder(view.getContext())
                .setGroupChat(true)
                .setType(MessageBuilder.TYPE_CUSTOMER)
                .setRole(role)
                .setGroupId(groupId);
    }

    public void sendMessage(SendMsgData data) {
        // The sent message is not added to items here. On success the view scrolls to the bottom
        // and syncMessage mirrors it, and on failure the error text is passed to showCustomerName.
        view.showEmptyView();
        // 3: 聊天室, 2: 群聊
        int chatType = chatRoom ? 3 : 2;
        ImMessageSender.sendChatMessage(data, groupId, chatType, new ImMessageSender.SendStatusListener() {
            @Override
            public void onSuccess2(String msgId, String body) {
                view.hideRefresh();
                view.scrollToBottom();
                syncMessage(msgId, body);
            }

            @Override
            public void onError2(String errorMessage) {
                view.hideRefresh();
                view.showCustomerName(errorMessage);
            }
        });
    }

    /**
     * 同步消息
     */
    private void syncMessage(String msgId, String body) {
        // Mirrors a message that was sent successfully to the server using the Hyphenate msgId and
        // the SpanUtil-formatted body. The result is only logged, so a failed sync never affects
        // the UI.
        User user = UserManager.getInstance().getUser(view.getContext());
        String text = SpanUtil.formatText(body);
        Map<String, String> params = new HashMap<>();
        params.put("msgId", msgId);
        params.put("from", user.getMemberId());
        params.put("to", groupId);
        params.put("msg", text);
        params.put("userLevel", "0");
        params.put("chatRoomId", chatRoomId);
        messageApi.addImMsg(params, new ResponseCallback<ActionResultApi.ActionResult>() {
            @Override
            public void onResult(ApiResponse<ActionResultApi.ActionResult> response) {
                LogUtil.logMessage("chat", "sync result: " + !response.hasError());
            }
        });
    }

    private boolean isCmdMessage(EMMessage message) {
        // A command body marks a signal message, which dispatch routes to handleExtData instead of
        // the attribute handlers.
        return message.getBody() instanceof EMCmdMessageBody;
    }
}
