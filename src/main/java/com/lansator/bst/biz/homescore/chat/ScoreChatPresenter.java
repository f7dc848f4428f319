/*
 * Drives a live match chat screen. start fetches the room info for matchId, then either pages
 * history through ChatHistoryLoader or goes straight to joinRoom. joinRoom subscribes to live
 * group messages, registers a member-exit listener, joins the room and, when the chat level is
 * high enough, sends a login. History and live messages both pass isValidMessage, and live ones
 * are checked against the history kept in messages so repeats are skipped. The detached flag, set
 * by onDetach, stops any later join or rejoin; resendMessage separately looks up a red packet's
 * status and hands the outcome to the view.
 */
package com.lansator.bst.biz.homescore.chat;

import android.content.Context;
import android.text.TextUtils;

import com.common.im.listener.SimpleChatRoomChangeListener;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.chat.EMClient;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.BaseResult;
import com.lansator.bst.api.dkactivity.liveroom.DkChatRoomApi;
import com.lansator.bst.model.dkactvity.MatchChatInfo;
import com.lansator.chat.ChatManager;
import com.lansator.chat.DataCallback;
import com.lansator.chat.GroupMsgHandler;
import com.lansator.chat.MessageBatch;
import com.lansator.chat.MessageDispatcher;
import com.lansator.sportsapp.biz.dklivechatpage.other.ChatHistoryLoader;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.SendMsgData;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天室presenter
 */
public class ScoreChatPresenter implements ChatContract.Presenter {
    private static final String TAG = "ScoreChatPresenter";
    private ChatContract.ChatView view;
    /**
     * Paging cursor passed to the history loader. It starts at "0" and only advances when a batch
     * actually contains messages, so after an empty batch the next loadMore passes the same cursor
     * again.
     */
    private String cursor = "0";//消息记录页码
    private String lastMsgId = "";
    /**
     * History messages that passed isValidMessage; the live handler in joinRoom searches this list
     * to drop repeats.
     */
    private List<MessageData> messages = new ArrayList<>();
    /**
     * Created only when loadHistory is true and room info has loaded; while it is null, loadMore
     * does nothing.
     */
    private ChatHistoryLoader messagePresenter;
    /**
     * Set once by onDetach and never cleared; joinRoom and the member-exit listener check it so
     * nothing joins the room after teardown.
     */
    private boolean detached = false;
    private String matchId;
    private Context context;

    private String roomId;
    private boolean loadHistory = true;
    /**
     * Stays null until joinRoom creates it, which is why onDetach checks it before unregistering.
     */
    private MessageDispatcher subscription;

    private DkChatRoomApi chatRoomApi;

    /**
     * Null until loadChatInfo succeeds; refreshChatInfo and enterChatRoom return early while it is
     * null.
     */
    private MatchChatInfo matchChatInfo;

    /**
     * Sends a heartbeat for the loaded room. The callback only logs, so a failed heartbeat does
     * not change the screen.
     */
    @Override
    public void refreshChatInfo() {
        if (matchChatInfo == null) return;
        chatRoomApi.heartbeat(matchChatInfo.getHxchatroom(), new ResponseCallback<BaseResult>() {
            @Override
            public void onResult(ApiResponse<BaseResult> response) {
                LogUtil.logMessage(TAG, "send heart success");
            }
        });
    }

    /**
     * Leaves the room if a roomId was resolved, removes the member-exit listener, calls disposeAll
     * on the API and unregisters the live subscription. Setting detached keeps a history callback
     * that arrives later from running joinRoom again.
     */
    @Override
    public void onDetach() {
        if (!TextUtils.isEmpty(roomId))
            ChatManager.leaveRoom(roomId);
        EMClient.getInstance().chatroomManager().removeChatRoomListener(roomChangeListener);
        chatRoomApi.disposeAll();
        detached = true;
        if (null != subscription)
            subscription.unregister();
    }

    @Override
    public void start() {
        loadChatInfo();
    }

    public ScoreChatPresenter(ChatContract.ChatView view, String matchId){
        this(view,matchId,true);
    }

    /**
     * The context is the view fragment's activity, so the fragment must already be attached when
     * this runs. With loadHistory false, paging is skipped and the room is joined as soon as its
     * info loads.
     */
    public ScoreChatPresenter(ChatContract.ChatView view, String matchId,boolean loadHistory) {
        this.view = view;
        this.matchId = matchId;
        this.loadHistory = loadHistory;
        this.context = this.view.getFragment().getActivity();
        chatRoomApi = new DkChatRoomApi(context);
    }

