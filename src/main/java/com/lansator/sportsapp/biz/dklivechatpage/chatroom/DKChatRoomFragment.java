/*
 * Shows a live room's chat as a paged list: history pages come from ChatHistoryLoader, are
 * filtered down to this room's chat messages and go into DKChatRoomAdapter. After a page callback,
 * live group messages are subscribed through MessageDispatcher and the room is joined through the
 * Hyphenate chat client. Live messages are checked for duplicates and inserted at position 0, the
 * same position the to-bottom button scrolls to. Adapter callbacks for avatar, content, video and
 * red-packet taps are handled here, and mentions, video state and reload requests go on to a
 * ChatListener set by the host. A red-packet tap queries the packet's status over HTTP and then
 * opens a result dialog or a detail screen.
 */
package com.lansator.sportsapp.biz.dklivechatpage.chatroom;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.lansator.bst.biz.dk.liveroom.ChatInfoActionPop;
import com.lansator.bst.biz.dk.liveroom.ReportUserDialog;
import com.lansator.bstapplib.R;
import com.lansator.chat.DataCallback;
import com.lansator.chat.GroupMsgHandler;
import com.lansator.chat.MessageBatch;
import com.lansator.chat.MessageDispatcher;
import com.lansator.sportsapp.biz.dklivechatpage.adapter.DKChatRoomAdapter;
import com.lansator.sportsapp.biz.dklivechatpage.dialog.GrabRedPackageDialog;
import com.lansator.sportsapp.biz.dklivechatpage.other.ChatHistoryLoader;
import com.lansator.sportsapp.biz.dklivechatpage.other.ChatListener;
import com.lansator.sportsapp.biz.dklivechatpage.other.DKChatEditorManager;
import com.lansator.sportsapp.biz.dklivechatpage.reddetail.RedDetailActivity;
import com.lansator.sportsapp.biz.fragment.BaseFragment;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.dklive.GrabRedPackageExtra;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.SendMsgData;
import com.lansator.sportsapp.pull.EndlessRecyclerOnScrollListener;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.dialog.ActionSheetDialog;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.lansator.sportsapp.widget.mediaplayer.MediaPlayerWrapper;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 大咖直播间-聊天页
 */
