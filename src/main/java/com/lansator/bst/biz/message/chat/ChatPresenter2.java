/*
 * Drives one chat screen: it loads the counterpart's profile, pages in chat history from the
 * server, then listens for live IM messages and sends text, media and card messages for that
 * conversation. Control runs start, loadCustomerInfo, loadInitialData, loadMore, convertHistory
 * and then onHistoryLoaded, and only that last step registers the IM dispatcher, so live messages
 * are not taken before the first history page has been handled. The shared messages list,
 * lastMessage and lastMessageId are updated both by history loading and by live messages. A
 * chatType of "9999" switches the profile, history and sync endpoints and the outgoing message
 * type. detach must be called to drop the dispatcher and pending work.
 */
package com.lansator.bst.biz.message.chat;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.model.backstage.BackstageChatFaqItem;
import com.lansator.bst.model.common.UploadFileInfo;
import com.lansator.bst.model.message.ChatHistoryInfo;
import com.lansator.bst.model.message.ChatHistoryItem;
import com.lansator.bst.model.message.ChatNewsInfo;
import com.lansator.bst.model.message.ChatPayDiscountInfo;
import com.lansator.bst.model.message.MessageChatInfo;
import com.lansator.bst.model.message.MsgCountChangeEvent;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.chat.AttributeHandler;
import com.lansator.chat.ChatManager;
import com.lansator.chat.DataCallback;
import com.lansator.chat.GroupMsgHandler;
import com.lansator.chat.ImMessageSender;
import com.lansator.chat.MessageDispatcher;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.MessageDataFastReply;
import com.lansator.sportsapp.model.socket.PushNewProduct;
import com.lansator.sportsapp.model.socket.SendMsgData;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.utils.MediaUploadManager;
import com.lansator.bst.util.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChatPresenter2 implements ChatContract.ChatPresenter {

    private ChatContract.ChatView view;

    /**
     * Compared with "9999" throughout: that value picks getSalesOperate, searchChatKf and
     * postChatKfReply over their counterparts, builds TYPE_KEFU messages and skips the automatic
     * shared item in registerListeners.
     */
    private String chatType;
    private String customerId;
    private PushNewProduct product;
    private TjListItem tjItem;
    private MessageServerApi api;

    private MessageChatInfo.CustomerEntity customer;

    /**
     * Set from the customer's uid once the profile loads and null before that; it names the IM
     * conversation, the history "cid", the builder's group id and the filter in isRelatedMessage.
     */
    private String conversationId;

    /**
     * Created lazily by getItems and handed to the view as is. History pages are appended at the
     * end, while live messages and their time items are inserted at index 0; in both paths each
     * time item sits right after its message in list order.
     */
    private List<Object> messages;

    /**
     * Guards onHistoryLoaded so the product and recommendation cards are added and the listener
     * registered once, even though every history page reaches it.
     */
    private boolean initialized = false;
    private MessageDispatcher messageListener;

    /**
     * Next history page to request; loadMore bumps it only when the server reports another page,
     * so after a failed or final page the same number is requested again.
     */
    private int page = 1;

    private boolean hasMore = false;

    /**
     * Id of the last item in the most recently converted page, sent as "rid" with the next history
     * request; empty for the first request.
     */
    private String lastMessageId = "";

    private Disposable historyDisposable;

    /**
     * Most recent message seen by convertHistory or the live handler; shouldShowTimestamp measures
     * gaps against it, and while it is null the next non-system message gets a time item.
     */
    private MessageData lastMessage;

    /**
     * Holds 300 and is compared with the difference of two getTimestamp values; MessageBuilder
     * writes those in whole seconds, so for its messages the gap is five minutes.
     */
    private static final long MESSAGE_INTERVAL_MS = 5 * 60;

    public ChatPresenter2(ChatContract.ChatView view, String chatType, String customerId, PushNewProduct product, TjListItem tjItem) {
        this.view = view;
        this.chatType = chatType;
        this.customerId = customerId;
        this.product = product;
        this.tjItem = tjItem;
        api = new MessageServerApi(view.getContext());
    }


    /**
     * Creates the dispatcher once, then registers it with ChatManager and, outside "9999" chats,
     * calls sendSharedItem with "1". It runs after conversationId is set, which both the group
     * handler and isRelatedMessage depend on.
     */
    private void registerListeners() {
        if (messageListener == null) {
            messageListener = new MessageDispatcher() {
                @Override
                public void dispatch(EMMessage message) {
                    // Messages from or to other conversations are dropped before anything is
                    // marked read or counted.
                    if (!isRelatedMessage(message))
                        return;
                    // Marks each accepted message read in the IM SDK and posts a count change
                    // event so unread counts elsewhere can update.
                    EMClient.getInstance().chatManager()
                            .getConversation(conversationId)
                            .markMessageAsRead(message.getMsgId());
                    EventBus.getDefault().post(MsgCountChangeEvent.createChatEvent());
                    List<AttributeHandler> handlers = getHandlers();
                    for (AttributeHandler handler : handlers) {
                        // The try sits inside the loop, so a handler whose attribute is missing
                        // only logs the exception and the remaining handlers still run; empty
                        // attributes are skipped.
                        try {

                            String attribute = message.getStringAttribute(handler.getAttributeName());
                            LogUtil.logMessage("ImLog", "receive msg:" + attribute);
                            if (!TextUtils.isEmpty(attribute)) {
                                handler.onAttributeReceived(attribute);
                            }
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                            LogUtil.logMessage("ImLog", e.toString());
                        }
                    }
                }
            };
            // Live messages for this conversation land here. Anything whose msg_id is already
            // listed is ignored; otherwise an optional time item and then the message go to the
            // front, the whole list is pushed to the view, and the message becomes lastMessage for
            // the next gap check.
            messageListener.addHandler(new GroupMsgHandler(conversationId, new DataCallback<SendMsgData>() {
                @Override
                public void onResult(SendMsgData data) {
                    MessageData messageData = data.getMessageData();
                    if (!isNewMessage(messageData))
                        return;
                    addMessage(messageData);
                    messages.add(0, messageData);
                    view.appendMessages(messages);
                    lastMessage = messageData;
                }
            }));
        }
        ChatManager.getInstance().addDispatcher(messageListener);
        if (!TextUtils.equals(chatType, "9999")) {
            sendSharedItem("1");
        }

    }

    /**
     * Tells the server that the current kefu id has read this customer's chat; the response is
     * ignored. It reads customer, so the profile must already be loaded.
     */
    private void reportKefuVisit() {
        Map<String, String> param = new FilterNullMap<>();
        param.put("uid", this.customer.getUid());
        param.put("kfid", UserSession.getKfId());

        api.markChatKfRead(param, new ResponseCallback<BaseModel>() {
            @Override
            public void onResult(ApiResponse<BaseModel> response) {

            }
        });
    }

    /**
     * Undoes what start set up: removes the dispatcher, cancels a history conversion in progress
     * and disposes pending API calls; the null checks cover a detach before the profile or history
     * ever arrived.
     */
    @Override
    public void detach() {
        if (messageListener != null) {
            ChatManager.getInstance().removeDispatcher(messageListener);
        }
        if (historyDisposable != null) {
            historyDisposable.dispose();
        }
        api.disposeAll();
    }

    @Override
    public void sendText(String text) {
        SendMsgData sendMsgData = newMessageBuilder()
                .setText(text)
                .build();
        sendCustomMessage(sendMsgData);

    }


    @Override
    public void start() {
        // History loading and listener registration follow only from the profile request's
        // callback.
        loadCustomerInfo();
        view.setLoadMoreEnabled(true);
    }

    /**
     * Uploads the file at filePath through CommonRequests and sends the first returned URL as an
     * image message; an error, an empty result list or an empty URL all end in a failure toast
     * instead.
     */
    @Override
    public void onRoomChanged(String filePath) {
        view.showEmptyView();
        Map<String, File> params = new ArrayMap<>();
        params.put("file", new File(filePath));
        CommonRequests.uploadFiles(view.getContext(), params, new ResponseCallback<List<UploadFileInfo>>() {
            @Override
            public void onResult(ApiResponse<List<UploadFileInfo>> response) {
                view.hideRefresh();
                String url = "";
                if (!response.hasError()) {
                    List<UploadFileInfo> mUploadFileInfo = response.getData();
                    if (mUploadFileInfo.size() > 0) {
                        url = mUploadFileInfo.get(0).getUrl();
                    }
                }
                if (TextUtils.isEmpty(url)) {
                    ToastUtil.getInstance(view.getContext()).show("发送失败, 请稍候重试");
                } else {
                    sendImageMessage(url);
                }
            }
        });
    }

    /**
     * Requests one history page of 20 after marking the whole IM conversation read. Error
     * responses and non-zero codes still run onHistoryLoaded, so the listener is registered even
     * when history cannot be fetched; a successful page reaches it through convertHistory.
     */
    @Override
    public void loadMore() {
        EMConversation conversation = EMClient.getInstance()
                .chatManager().getConversation(conversationId);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            EventBus.getDefault().post(MsgCountChangeEvent.createChatEvent());
        }
        Map<String, String> param = new HashMap<>();
        User user = UserManager.getInstance().getUser(view.getContext());
        param.put("rid", lastMessageId);
        // For "9999" the counterpart uid goes in "uid" and no type is sent; otherwise the
        // signed-in user's id and the chat type are sent.
        if (TextUtils.equals(chatType, "9999")) {
            param.put("uid", conversationId);
        } else {
            param.put("type", chatType);
            param.put("uid", user.getUserId());
        }
        param.put("cid", conversationId);
        param.put("pagesize", "20");
        param.put("page", String.valueOf(page));
        view.showEmptyView();
        ResponseCallback<ChatHistoryInfo> callback = new ResponseCallback<ChatHistoryInfo>() {
            @Override
            public void onResult(ApiResponse<ChatHistoryInfo> response) {
                view.hideRefresh();
                if (response.hasError()) {
                    view.finishRefresh();
                    onHistoryLoaded();
                } else {
                    ChatHistoryInfo info = response.getData();
                    if (info.getCode() == 0) {
                        // hasMore is set before convertHistory because that method's subscriber
                        // passes it to showMessages.
                        hasMore = info.hasNext();
                        convertHistory(info);
                        if (info.hasNext()) {
                            page++;
                        }
                    } else {
                        view.finishRefresh();
                        onHistoryLoaded();
                    }
                }
            }
        };
        if (TextUtils.equals(chatType, "9999")) {
            api.searchChatKf(param, callback);
        } else {
            api.getChatAll(param, callback);
        }

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Lazy creation lets the view fetch the list before any data exists; loadInitialData calls it
     * so later code can rely on messages being non-null.
     */
    @Override
    public List<Object> getItems() {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        return messages;
    }


    private void loadInitialData() {
        getItems();
        loadMore();
    }

    /**
     * Linear scan by msg_id over MessageData entries only, skipping time items and cards; a match
     * with any existing entry marks the message as a duplicate.
     */
    private boolean isNewMessage(MessageData data) {
        for (Object datum : this.messages) {
            if (!(datum instanceof MessageData)) {
                continue;
            }
            MessageData messageData = (MessageData) datum;
            if (TextUtils.equals(data.getMsg_id(), messageData.getMsg_id()))
                return false;

        }
        return true;
    }

    /**
     * Fetches the counterpart profile from one of two endpoints. Only a response carrying both
     * data and a customer continues, setting customer and conversationId before loadInitialData;
     * otherwise the title shows an error and nothing further loads.
     */
    private void loadCustomerInfo() {
        ResponseCallback<MessageChatInfo> callback = new ResponseCallback<MessageChatInfo>() {
            @Override
            public void onResult(ApiResponse<MessageChatInfo> response) {
                if (response.hasError()) {
                    view.showTitle("加载失败，请稍候重试");
                } else {
                    MessageChatInfo messageChatInfo = response.getData();
                    if (messageChatInfo == null || messageChatInfo.getCustomer() == null) {
                        view.showTitle("加载错误，请稍候重试");
                        return;
                    }
                    customer = messageChatInfo.getCustomer();
                    conversationId = customer.getUid();
                    view.showChatInfo(messageChatInfo);
                    loadInitialData();
                }
            }
        };
        if (TextUtils.equals(chatType, "9999")) {
            Map<String, String> params = new FilterNullMap<>();
            params.put("uid", customerId);
            api.getSalesOperate(params, callback);
        } else {
            Map<String, String> params = new FilterNullMap<>();
            params.put("type", chatType);
            params.put("customerId", customerId);
            // productId is sent only when a product with a non-empty id was passed in.
            if (product != null && !TextUtils.isEmpty(product.getProductId())) {
                params.put("productId", product.getProductId());
            }
            api.getCustomers(params, callback);
        }
    }

    /**
     * Records a sent message on the app server after the IM send succeeds, with id as the content
     * and both sides' names and avatars; the result is only logged. It reads customer, so the
     * profile must be loaded.
     */
    private void syncToServer(String id) {
        User user = UserManager.getInstance().getUser(view.getContext());
        Map<String, String> param = new HashMap<>();
        param.put("uid", user.getUserId());
        param.put("username", user.getNickName());
        param.put("useravatar", user.getIcon());

        param.put("touid", customer.getUid());
        param.put("tousername", customer.getNickname());
        param.put("touseravatar", customer.getAvatar());
        param.put("content", id);
        ResponseCallback<ActionResultApi.ActionResult> callback = new ResponseCallback<ActionResultApi.ActionResult>() {
            @Override
            public void onResult(ApiResponse<ActionResultApi.ActionResult> response) {
                LogUtil.logMessage("chat", "sync result: " + !response.hasError());
            }
        };
        // The "9999" path also reports the kefu read state after each reply.
        if (TextUtils.equals(chatType, "9999")) {
            api.postChatKfReply(param, callback);
            reportKefuVisit();
        } else {
            api.addChat(param, callback);
        }
    }

    /**
     * System messages never get a time item. Otherwise one is shown for the first message or when
     * the gap exceeds the interval: lastMessage at 1000 and this one at 1301 gives 301 and a time
     * item, while 1300 gives exactly 300 and none.
     */
    private boolean shouldShowTimestamp(MessageData messageData) {
        ExtData extData = messageData.getExtData();
        if (extData != null && extData.getShowType() == ExtData.SHOW_TYPE_SYSTEM) {
            return false;
        }
        return lastMessage == null || (messageData.getTimestamp() - lastMessage.getTimestamp()) > MESSAGE_INTERVAL_MS;
    }

    /**
     * Returns true, after hiding the loading view, when the signed-in user has no mobile number;
     * callers decide what follows.
     */
    private boolean promptBindMobileIfNeeded() {
        User user = UserManager.getInstance().getUser(view.getContext());
        if (TextUtils.isEmpty(user.getMobile())) {
            view.hideLoading();
            return true;
        }
        return false;
    }

    /**
     * Uploads the file at path with MediaUploadManager and sends the URL as an audio message only
     * when the upload reports it as voice; any other result shows a failure toast.
     */
    @Override
    public void onCustomerChanged(String path) {
        MediaUploadManager mediaUploadManager = new MediaUploadManager(view.getContext());
        view.showEmptyView();
        mediaUploadManager.upload(path, new MediaUploadManager.MediaUploadCallback() {
            @Override
            public void onResult(boolean isVoice, String fileName, String url) {
                view.hideRefresh();
                if (isVoice) {
                    sendAudioMessage(url);
                } else {
                    ToastUtil.getInstance(view.getContext()).show("发送失败");
                }
            }
        });
    }

    /**
     * Inserts the time item at the front; the caller then inserts the message ahead of it. It
     * reads lastMessage, so it must run before lastMessage is replaced.
     */
    private void addMessage(MessageData messageData) {
        if (shouldShowTimestamp(messageData)) {
            messages.add(0, ChatMessageUtils.toChatTimeItem(messageData));
        }
    }

    public void sendAudioMessage(String url) {
        SendMsgData sendMsgData = newMessageBuilder()
                .setAudioUrl(url)
                .build();
        sendCustomMessage(sendMsgData);
    }

    /**
     * Called after every history outcome but acts only the first time: cards passed in at
     * construction are put at the front and pushed to the view, then the IM listener is
     * registered.
     */
    private void onHistoryLoaded() {
        if (!initialized) {
            if (product != null) {
                messages.add(0, product);
                view.appendMessages(messages);
            }
            if (tjItem != null) {
                messages.add(0, tjItem);
                view.appendMessages(messages);
            }
            registerListeners();
            initialized = true;
        }
    }

    @Override
    public void showExtData(ExtData msg) {

    }

    @Override
    public void showProduct(PushNewProduct product) {
        SendMsgData sendMsgData = newMessageBuilder()
                .setProduct(product)
                .build();
        sendCustomMessage(sendMsgData);
    }


    @Override
    public void showTjItem(TjListItem tjListItem) {
        SendMsgData sendMsgData = newMessageBuilder()
                .setTjItem(tjListItem)
                .build();
        sendCustomMessage(sendMsgData);
    }

    @Override
    public void showQuickWinGroup(QuickWinListInfo.GroupItem item) {
        SendMsgData sendMsgData = newMessageBuilder()
                .setPackage(item)
                .build();
        sendCustomMessage(sendMsgData);
    }

    /**
     * Asks the server for an automatic message identified by type, sending both sides' names and
     * avatars. It does nothing before the profile loads, and a server error message is shown
     * through showCustomerName.
     */
    private void sendSharedItem(String type) {
        if (customer == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        User user = UserManager.getInstance().getUser(view.getContext());
        params.put("memberAvatar", user.getIcon());
        params.put("memberNickname", user.getNickName());
        params.put("id", type);
        params.put("customerId", customer.getUid());
        params.put("nickName", customer.getNickname());
        params.put("avatar", customer.getAvatar());
        view.showEmptyView();
        api.getAutoMsg(params, new ResponseCallback<ActionResultApi.ActionResult>() {
            @Override
            public void onResult(ApiResponse<ActionResultApi.ActionResult> response) {
                view.hideRefresh();
                if (response.hasError()) {
                    view.showCustomerName(response.getMessage());
                }
            }
        });
    }

    @Override
    public void showNews(ChatNewsInfo newsInfo) {
        SendMsgData sendMsgData = newMessageBuilder()
                .setNews(newsInfo)
                .build();
        sendCustomMessage(sendMsgData);
    }

    /**
     * FAQ entries are sent as fast replies built from their title and content.
     */
    @Override
    public void showFaqItem(BackstageChatFaqItem item) {
        MessageDataFastReply dataFastReply = new MessageDataFastReply(item.getTitle(),
                item.getContent());
        SendMsgData sendMsgData = newMessageBuilder()
                .setFastReply(dataFastReply)
                .build();
        sendCustomMessage(sendMsgData);
    }

    private void sendImageMessage(String url) {
        SendMsgData sendMsgData = newMessageBuilder()
                .setImageUrl(url)
                .build();
        sendCustomMessage(sendMsgData);
    }

    @Override
    public void showPayDiscount(ChatPayDiscountInfo info) {
        SendMsgData sendMsgData = newMessageBuilder()
                .setPayDiscount(info)
                .build();
        sendCustomMessage(sendMsgData);
    }

    /**
     * Received text is not sent as chat text; it is forwarded as the id of an automatic message
     * request.
     */
    @Override
    public void onTextReceived(String text) {
        sendSharedItem(text);
    }

    /**
     * Parses each history item's JSON content into SendMsgData inside the Observable and appends
     * the resulting page to messages in the subscriber. Items whose content fails to parse add no
     * row but still move lastMessageId. Every item is inserted at index 0 of the page list, so the
     * page comes out in reverse server order. Both completion and error lead to onHistoryLoaded.
     */
    private void convertHistory(final ChatHistoryInfo info) {
        historyDisposable = Observable.create(new ObservableOnSubscribe<List<Object>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Object>> emitter) {
                List<ChatHistoryItem> items = info.getData();
                List<Object> datumList = new ArrayList<>();
                for (ChatHistoryItem item : items) {
                    String content = item.getContent();
                    SendMsgData sendMsgData = JsonHelper.parseObjectQuietly(content, SendMsgData.class);
                    if (sendMsgData != null) {
                        MessageData messageData = sendMsgData.getMessageData();
                        // The gap check runs against the previous item of this page, or for the
                        // first item against the last message seen before it; the time item is
                        // inserted first, so after the message's own insert it sits just behind
                        // it.
                        if (shouldShowTimestamp(messageData)) {
                            datumList.add(0, ChatMessageUtils.toChatTimeItem(messageData));
                        }
                        datumList.add(0, messageData);
                        lastMessage = messageData;
                    }
                    // Updated for every item, parsed or not, so the next request continues after
                    // the last one returned.
                    lastMessageId = item.getId();
                }
                emitter.onNext(datumList);
                emitter.onComplete();
            }
        }).compose(RxSchedulers.<List<Object>>applyIoToMain())
                .subscribe(new Consumer<List<Object>>() {
                    @Override
                    public void accept(List<Object> datumList) {
                        // Appends the whole reversed page after what is already listed and redraws
                        // it with the hasMore flag.
                        messages.addAll(datumList);
                        view.showMessages(messages, hasMore);
                        LogUtil.logMessage("chat", "on next");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.logMessage("chat", "load error:" + throwable.getLocalizedMessage());
                        view.finishRefresh();
                        // A failed conversion still finishes the refresh and completes first-time
                        // setup.
                        onHistoryLoaded();
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        LogUtil.logMessage("chat", "on Complete");
                        onHistoryLoaded();
                    }
                });
    }

    /**
     * The sent message is not added locally here. It shows up when the IM echo reaches the
     * GroupMsgHandler registered in registerListeners.
     */
    public void sendCustomMessage(SendMsgData data) {
        view.showEmptyView();
        ImMessageSender.sendChatMessage(data, conversationId, 1,
                new ImMessageSender.SendStatusListener() {
                    @Override
                    public void onSuccess2(String localId, String serverId) {
                        view.hideRefresh();
                        view.scrollToBottom();
                        // Only a successful IM send is mirrored to the app server, using the
                        // server-side message id.
                        syncToServer(serverId);
                    }

                    @Override
                    public void onError2(String error) {
                        view.hideRefresh();
                    }
                });
    }

    /**
     * Every outgoing message is one-to-one and typed by chatType, and conversationId goes in as
     * the group id used inside its msg id; with groupChat false the group id fields themselves
     * stay unset.
     */
    private MessageBuilder.Builder newMessageBuilder() {
        return new MessageBuilder.Builder(view.getContext())
                .setGroupChat(false)
                .setType(TextUtils.equals(chatType, "9999") ? MessageBuilder.TYPE_KEFU : MessageBuilder
                        .TYPE_CUSTOMER)
                .setGroupId(conversationId);
    }


    /**
     * 判断消息是否属于当前会话（发送方或接收方为当前会话）
     */
    private boolean isRelatedMessage(EMMessage message) {
        String from = message.getFrom();
        String to = message.getTo();
        boolean isIncomingMsg = TextUtils.equals(from, conversationId);
        boolean isOutgoingMsg = TextUtils.equals(to, conversationId);
        return isIncomingMsg || isOutgoingMsg;
    }

}