    private void loadChatInfo() {
        chatRoomApi.loadChatRoom(matchId, new ResponseCallback<MatchChatInfo>() {
            @Override
            public void onResult(ApiResponse<MatchChatInfo> response) {
                // On a failed load the view is put back into its loading state and nothing else
                // happens; no retry is made here.
                if (response.hasError()) {
                    view.showLoading();
                } else {
                    matchChatInfo = response.getData();
                    view.onChatInfoLoaded(matchChatInfo);
                    // roomId is set on both paths. Without it, isValidMessage and
                    // the member-exit listener reject everything.
                    roomId = matchChatInfo.getHxchatroom();
                    // With history enabled, joining waits until the first page returns, because
                    // loadMore's callback is what calls joinRoom.
                    if(loadHistory){
                        messagePresenter = new ChatHistoryLoader(context, roomId);
                        loadMore();
                    }else {
                        joinRoom();
                    }
                }
            }
        });
    }

    /**
     * Announces the user to the room only when the chat level parses to 11 or more and the login
     * is valid. For example, a level of "10" returns at the second check and nothing is sent. The
     * callback only logs.
     */
    private void enterChatRoom() {
        if (null == matchChatInfo) return;
        int i = NumberUtils.parseInt(matchChatInfo.getChatLevel());
        if (i < 11) return;
        if (!AppHelper.isLoginValid()) return;

        String name = UserManager.getInstance().getUser(view.getContext()).getNickName();
        chatRoomApi.login(matchChatInfo.getHxchatroom(), name, matchChatInfo.getChatLevel(), new ResponseCallback<BaseResult>() {
            @Override
            public void onResult(ApiResponse<BaseResult> response) {
                if (null != response)
                    LogUtil.logMessage("aaa", "enter info send");
            }
        });
    }

    /**
     * Requests the page at cursor. Every completion, including a group-id toast or an empty batch,
     * ends in joinRoom, whose listenerRegistered guard lets only the first one join.
     */
    @Override
    public void loadMore() {
        if (messagePresenter == null) return;
        messagePresenter.loadHistory(cursor, new ChatHistoryLoader.HistoryCallback() {
            @Override
            public void onResult(MessageBatch batch) {
                LogUtil.logMessage("aaa", "大咖聊天室回调");
                // A batch carrying a group id is shown as a toast, and its messages are not read.
                if (batch.hasGroupId()) {
                    ToastUtil.with(context).show(batch.getGroupId());
                } else {
                    List<MessageData> list = batch.getMessages();
                    if (list.size() != 0) {
                        cursor = batch.getNextCursor();
                        // Only messages passing isValidMessage reach the view and the messages
                        // list. If none pass, the view is not updated for this page even though
                        // the cursor has moved on.
                        List<MessageData> datas = new ArrayList<>();
                        for (MessageData data : list) {
                            ExtData extData = data.getExtData();
                            if (isValidMessage(data)) {
                                datas.add(data);
                            }
                        }
                        if (datas.size() > 0) {
                            view.showMessages(datas, batch.isHasMore());
                            messages.addAll(datas);
                        }
                    }
                }

                joinRoom();
            }
        });

    }

    /**
     * Lets joinRoom run its body only once. It is never reset, so after the first join the
     * presenter does not subscribe again.
     */
    private boolean listenerRegistered = false;
    /**
     * Rejoins when the logged-in user is reported as having left this room. For example, an exit
     * event for this roomId whose participant equals the user's hx name calls
     * ChatManager.joinRoom; exits by other members or from other rooms are ignored.
     */
    private EMChatRoomChangeListener roomChangeListener = new SimpleChatRoomChangeListener() {

        @Override
        public void onMemberExited(String roomId, String roomName, String participant) {
            if (detached || TextUtils.isEmpty(ScoreChatPresenter.this.roomId))
                return;
            User user = MyApplication.getLoginUserInfo();
            boolean isRoomMatched = TextUtils.equals(ScoreChatPresenter.this.roomId, roomId);
            if (isRoomMatched && TextUtils.equals(participant, user.getHxName())) {
                ChatManager.joinRoom(ScoreChatPresenter.this.roomId);
            }
        }
    };

    private void registerRoomListener() {
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(roomChangeListener);
    }

