/*
 * Shows a chat room's message list. It loads history pages through ChatHistoryLoader, keeps only
 * main-room messages, and then listens through MessageDispatcher for live messages in the same
 * room. The order of setup matters: onCreate reads the arguments and creates the loader and
 * dispatcher, onCreateView binds the views, and onFirstVisible builds the adapter and starts the
 * first load. Every history callback ends by calling subscribeMessages, and the isSending flag
 * keeps that registration to a single handler. Adapter callbacks drive the popups, the report
 * dialog, clipboard copy and red packet grabbing, and onDestroyView cancels loading, unregisters
 * the dispatcher and releases the last video player.
 */
package com.lansator.sportsapp.biz.dklivechatpage.dkmain;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.lansator.bst.biz.dk.liveroom.ChatInfoActionPop;
import com.lansator.bst.biz.dk.liveroom.ReportUserDialog;
import com.lansator.bstapplib.R;
import com.lansator.chat.DataCallback;
import com.lansator.chat.GroupMsgHandler;
import com.lansator.chat.MessageBatch;
import com.lansator.chat.MessageDispatcher;
import com.lansator.sportsapp.biz.dklivechatpage.adapter.DKMainRoomAdapter;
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
import com.lansator.sportsapp.widget.mediaplayer.MediaPlayerWrapper;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the editor's panel checker and as the adapter's action listener; setupViews registers
 * it with the adapter.
 */