public class DKChatRoomFragment extends BaseFragment implements DKChatEditorManager.PanelVisibilityChecker,
        DKChatRoomAdapter.ChatActionListener {

    private static final String TAG = "DKChatRoomFragment";

    @BindView(R.id.dk_chat_room_bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.dk_chat_room_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.dk_chat_room_ptr_layout)
    MyPtrFrameLayout mPtrLayout;
    @BindView(R.id.dk_chat_room_to_bottom_tv)
    TextView mToBottomTv;
    @BindView(R.id.dk_chat_room_login_tip_tv)
    TextView mLoginTipTv;
    @BindView(R.id.dk_chat_room_login_btn)
    Button mLoginBtn;
    @BindView(R.id.dk_chat_room_login_tip_layout)
    LinearLayout mLoginTipLayout;

    View rootView;

    /**
     * Holds both loaded history and live messages; subscribeMessages reads its data list directly
     * to spot duplicates.
     */
    private DKChatRoomAdapter adapter;
    private String matchId, liveId;
    @Deprecated
    private String legacyRoomId = "";

    @Deprecated
    public static final String PARAM_CHAT_ROOM = "params_chat_room";
    @Deprecated
    public static final String PARAM_CHAT_LEVEL = "params_chat_level";

    @Deprecated
    public int chatLevel;
    public static final String PARAM_CHAT_ROOM_ID = "params_chat_room_id";
    public static final String PARAM_CHAT_MATCH_ID = "params_chat_match_id";
    public static final String PARAM_CHAT_LIVE_ID = "params_chat_live_id";
    public String roomId = "";

    /**
     * Built in onCreate with the room id; each loadMessages call passes it the current cursor.
     */
    private ChatHistoryLoader messageLoader;
    /**
     * A new one is created in initData for each view and unregistered in onDestroyView;
     * subscribeMessages adds this room's group handler to it.
     */
    private MessageDispatcher httpClient;
    private EndlessRecyclerOnScrollListener scrollListener;
    /**
     * Set by the host and may be null, so every use checks it first.
     */
    private ChatListener chatActionListener;
    /**
     * Player of the last video whose state changed, kept so onDestroyView can stop and release it.
     */
    private MediaPlayerWrapper currentVideoPlayer;

    /**
     * Cursor of the next history page: "0" asks for the first page and is set back to "0" on each
     * refresh, while each non-empty batch replaces it with that batch's next cursor.
     */
    private String pageCursor = "0";
    /**
     * Counts reloads made because a non-empty batch held no chat message for this room; reset to 0
     * together with the cursor.
     */
    private int retryCount = 0;
    /**
     * Keeps subscribeMessages to one handler per view; cleared in onDestroyView so a new view
     * subscribes again.
     */
    private boolean subscribed = false;

    /**
     * 选择图片：相册或拍照
     */
    private void showPickImageDialog() {
        // Request code 256 marks a gallery pick and 257 a camera capture, so the results come back
        // to this fragment under those codes.
        new ActionSheetDialog(getActivity())
                .builder().addSheetItem("从相册里获取", ActionSheetDialog.ActionSheetColor.Blue,
                new ActionSheetDialog.ActionSheetClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_PICK);
                        startActivityForResult(intent, 256);
                    }
                }).addSheetItem("拍照", ActionSheetDialog.ActionSheetColor.Blue,
                new ActionSheetDialog.ActionSheetClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, 257);
                    }
                }).show();
    }

    @Override
    public boolean isPanelShowing() {
        // Answering the editor manager's panel check opens the image picker and always reports the
        // panel as showing.
        showPickImageDialog();
        return true;
    }

    /**
     * Sets up the list, paging and refresh hooks on the views ButterKnife has bound, so it must
     * run after bind.
     */
    private void initViews() {
        adapter = new DKChatRoomAdapter(getActivity());
        adapter.setListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // Reaching the end of the list loads the next page with refresh false, so new items are
        // appended and nothing is cleared.
        scrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                loadMessages(false);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The to-bottom button shows once the first visible item is past index 3: first
                // visible 4 shows it, 3 hides it.
                if (linearLayoutManager.findFirstVisibleItemPosition() > 3) {
                    mToBottomTv.setVisibility(View.VISIBLE);
                } else {
                    mToBottomTv.setVisibility(View.GONE);
                }
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
        mPtrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh starts from the first page with a fresh retry budget, and
                // loadMessages(true) clears the list before adding.
                pageCursor = "0";
                retryCount = 0;
                loadMessages(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Returning false tells the pull layout that a pull gesture may not start a
                // refresh.
                return false;
            }
        });
        // The login tip is only made visible here; nothing in this class hides it again.
        if (!AppHelper.isLoginValid()) {
            mLoginTipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on each onCreateView, so every new view gets a new dispatcher and reloads the first
     * page, replacing what the adapter held.
     */
    private void initData() {
        httpClient = new MessageDispatcher();
        pageCursor = "0";
        retryCount = 0;
        loadMessages(true);
    }

    /**
     * Joins the room through the Hyphenate chat room manager; success and failure are only logged,
     * and it is called after every history callback that does not return early.
     */
    private void joinChatRoom2() {
        EMClient.getInstance().chatroomManager().joinChatRoom(roomId, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom emChatRoom) {
                LogUtil.logMessage(TAG, "聊天室加入成功");
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.logMessage(TAG, "聊天室加入失败 ---> code:" + i + "   msg:" + s);
            }
        });
    }

    /**
     * 订阅组消息
     */
    private void subscribeMessages() {
        // loadMessages calls this after every page, so the flag keeps the handler from being added
        // more than once per view.
        if (subscribed) {
            return;
        }
        subscribed = true;
        // The handler is keyed by roomId; its callback receives each pushed message for the group.
        httpClient.addHandler(new GroupMsgHandler(roomId, new DataCallback<SendMsgData>() {
            @Override
            public void onResult(SendMsgData data) {
                final MessageData messageData = data.getMessageData();
                if (messageData == null) {
                    return;
                }

                // Only chat-type messages for this room are added; every other pushed message is
                // ignored.
                if (isChatMessage(messageData)) {
                    List<MessageData> list = adapter.getDataList();
                    boolean isNewMsg = true;
                    // Without an id, a message counts as a repeat when any listed item has the
                    // same timestamp, even if its text differs.
                    if (TextUtils.isEmpty(messageData.getMsg_id())) {
                        for (MessageData messageData1 : list) {
                            if (messageData1.getTimestamp() == messageData.getTimestamp()) {
                                isNewMsg = false;
                                break;
                            }
                        }
                    } else {
                        for (MessageData messageData1 : list) {
                            // The incoming id is compared against items already in the list,
                            // some of which may carry no id.
                            if (messageData.getMsg_id().equals(messageData1.getMsg_id())) {
                                isNewMsg = false;
                                break;
                            }
                        }
                    }

                    // The message is added at index 0 and the scroll is posted so it runs after
                    // the insertion has been laid out.
                    if (isNewMsg) {
                        adapter.getDataList().add(0, messageData);
                        adapter.notifyItemInserted(0);
                        mRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                mRecyclerView.smoothScrollToPosition(0);
                            }
                        });
                        LogUtil.logInfo(TAG, messageData.getGroupid() + "聊天室" + data.getMessageData().getFromuser() + "用户发送的消息" + data.getMessageData().getMsg());
                    }
                }
            }
        }));
    }

    /**
     * Scrolls to position 0, where live messages are inserted.
     */
    private void scrollToBottom() {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
    }

    private boolean isChatMessage(MessageData data) {
        ExtData extData = data.getExtData();
        // Only ext signs 50 and 51 count as chat, and only for this room; a message without
        // ext data is not chat.
        if (extData == null) {
            return false;
        }
        // roomId is never null after onCreate, so equals is called on it and a message with a null
        // group id simply fails the check.
        boolean isChat = ExtData.SIGN_DK_CHAT_ROOM == extData.getSign() || ExtData.SIGN_DK_MAIN_ROOM == extData.getSign();
        return isChat && roomId.equals(data.getGroupid());
    }

    /**
     * Loads one history page from pageCursor; refresh true clears the adapter before the new
     * messages are added, false appends them.
     */
    private void loadMessages(final boolean refresh) {
        messageLoader.loadHistory(pageCursor, new ChatHistoryLoader.HistoryCallback() {
            @Override
            public void onResult(final MessageBatch batch) {
                LogUtil.logMessage("aaa","大咖聊天室回调");
                // A batch that carries a group id is shown as a toast and its message list is not
                // read.
                if (batch.hasGroupId()) {
                    showToast(batch.getGroupId());
                } else {
                    List<MessageData> list = batch.getMessages();
                    // An empty batch adds nothing and leaves the cursor alone, but still goes on
                    // to subscribe and join below.
                    if (list.size() == 0) {
                    } else {
                        // The cursor moves on before filtering, so a retry below fetches the
                        // following page instead of the same one.
                        pageCursor = batch.getNextCursor();
                        final List<MessageData> filterList = new ArrayList<>();
                        for (MessageData data : list) {
                            data.getExtData();
                            if (isChatMessage(data)) {
                                filterList.add(data);
                            }
                        }
                        if (filterList.size() > 0) {
                            // The list is cleared only when this batch actually has chat messages,
                            // so a refresh that finds none keeps the old items.
                            if (refresh) {
                                adapter.clear();
                            }
                            adapter.addAll(filterList);
                            // The notify and the has-more flag are posted to the main looper
                            // because this callback's thread is not known here.
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.notifyDataSetChanged();
                                    LogUtil.logMessage("aaa","看看有没有反应");
                                    adapter.setHasMore(batch.isHasMore());
                                }
                            });
                        } else if (retryCount > 5) {
                            PtrFrameLayout ptrFrameLayout = mPtrLayout;
                            if (ptrFrameLayout != null) {
                                ptrFrameLayout.refreshComplete();
                            }
                            return;
                        } else {
                            // The reload keeps the same refresh flag, so a retried refresh still
                            // clears the list once chat messages turn up.
                            retryCount++;
                            loadMessages(refresh);
                        }
                    }
                }
                // Subscribing is guarded by its flag, but joining the room runs again after each
                // callback that reaches here.
                subscribeMessages();
                joinChatRoom2();
            }
        });
    }

    /**
     * Reads the room, match and live ids from the arguments set by newInstance; every newInstance
     * sets arguments, so args is not null for fragments built that way.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Fragments built by the int/level newInstance carry no room id, so roomId falls back to
        // an empty string.
        roomId = args.getString(PARAM_CHAT_ROOM_ID, "");
        // Match and live ids fall back to "0" when the arguments do not carry them, as with the
        // one-argument newInstance.
        matchId = args.getString(PARAM_CHAT_MATCH_ID, "0");
        liveId = args.getString(PARAM_CHAT_LIVE_ID, "0");

        // The loader keeps the room id from this point, so a later change to roomId does not reach
        // it.
        messageLoader = new ChatHistoryLoader(getActivity(), roomId);
    }

    /**
     * Binding must come before initViews, which uses the bound views, and initData then starts the
     * first page load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dk_chat_room, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        initData();
        return rootView;
    }

    /**
     * Playback is also stopped here: the last player reported by the adapter is stopped and
     * released, and the shared IjkVideoPlayer is stopped if it is still playing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dispatcher and loader are released here but both are created again on the next
        // onCreateView. The subscribed flag is reset so a recreated view subscribes again.
        subscribed = false;
        if (httpClient != null) {
            httpClient.unregister();
        }
        if (messageLoader != null) {
            messageLoader.cancelRequests();
        }
        if (currentVideoPlayer != null) {
            currentVideoPlayer.stopPlayback();
            currentVideoPlayer.releasePlayer(true);
        }
        if (IjkVideoPlayer.getInstance().isPlaying()) {
            IjkVideoPlayer.getInstance().stopPlayback();
        }
    }

    /**
     * The adapter outlives the view, so its playing holders are released only when the fragment
     * itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.releasePlayingHolders();
        }
    }

    /**
     * Writes only the deprecated keys, so PARAM_CHAT_ROOM_ID is absent and onCreate falls back to
     * an empty room id.
     */
    public static DKChatRoomFragment newInstance(int chatRoom, String level) {
        DKChatRoomFragment chatRoomFragment = new DKChatRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_CHAT_ROOM, chatRoom);
        bundle.putString(PARAM_CHAT_LEVEL, level);
        chatRoomFragment.setArguments(bundle);
        return chatRoomFragment;
    }

    /**
     * Carries only the room id; match and live ids then default to "0" in onCreate.
     */
    public static DKChatRoomFragment newInstance(String chatRoomId) {
        DKChatRoomFragment chatRoomFragment = new DKChatRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CHAT_ROOM_ID, chatRoomId);
        chatRoomFragment.setArguments(bundle);
        return chatRoomFragment;
    }

    /**
     * Delegates with a live id of "0".
     */
    public static DKChatRoomFragment newInstance(String chatRoomId, String matchId) {
        return newInstance(chatRoomId, matchId, "0");
    }

    /**
     * Carries all three ids under the current keys that onCreate reads.
     */
    public static DKChatRoomFragment newInstance(String roomId, String matchId, String liveId) {
        DKChatRoomFragment chatRoomFragment = new DKChatRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CHAT_ROOM_ID, roomId);
        bundle.putString(PARAM_CHAT_MATCH_ID, matchId);
        bundle.putString(PARAM_CHAT_LIVE_ID, liveId);
        chatRoomFragment.setArguments(bundle);
        return chatRoomFragment;
    }

    /**
     * Receives mentions, video state and reload requests; may stay unset, in which case those
     * actions do nothing.
     */
    public void setChatActionListener(ChatListener chatActionListener) {
        this.chatActionListener = chatActionListener;
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.dk_chat_room_to_bottom_tv, R.id.dk_chat_room_login_btn})
    public void onClick(View v) {
        // The login screen is started on the host activity with request code 1, so its result goes
        // to the activity rather than this fragment.
        int id = v.getId();
        if (id == R.id.dk_chat_room_to_bottom_tv) { //滚动到底部
            scrollToBottom();
        } else if (id == R.id.dk_chat_room_login_btn) { //登陆
            getActivity().startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 1);
        }
    }

    /**
     * 点击头像回调
     */
    @Override
    public void onAvatarClick(View avatar, final MessageData data) {
        // Shows a small "@TA" popup next to the avatar; tapping it passes the message to the
        // listener's onMessageSent and closes the popup.
        View layout = View.inflate(getActivity(), R.layout.view_chat_user_at, null);
        TextView nameTv = (TextView) layout.findViewById(R.id.dk_main_chat_at_tv);
        nameTv.setText("@TA");
        final PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that setOutsideTouchable lets a touch outside close the
        // popup.
        Drawable drawable = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.setOutsideTouchable(true);
        // The popup sits 32dp to the right of the avatar's left edge and 26dp above the point just
        // below it.
        popupWindow.showAsDropDown(avatar, AbViewUtil.dip2px(getActivity(), 32), -AbViewUtil.dip2px(getActivity(), 26));
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatActionListener != null) {
                    chatActionListener.onMessageSent(data);
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 视频播放
     */
    @Override
    public void onVideoPlayStateChanged(boolean starting, DKChatRoomAdapter.ChatHolder holder, MessageData data) {
        // The player is kept on every state change, start or stop, so onDestroyView can release
        // the latest one.
        currentVideoPlayer = holder.videoView.getVideoPlayerControl();
        if (chatActionListener != null) {
            chatActionListener.onMessageReceived(starting, currentVideoPlayer, data);
        }
    }

    /**
     * 领取红包
     */
    @Override
    public void onRedPacketClick(MessageData messageData) {
        queryRedPacket(messageData);
    }

    /**
     * 用户点击聊天内容
     */
    @Override
    public void onContentClick(View view, final MessageData data) {
        // Opens an action popup above the tapped content: x offset max (12dp), and y offset up by
        // the view's height plus xOff (24dp).
        final ChatInfoActionPop chatInfoActionPop = new ChatInfoActionPop(getContext());
        int max = (int) ViewSizeUtil.dipToPx(getContext(), 12);
        int xOff = (int) ViewSizeUtil.dipToPx(getContext(), 24);
        chatInfoActionPop.showAtAnchor(view, max, -(view.getHeight() + xOff));
        chatInfoActionPop.setActionListener(new ChatInfoActionPop.OnActionListener() {
            @Override
            public void onActionSelected(int action) {
                // Action 1 mentions the sender, 2 reports the user, 3 copies the text and 4 asks
                // the host to reload; any other value does nothing.
                switch (action) {
                    case 1: // @用户
                        if (chatActionListener != null) {
                            chatActionListener.onMessageSent(data);
                        }
                        break;
                    case 2: // 举报
                        // Reporting needs the message's ext data for the reported user's uid and
                        // nickname; without it nothing is shown.
                        String name = UserManager.getInstance().getUser(getContext()).getNickName();
                        ExtData extData = data.getExtData();
                        if (extData == null) {
                            break;
                        }
                        ReportUserDialog.newInstance(name, extData.getUid(), extData.getNickname(), liveId, data.getMsg_id(), roomId).show(getChildFragmentManager(), null);
                        break;
                    case 3: // 复制
                        // The message text goes onto the clipboard as plain text with no label,
                        // then a toast confirms the copy.
                        ClipboardManager cMgr = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        cMgr.setPrimaryClip(ClipData.newPlainText(null, data.getMsg()));
                        ToastUtil.getInstance(getContext()).show("复制成功");
                        break;
                    case 4:
                        if (chatActionListener != null) {
                            chatActionListener.onReload();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Builds the red-packet dialog from the packet's ext data and the status result; codeNum is
     * true only when the packet can still be grabbed.
     */
    private void showGrabResultDialog(boolean codeNum, ExtData data, DkGrabRedResult result) {
        // Skips the dialog when the fragment has no activity or the activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) return;
        GrabRedPackageExtra extra = new GrabRedPackageExtra();
        extra.setGrabResult(codeNum);
        extra.setDesc1(data.getRedDesc3());
        extra.setDesc2(data.getRedDesc4());
        extra.setMatchId(matchId);
        extra.setRedId(data.getRedid());
        extra.setKind(String.valueOf(data.getKind()));
        extra.setFreeRecommend(result.getData());
        extra.setMsg(result.getLMsg());
        GrabRedPackageDialog dialog = GrabRedPackageDialog.newInstance(extra);
        // commitAllowingStateLoss lets the dialog be added even if the callback arrives after
        // state has been saved.
        getChildFragmentManager().beginTransaction()
                .add(dialog, dialog.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Opens the detail screen with the money, bag URL and free-recommendation image and link from
     * the result.
     */
    private void openRedDetail(DkGrabRedResult.DataEntity data) {
        startActivity(RedDetailActivity.createIntent(getContext(),
                data.getMoney(), data.getBagUrl(), data.getFreeImg(), data.getFreeUrl()));
    }

    /**
     * 查询领取状态
     *
     * @param messageData
     */
    private void queryRedPacket(MessageData messageData) {
        // 查询接口
        String uid = MyApplication.getLoginUserInfo().getMemberId();
        // The status URL is the base status URL followed by the user's member id, a slash and the
        // packet's red id.
        final ExtData extData = messageData.getExtData();
        String redid = extData.getRedid();
        String requestUrl = ApiUrls.DataRedpacketGetStatusUrl + uid + "/" +
                redid;
        // onStart and onFinish show and hide the loading indicator around the request, and a
        // failure asks the user to tap again.
        asyncHttpClient.get(requestUrl, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                showToast("加载失败，请重新点击");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                DkGrabRedResult result = JsonHelper.parseObjectQuietly(content, DkGrabRedResult.class);
                if (result == null) {
                    showToast("加载失败，请重新点击");
                    return;
                }
                DkGrabRedResult.DataEntity data = result.getData();

                // A parsed result with no data entity or an empty status string is handled as a
                // failure.
                if (data == null || TextUtils.isEmpty(data.getStatus())) {
                    showToast("加载失败，请重新点击");
                    return;
                }
                // The status string is mapped to a code: end 0, failed 1, already succeeded 2, can
                // grab 3, not in team 4; an unknown string stays -1.
                int status = -1;
                switch (data.getStatus()) {
                    case DkGrabRedResult.STATUS_END:
                        status = 0;
                        break;
                    case DkGrabRedResult.STATUS_HAS_SUCCESS:
                        status = 2;
                        break;
                    case DkGrabRedResult.STATUS_HAS_FAILURE:
                        status = 1;
                        break;
                    case DkGrabRedResult.STATUS_CAN_GRAB:
                        status = 3;
                        break;
                    case DkGrabRedResult.STATUS_NOT_TEAM:
                        status = 4;
                        break;
                    default:
                        break;
                }
                // Only code 2 opens the detail screen and only code 3 opens the dialog as
                // grabbable; codes 0, 1 and 4 open it as not grabbable, and -1 does nothing.
                switch (status) {
                    case 0:
                        showGrabResultDialog(false, extData, result);
                        break;
                    case 1:
                        showGrabResultDialog(false, extData, result);
                        break;
                    case 2: //跳转详情页面
                        openRedDetail(data);
                        break;
                    case 3:
                        showGrabResultDialog(true, extData, result);
                        break;
                    case 4:
                        showGrabResultDialog(false, extData, result);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