    /**
     * A message belongs here only if its ext sign is one of the two chat-room signs and its group
     * id equals roomId; both must hold.
     */
    private boolean isValidMessage(MessageData message) {
        ExtData extData = message.getExtData();
        final boolean dataSign = (ExtData.SIGN_DK_CHAT_ROOM == extData.getSign() || ExtData.SIGN_DK_MAIN_ROOM == extData.getSign());
        final boolean groupId = TextUtils.equals(roomId, message.getGroupid());
        return dataSign && groupId;
    }

    /**
     * matchChatInfo must be non-null here, and both callers run only after it has loaded. The
     * message handler and the member-exit listener are in place before ChatManager.joinRoom is
     * called, and enterChatRoom then sends the level-gated login.
     */
    private void joinRoom() {
        if (listenerRegistered || detached) return;
        listenerRegistered = true;
        subscription = new MessageDispatcher();
        subscription.addHandler(new GroupMsgHandler(matchChatInfo.getHxchatroom(), new DataCallback<SendMsgData>() {
            @Override
            public void onResult(SendMsgData data) {
                MessageData messageData = data.getMessageData();
                if (null == messageData) {
                    LogUtil.logMessage("aaa", "messageData is null");
                    return;
                }

                // Prop and user-join kinds go to showPropMessage unless their id equals lastMsgId;
                // in that case they fall into the branch below and are handled like any other
                // message.
                if ((messageData.getExtData().getKind() == ExtData.KIND_PROP || messageData.getExtData().getKind() == ExtData.KIND_USER_JOIN)
                        && !TextUtils.equals(messageData.getMsg_id(), lastMsgId)) {

                    view.showPropMessage(messageData);

                } else {

                    // A love kind plays the animation and still goes through the validity check
                    // below, so it may also be added as a chat line.
                    if (messageData.getExtData().getKind() == ExtData.KIND_LOVE) {//数据更新
                        view.playPeriscopeAnimation();
                    }

                    if (isValidMessage(messageData)) {
                        //添加消息不重复
                        boolean f = true;
                        if (TextUtils.isEmpty(messageData.getMsg_id())) {
                            for (MessageData data1 : messages) {
                                if (data1.getTimestamp() == messageData.getTimestamp()) {
                                    f = false;
                                    break;
                                }
                            }
                        } else {
                            for (MessageData data1 : messages) {
                                if (data1.getMsg_id().equals(messageData.getMsg_id())) {
                                    f = false;
                                    break;
                                }
                            }
                        }

                        if (!f) {
                            return;
                        }

                        view.addMessage(messageData);
                        LogUtil.logInfo(TAG, messageData.getGroupid() + "聊天室" + data.getMessageData().getFromuser() + "用户发送的消息" + data.getMessageData().getMsg());
                    }
                }
            }
        }));
        registerRoomListener();
        ChatManager.joinRoom(matchChatInfo.getHxchatroom());
        enterChatRoom();
    }

    /**
     * Fetches the red packet's status for the current member and the message's red id, then routes
     * by status string. "0", "2" and "4" call onRedGrabbed with false, "1" opens the detail, and
     * "3" calls onRedGrabbed with true. Any other status leaves the screen unchanged apart from
     * the dismissed dialog.
     */
    @Override
    public void resendMessage(MessageData data) {
        User user = UserManager.getInstance().getUser(context);
        final ExtData extData = data.getExtData();
        final String redId = extData.getRedid();
        view.showLoadingDialog();

        chatRoomApi.loadRedPacketStatus(user.getMemberId(), redId, new ResponseCallback<DkGrabRedResult>() {
            @Override
            public void onResult(ApiResponse<DkGrabRedResult> response) {
                // The dialog is dismissed before any check, so every outcome closes it. An error
                // and an empty status show the same retry toast.
                view.dismissLoadingDialog();
                if (response.hasError()) {
                    ToastUtil.with(context).show("加载失败，请重新点击");
                    return;
                }

                DkGrabRedResult result = response.getData();
                DkGrabRedResult.DataEntity data = result.getData();
                if (TextUtils.isEmpty(data.getStatus())) {
                    ToastUtil.with(context).show("加载失败，请重新点击");
                    return;
                }
                String status = data.getStatus();
                switch (status) {
                    case "0":
                    case "2":
                        view.onRedGrabbed(false, extData, result);
                        break;
                    case "1":
                        view.openRedDetail(data);
                        break;
                    case "3":
                        view.onRedGrabbed(true, extData, result);
                        break;
                    case "4":
                        view.onRedGrabbed(false, extData, result);
                        break;
                }

            }
        });
    }
}