public class DKMainRoomFragment extends BaseFragment implements DKChatEditorManager.PanelVisibilityChecker,
        DKMainRoomAdapter.OnRoomActionListener {

    private static final String TAG = "DKMainRoomFragment";

    /**
     * 拉取结果为空时的重试次数
     */
    private int retryCount = 0;
    /**
     * The bound view fields are filled by DKMainRoomFragment_ViewBinding in onCreateView and set
     * back to null when that binding is unbound.
     */
    @BindView(R.id.dk_chat_room_bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.dk_chat_room_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.dk_chat_room_ptr_layout)
    MyPtrFrameLayout mPtrLayout;
    /**
     * Visible only while the first visible item is past position 3; tapping it scrolls to position
     * 0, where live messages are inserted.
     */
    @BindView(R.id.dk_chat_room_to_bottom_tv)
    TextView mToBottomTv;
    @BindView(R.id.dk_chat_room_login_btn)
    Button mLoginBtn;
    /**
     * setupViews shows this layout only when AppHelper reports no valid login.
     */
    @BindView(R.id.dk_chat_room_login_tip_layout)
    LinearLayout mLoginTipLayout;

    @Deprecated
    public static final String PARAMS_CHAT_ROOM = "params_chat_room";
    @Deprecated
    public static final String PARAMS_CHAT_LEVEL = "params_chat_level";
    @Deprecated
    private String legacyRoomId = "";
    @Deprecated
    public int chatLevel;

    /**
     * These are the argument keys read in onCreate, and the newInstance overloads set one, two or
     * all three of them; a missing match or live id falls back to "0".
     */
    public static final String PARAMS_CHAT_ROOM_ID = "params_chat_room_id";
    public static final String PARAMS_CHAT_MATCH_ID = "params_chat_match_id";
    public static final String PARAMS_CHAT_LIVE_ID = "params_chat_live_id";

    /**
     * Filters live messages in isRoomMessage and is passed to the report dialog; it stays null if
     * the argument is missing.
     */
    public String roomId = "";
    public String liveId = "";
    private String matchId;

    /**
     * Created in setupViews, so it is null until the fragment first becomes visible, which is why
     * onHiddenChanged checks it.
     */
    private DKMainRoomAdapter adapter;
    private MessageDispatcher messageSender;
    private ChatHistoryLoader chatMessageLoader;

    /**
     * Set to true by the first subscribeMessages call and not reset here, so each instance adds at
     * most one GroupMsgHandler.
     */
    private boolean isSending;

    /**
     * Paging cursor for loadHistory: "0" requests the first page, and each non-empty batch
     * replaces it with that batch's next cursor.
     */
    private String pageCursor = "0";
    private EndlessRecyclerOnScrollListener scrollListener;
    private ChatListener chatListener;
    /**
     * Holds the player of the holder most recently reported by onVideoStateChange, so
     * onDestroyView can stop and release it.
     */
    private MediaPlayerWrapper videoPlayerControl;

    /**
     * Offers an album pick or a camera capture, and each option starts an activity for result with
     * its own request code, 256 for the album and 257 for the camera.
     */
    private void showImagePicker() {
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity())
                .builder()
                .addSheetItem("从相册里获取", ActionSheetDialog.ActionSheetColor.Blue, new ActionSheetDialog.ActionSheetClickListener() {
                    public void onClick(int i) {
                        Intent getAlbum = new Intent();
                        getAlbum.setType("image/*");
                        getAlbum.setAction(Intent.ACTION_PICK);
                        startActivityForResult(getAlbum, 256);
                    }
                })
                .addSheetItem("拍照", ActionSheetDialog.ActionSheetColor.Blue, new ActionSheetDialog.ActionSheetClickListener() {
                    public void onClick(int i) {
                        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                        startActivityForResult(getImageByCamera, 257);
                    }
                });
        dialog.show();
    }


    /**
     * Touches the bound views, so it must run after ButterKnife binding; it wires the adapter, the
     * next-page loading and the pull-refresh handler.
     */
    private void setupViews() {
        adapter = new DKMainRoomAdapter(getActivity());
        adapter.setListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // The page number is ignored because paging follows pageCursor.
                loadMessages(false);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For example, a first visible position of 4 shows the jump button and a position
                // of 3 hides it.
                if (layoutManager.findFirstVisibleItemPosition() > 3) {
                    mToBottomTv.setVisibility(View.VISIBLE);
                } else {
                    mToBottomTv.setVisibility(View.GONE);
                }
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
        // Refreshing resets the cursor and the retry count so the reload starts from the first
        // page; checkCanDoRefresh returns false, so a pull gesture does not start it.
        mPtrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageCursor = "0";
                retryCount = 0;
                loadMessages(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }
        });
        if (!AppHelper.isLoginValid()) {
            mLoginTipLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFirstVisible() {
        // setupViews must come before the load because the history callback writes into the
        // adapter it creates.
        super.onFirstVisible();
        setupViews();
        loadInitialMessages();
    }

    private void loadInitialMessages() {
        loadMessages(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Holders are released only when hiding, and only if the adapter exists, which it does
        // once the fragment has been visible.
        if (hidden && adapter != null) {
            adapter.releaseHolders();
        }
    }

    /**
     * Called after every history result, but the isSending gate turns each call after the first
     * into a no-op.
     */
    private void subscribeMessages() {
        if (isSending) {
            return;
        }
        isSending = true;
        messageSender.addHandler(new GroupMsgHandler(roomId, new DataCallback<SendMsgData>() {
            @Override
            public void onResult(SendMsgData result) {
                final MessageData data = result.getMessageData();
                if (data == null) {
                    return;
                }
                if (isRoomMessage(data)) {
                    // 去重
                    for (MessageData datum : adapter.getDataList()) {
                        // An incoming message with a null id never matches, so such messages are
                        // always inserted; the scan is linear in the list size.
                        if (datum.getMsg_id() != null && datum.getMsg_id().equals(data.getMsg_id())) {
                            return;
                        }
                    }
                    // Index 0 holds the newest message, and that is the position scrollToBottom
                    // targets.
                    adapter.getDataList().add(0, data);
                    adapter.notifyItemInserted(0);
                    //消息列表滚到最底部
                    scrollToBottom();
                    LogUtil.logInfo(TAG, data.getGroupid() + "聊天室" + result.getMessageData().getFromuser() + "用户发送的消息" + result
                            .getMessageData().getMsg());
                }
            }
        }));
    }

    private void scrollToBottom() {
        // Posting defers the scroll until the view has handled the pending insertion.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * Returns true only when ExtData is present, its sign equals SIGN_DK_MAIN_ROOM and the
     * message's group id equals roomId; a null group id gives false.
     */
    private boolean isRoomMessage(MessageData data) {
        final ExtData extData = data.getExtData();
        // A message without ExtData is not a room message.
        if (extData != null && ExtData.SIGN_DK_MAIN_ROOM == extData.getSign()
                && roomId.equals(data.getGroupid())) {
            return true;
        }
        return false;
    }

    /**
     * Requests the page at pageCursor. A refresh clears the old items only once the filtered batch
     * is non-empty, so a refresh that yields nothing keeps the current list.
     */
    private void loadMessages(final boolean refresh) {
        chatMessageLoader.loadHistory(pageCursor, new ChatHistoryLoader.HistoryCallback() {
            @Override
            public void onResult(MessageBatch batch) {
                // A batch that carries a group id is shown as a toast, and both the list and the
                // cursor stay unchanged.
                if (batch.hasGroupId()) {
                    showToast(batch.getGroupId());
                } else {
                    final List<MessageData> datas = batch.getMessages();
                    if (datas.size() == 0) {
                        // 数组已加载完
                    } else {
                        pageCursor = batch.getNextCursor();
                        //只保留 sign 为 50 的消息
                        List<MessageData> roomData = new ArrayList<>();
                        // Only the sign is checked here, not the group id, because the loader was
                        // built for roomId.
                        for (final MessageData data : datas) {
                            final ExtData extData = data.getExtData();
                            if (extData == null || ExtData.SIGN_DK_MAIN_ROOM != extData.getSign()) {
                                continue;
                            }
                            roomData.add(data);
                        }
                        if (roomData.size() > 0) {
                            if (refresh && roomData.size() != 0) {
                                adapter.clearItems();
                            }
                            adapter.addData(roomData);
                            // Posting to the main looper makes the adapter refresh run on the UI
                            // thread, whichever thread delivers the callback.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.notifyDataSetChanged();
                                    LogUtil.logMessage("aaa", "看看有没有反应");
                                }
                            });

                        } else {
                            // When a page had messages but none passed the filter, the next cursor
                            // is loaded again. With retryCount going 0 through 5 this allows six
                            // retries, and at 6 the callback returns without calling
                            // subscribeMessages.
                            if (retryCount > 5) {
                                return;
                            }
                            retryCount++;
                            loadMessages(refresh);
                        }
                    }
                }
                // Reached after a toast, an empty page, a filled page or a started retry, so the
                // live subscription begins after the first history response.
                subscribeMessages();
            }
        });
    }

    /**
     * Sets only the room id, so onCreate falls back to "0" for both the match id and the live id.
     */
    public static DKMainRoomFragment newInstance(String roomId) {
        DKMainRoomFragment fragment = new DKMainRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_CHAT_ROOM_ID, roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isPanelShowing() {
        showImagePicker();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.dk_chat_room_to_bottom_tv, R.id.dk_chat_room_login_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dk_chat_room_to_bottom_tv) {
            scrollToBottom();
        } else if (id == R.id.dk_chat_room_login_btn) {
            // Started through the activity with request code 1, so the login result goes to the
            // activity's onActivityResult.
            getActivity().startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        roomId = args.getString(PARAMS_CHAT_ROOM_ID);
        matchId = args.getString(PARAMS_CHAT_MATCH_ID, "0");
        liveId = args.getString(PARAMS_CHAT_LIVE_ID, "0");
        chatMessageLoader = new ChatHistoryLoader(getActivity(), roomId);
        messageSender = new MessageDispatcher();
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dk_chat_room, container, false);
        // Fills the @BindView fields and routes clicks on the jump button and the login button to
        // onClick.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Stops pending history requests and live delivery for this room, and releases the video
        // player if one was recorded.
        super.onDestroyView();
        if (chatMessageLoader != null) {
            chatMessageLoader.cancelRequests();
        }
        if (messageSender != null) {
            messageSender.unregister();
        }
        if (videoPlayerControl != null) {
            videoPlayerControl.stopPlayback();
            videoPlayerControl.releasePlayer(true);
        }
    }

    @Override
    public void onContentClick(View view, final MessageData data) {
        View v = View.inflate(getActivity(), R.layout.view_chat_user_at, null);
        TextView tv = v.findViewById(R.id.dk_main_chat_at_tv);
        tv.setText("@TA");
        final PopupWindow popWnd = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        popWnd.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWnd.setOutsideTouchable(true);
        popWnd.showAsDropDown(view, AbViewUtil.dip2px(getActivity(), 32), -AbViewUtil.dip2px(getActivity(), 26));

        // A tap on the popup hands the message to chatListener.onMessageSent and then closes the
        // popup.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chatListener != null) {
                    chatListener.onMessageSent(data);
                }
                popWnd.dismiss();
            }
        });
    }

    public static DKMainRoomFragment newInstance(String roomId, String matchId) {
        DKMainRoomFragment fragment = new DKMainRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_CHAT_ROOM_ID, roomId);
        bundle.putString(PARAMS_CHAT_MATCH_ID, matchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets all three arguments, so none of them falls back to a default in onCreate.
     */
    public static DKMainRoomFragment newInstance(String roomId, String matchId, String liveId) {
        DKMainRoomFragment fragment = new DKMainRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_CHAT_ROOM_ID, roomId);
        bundle.putString(PARAMS_CHAT_MATCH_ID, matchId);
        bundle.putString(PARAMS_CHAT_LIVE_ID, liveId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setChatListener(ChatListener chatListener) {
        this.chatListener = chatListener;
    }

    @Override
    public void onVideoStateChange(boolean playing, DKMainRoomAdapter.ChatHolder holder, MessageData data) {
        videoPlayerControl = holder.videoView.getVideoPlayerControl();

        if (chatListener != null) {
            chatListener.onMessageReceived(playing, videoPlayerControl, data);
        }
    }

    @Override
    public void onRedPacketClick(MessageData data) {
        grabRedPacket(data);
    }

    @Override
    public void onLogoClick(View view, final MessageData data) {
        ChatInfoActionPop pop = new ChatInfoActionPop(getContext());
        pop.setHideReport(true);
        int offsetX = (int) ViewSizeUtil.dipToPx(getContext(), 12);
        int offsetY = (int) ViewSizeUtil.dipToPx(getContext(), 24);
        pop.showAtAnchor(view, offsetX, -(view.getHeight() + offsetY));
        pop.setActionListener(new ChatInfoActionPop.OnActionListener() {
            @Override
            public void onActionSelected(int actionId) {
                switch (actionId) {
                    case 1:
                        if (chatListener != null) {
                            chatListener.onMessageSent(data);
                        }
                        break;
                    case 2:
                        // The reporter's nickname comes from the current user, and no dialog opens
                        // when the message has no ExtData.
                        String nickName = (UserManager.getInstance().getUser(getContext())).getNickName();
                        ExtData extData = data.getExtData();
                        if (extData == null) {
                            return;
                        }
                        String otherUid = extData.getUid();
                        String otherName = extData.getNickname();
                        ReportUserDialog dialog = ReportUserDialog.newInstance(nickName, otherUid, otherName, liveId, data
                                .getMsg_id(), roomId);
                        dialog.show(getChildFragmentManager(), null);
                        break;
                    case 3:
                        // Copies the message text as plain text with no label.
                        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText(null, data.getMsg()));
                        ToastUtil.getInstance(getContext()).showToast("复制成功");
                        break;
                    case 4:
                        if (chatListener != null) {
                            chatListener.onReload();
                        }
                        break;

                }
            }
        });
    }

    /**
     * 领取红包
     */
    private void grabRedPacket(MessageData msgData) {
        // Asks the server for this member's status on the packet's red id, showing loading between
        // onStart and onFinish; onFailure only delegates to super.
        String uid = UserManager.getInstance().getUser(getContext()).getMemberId();
        ExtData extData = msgData.getExtData();
        final String redid = extData.getRedid();
        String dataRedpacketGetStatusUrl = ApiUrls.DataRedpacketGetStatusUrl + uid + "/" + redid;

        httpClient.get(dataRedpacketGetStatusUrl, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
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

                // A null parse result and a missing status both show the same retry toast.
                if (result == null) {
                    showToast("加载失败，请重新点击");
                    return;
                }
                DkGrabRedResult.DataEntity data = result.getData();
                if (data == null || TextUtils.isEmpty(data.getStatus())) {
                    showToast("加载失败，请重新点击");
                    return;
                }

                // Maps the status to a state. For example, STATUS_HAS_SUCCESS gives 2 and opens
                // the detail screen, STATUS_CAN_GRAB gives 3 and opens the dialog with isOpen
                // true, and an unknown status leaves -1, so nothing opens.
                int state = -1;
                switch (data.getStatus()) {
                    case DkGrabRedResult.STATUS_END:
                        state = 0;
                        break;
                    case DkGrabRedResult.STATUS_HAS_FAILURE:
                        state = 1;
                        break;
                    case DkGrabRedResult.STATUS_HAS_SUCCESS:
                        state = 2;
                        break;
                    case DkGrabRedResult.STATUS_CAN_GRAB:
                        state = 3;
                        break;
                    case DkGrabRedResult.STATUS_NOT_TEAM:
                        state = 4;
                        break;
                }

                switch (state) {
                    case 0:
                    case 1:
                        showGrabResultDialog(false, extData, result);
                        break;
                    case 2:
                        openRedDetail(data);
                        break;
                    case 3:
                        showGrabResultDialog(true, extData, result);
                        break;
                    case 4:
                        showGrabResultDialog(false, extData, result);
                        break;
                }
            }
        });
    }

    /**
     * 显示领取结果
     *
     * @param isOpen 是否开启
     */
    private void showGrabResultDialog(final boolean isOpen, ExtData extData, DkGrabRedResult result) {
        // The status response arrives asynchronously, so no dialog is added once the activity is
        // gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        GrabRedPackageExtra extra = new GrabRedPackageExtra();
        extra.setGrabResult(isOpen);
        // ExtData's third and fourth descriptions become the dialog's first and second, and kind
        // is passed as a string.
        extra.setDesc1(extData.getRedDesc3());
        extra.setDesc2(extData.getRedDesc4());
        extra.setMatchId(matchId);
        extra.setRedId(extData.getRedid());
        extra.setKind(String.valueOf(extData.getKind()));
        extra.setFreeRecommend(result.getData());
        extra.setMsg(result.getLMsg());

        GrabRedPackageDialog packageDialog = GrabRedPackageDialog.newInstance(extra);
        // commitAllowingStateLoss lets the dialog be added even if the fragment state has already
        // been saved when the response arrives.
        getChildFragmentManager().beginTransaction().add(packageDialog, packageDialog.getClass().getName())
                .commitAllowingStateLoss();
    }


    private void openRedDetail(DkGrabRedResult.DataEntity data) {
        // Opens the detail screen with the amount, the bag URL and the free item's image and URL
        // from the status response.
        startActivity(RedDetailActivity.createIntent(getContext(),
                data.getMoney(),
                data.getBagUrl(),
                data.getFreeImg(),
                data.getFreeUrl()));
    }

}
