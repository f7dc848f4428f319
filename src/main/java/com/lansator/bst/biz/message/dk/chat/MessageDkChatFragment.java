/*
 * Runs a live chat room screen: a collapsible video header sits above a paged message list, with
 * text, voice, image and menu-driven input below. The fragment is the view for a ChatPresenter,
 * which owns the message items and calls back into showMessages, appendMessages, finishRefresh and
 * the dialog methods; the fragment passes user input to the presenter. Group info comes from
 * newInstance arguments or from MessageServerApi.getGroup. bindGroupInfo then sets up the video,
 * shows either the chat or a login tip based on login state, and, when the user is logged in,
 * replaces the presenter with one built from the group and room ids. Menu actions open picker
 * screens whose results come back through onActivityResult and go to the presenter, while the
 * lifecycle and visibility callbacks share the hiddenState flag to keep the video paused while the
 * screen is not shown.
 */
package com.lansator.bst.biz.message.dk.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.HeartbeatInfo;
import com.lansator.bst.api.dkactivity.liveroom.DkChatRoomApi;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homescore.chat.ConfirmSendDialog;
import com.lansator.bst.biz.message.backstage.menu.BackstageChatMenuActivity;
import com.lansator.bst.biz.message.chat.ChatContract;
import com.lansator.bst.biz.message.chat.ChatLoadMoreAdapter;
import com.lansator.bst.biz.message.chat.ChatPresenter;
import com.lansator.bst.biz.message.chat.group.ChatSelectGroupActivity;
import com.lansator.bst.biz.message.chat.item.TimeDelegate;
import com.lansator.bst.biz.message.chat.item.AutoMsgDelegate;
import com.lansator.bst.biz.message.chat.item.BaseMessageChatDelegate;
import com.lansator.bst.biz.message.chat.item.ChatSendListener;
import com.lansator.bst.biz.message.chat.item.FastReplyItemDelegate;
import com.lansator.bst.biz.message.chat.item.ImageMsgDelegate;
import com.lansator.bst.biz.message.chat.item.MessageChatAnalysisItemDelegate;
import com.lansator.bst.biz.message.chat.item.MessageChatAudioItemDelegate;
import com.lansator.bst.biz.message.chat.item.MessageChatPkgItemDelegate;
import com.lansator.bst.biz.message.chat.item.MessageChatSendProductID;
import com.lansator.bst.biz.message.chat.item.NewsDelegate;
import com.lansator.bst.biz.message.chat.item.NoticeDelegate;
import com.lansator.bst.biz.message.chat.item.PayDiscountDelegate;
import com.lansator.bst.biz.message.chat.item.ProductDelegate;
import com.lansator.bst.biz.message.chat.item.TextDelegate;
import com.lansator.bst.biz.message.chat.item.VideoItemDelegate;
import com.lansator.bst.biz.message.chat.menu.ChatMenuDelegate;
import com.lansator.bst.biz.message.chat.newTj.ChatSelectTjActivity;
import com.lansator.bst.biz.message.chat.product.ChatSelectProductActivity;
import com.lansator.bst.common.selectMedia.bean.MediaBean;
import com.lansator.bst.common.selectMedia.ui.SelectMediaActivity;
import com.lansator.bst.common.ui.dialog.BottomMenuDialog;
import com.lansator.bst.model.backstage.BackstageChatFaqItem;
import com.lansator.bst.model.dkactvity.MediaPlayEvent;
import com.lansator.bst.model.message.ChatNewsInfo;
import com.lansator.bst.model.message.ChatOnlineExpertsInfo;
import com.lansator.bst.model.message.ChatOperationItem;
import com.lansator.bst.model.message.ChatPayDiscountInfo;
import com.lansator.bst.model.message.MessageChatInfo;
import com.lansator.bst.model.message.MessageDkGroupInfo;
import com.lansator.bst.model.message.MessageGroupDetail;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.playVideo.PlayVideoView;
import com.lansator.playVideo.SimpleVideoController;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.FileUtils;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.dklive.ChatRoomDetail;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.model.socket.PushNewProduct;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.PeriscopeLayout;
import com.lansator.sportsapp.widget.RecycView.GridSpacingItemDecoration;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.voice.AudioRecordButton;
import com.lansator.utils.AppVersion2;
import com.lansator.utils.DensityUtil;
import com.lansator.utils.permission.PermissionCallback;
import com.lansator.utils.permission.PermissionHelper;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment implements the listener interfaces itself, so one instance receives clicks, focus
 * changes, editor actions, load-more requests, finished recordings, retries, app bar offsets,
 * refresh checks, playback status and menu clicks. Each is registered in onCreateView, onLazyLoad
 * or one of the setup methods.
 */
public class MessageDkChatFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener, ChatContract.ChatView, LoadMoreDelegate.LoadMoreListener, MessageChatSendProductID.SendListener, ChatSendListener, AudioRecordButton.AudioRecordFinishListener, LoadStatusView.OnRetryListener, AppBarLayout.OnOffsetChangedListener, RefreshLayout.OnRefreshListener, RefreshLayout.OnChildScrollUpCallback,SimpleVideoController.PlayStatusListener,TextView.OnEditorActionListener,ChatMenuDelegate.OnMenuClickListener {

    private LoadStatusView stateLayout;

    /**
     * Starts as a placeholder built in onCreate with empty ids, so it is set before any group info
     * arrives. initPresenter detaches and replaces it, and onDestroyView detaches whichever
     * presenter is current at that point.
     */
    private ChatContract.ChatPresenter chatPresenter;
    /**
     * Set by showChatInfo. onMenuClick reads the customer uid from it and falls back to an empty
     * uid while it or its customer is null.
     */
    private MessageChatInfo chatInfo;
    /**
     * Null until the arguments or getGroup supply it. Methods that read it either check for null
     * or run only after bindGroupInfo.
     */
    private MessageDkGroupInfo groupInfo;

    private ChatLoadMoreAdapter chatAdapter;

    private RelativeLayout rootLayout;

    private AppBarLayout appBarLayout;

    private FrameLayout videoContainer;

    private PlayVideoView videoView;
    private ImageView videoAvatar;
    private ImageView videoPlayButton;

    private RecyclerView chatRecycler;

    private LinearLayoutCompat inputLayout;

    private ImageView audioRecordIcon;
    private EditText inputEdit;
    private AudioRecordButton audioRecordButton;

    private ImageView faceIcon;
    private ImageView addIcon;
    private TextView sendButton;
    private LinearLayout addPanel;


    private LinearLayout bottomLayout;
    private LinearLayout loginTipLayout;

    /**
     * Created in onCreate. It carries the posted keyboard hide and the delayed add-panel reveal,
     * and onDestroyView removes everything still queued on it.
     */
    private Handler handler;



    /**
     * Request codes for startActivityForResult. onActivityResult switches on them, so each must
     * stay distinct. REQUEST_REMARK and REQUEST_BENEFIT have no case there, so their results are
     * ignored.
     */
    private static final int REQUEST_SELECT_MEDIA = 273;
    private static final int REQUEST_TAKE_PHOTO = 274;

    private static final int REQUEST_SELECT_PRODUCT = 275;
    private static final int REQUEST_SELECT_TJ = 276;
    private static final int REQUEST_SELECT_GROUP = 277;

    private static final int REQUEST_CHAT_FAQ = 278;

    private static final int REQUEST_PAY_DISCOUNT = 279;
    private static final int REQUEST_BENEFIT = 280;
    private static final int REQUEST_NEWS = 281;
    private static final int REQUEST_REMARK = 288;

    /**
     * Path of the image awaiting confirmation. It is cleared whenever the gallery or camera is
     * launched, so confirmSendImage sees an empty path, and shows its failure toast, unless that
     * result sets a new one.
     */
    private String mediaPath;

    /**
     * Drives the add-panel toggle in onClick. Only the delayed runnable sets it to true, so a
     * second tap within those 100 ms still reads false.
     */
    private boolean addPanelShown;


    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String ARG_INFO = "info";

    private LoadingDialog loadingDialog;

    private LinearLayoutManager layoutManager;

    /**
     * Kept in a field because setupChatList runs on every initPresenter call; the null check makes
     * sure the divider is added only once.
     */
    private RecyclerView.ItemDecoration itemDecoration;

    /**
     * The footer passed by the last load-more request. It is null until the first request, which
     * is why showMessages and finishRefresh check it.
     */
    private LoadMoreFooterView footerView;

    /**
     * Copied from the last showMessages call. loadMoreMessages reads it to choose between fetching
     * another page and removing the footer.
     */
    private boolean hasMore;

    private MessageServerApi serverApi;


    private PeriscopeLayout periscopeLayout;

    private DkChatRoomApi chatRoomApi;

    /**
     * Last value from onOffsetChanged: 0 when the app bar is fully expanded, and negative as the
     * video header collapses.
     */
    private int verticalOffset;

    private RecyclerView menuRecycler;

    private LoadMoreDelegationAdapter menuAdapter;

    /**
     * Wires the input and app bar listeners and builds the operation menu grid. It then sizes the
     * video header from the screen width and either fetches the group info or binds the info that
     * was passed in.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        stateLayout.showContent();
        inputEdit.clearFocus();
        inputEdit.setOnFocusChangeListener(this);
        inputEdit.setOnEditorActionListener(this);
        appBarLayout.addOnOffsetChangedListener(this);

        setupMenuList();

        ViewGroup.LayoutParams params = videoContainer.getLayoutParams();
        //设置图片的相对于屏幕的宽高比
        params.height = DensityUtil.getScreenWidth(getContext()) * 9 / 16;
        // For a screen 1080 px wide, 1080 * 9 / 16 gives 607 px, because integer division drops
        // the .5.
        videoContainer.setLayoutParams(params);

        // The cast requires the player's controller to be a SimpleVideoController. Once this
        // listener is set, onPlaying, onPaused, onStopped and onCompleted reach this fragment and
        // switch the header's scroll flags.
        SimpleVideoController controller = (SimpleVideoController) videoView.getController();
        controller.setOnPlayStatusChangeListener(this);

        // A group passed in the arguments skips the network fetch. Otherwise the getGroup reply
        // calls bindGroupInfo.
        if (groupInfo == null) {
            loadGroupInfo();
        } else {
            stateLayout.showContent();
            bindGroupInfo();
        }
    }

    /**
     * Shows the stored group info: video and room state, the live flag and the operation menu.
     */
    private void bindGroupInfo() {
        updateVideoState();
        refreshRoomState();
        // When the detail is null, the controller's live flag is left as it was.
        if (groupInfo.getDetail()!= null){
            ((SimpleVideoController) videoView.getController()).setLiving(groupInfo.getDetail().isLiving());
        }

        // getOperate must not be null, since isEmpty is called on it directly. An empty list hides
        // the add button and leaves the menu adapter with whatever items it had before.
        if (groupInfo.getOperate().isEmpty()){
            addIcon.setVisibility(View.GONE);
        }else {
            addIcon.setVisibility(View.VISIBLE);
            menuAdapter.setItems(groupInfo.getOperate());
        }
    }

    /**
     * Presenter callback that stops the periscope layout's animation.
     */
    @Override
    public void onGroupNotify() {
        periscopeLayout.stopAnimation();
    }

    /**
     * Delivered on the main thread. A login change fetches the group info again, so bindGroupInfo
     * can swap the login tip for the chat list. refreshRoomState registers the subscriber, so this
     * handler only fires after the first bind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        loadGroupInfo();
    }

    /**
     * Pauses this fragment's video when a MediaPlayEvent reports EVENT_PLAY. Other event values
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlayEvent(MediaPlayEvent event) {
        if (event.getEvent() == MediaPlayEvent.EVENT_PLAY) {
            pauseVideo();
        }
    }

    /**
     * Stopping, pausing or finishing playback lets the header scroll away with the list again;
     * onPlaying pins it instead.
     */
    @Override
    public void onStopped() {
        setAppBarScrollable(true);
    }

    @Override
    public void onPaused() {
        setAppBarScrollable(true);
    }

    @Override
    public void onPlaying() {
        setAppBarScrollable(false);
        // If playback starts while hiddenState is set, it is paused at once, so the video stays
        // paused while the fragment is hidden.
        if (hiddenState) {
            pauseVideo();
        }
    }

    @Override
    public void onCompleted() {
        setAppBarScrollable(true);
    }

    /**
     * True when there is no player view yet or when the player reports that it is idle.
     */
    public boolean isVideoIdle() {
        return videoView == null || videoView.isIdle();
    }

    /**
     * RefreshLayout asks this before it starts a pull. Returning false only at the top means the
     * pull-to-refresh gesture can begin only there.
     */
    @Override
    public boolean canChildScrollUp(RefreshLayout parent, View child) {
        return !isAtTop();
    }

    /**
     * At the top means the app bar is fully expanded (offset 0) and the list cannot scroll any
     * further toward its start. For example, an offset of -120 with the list at its start is still
     * not at the top.
     */
    public boolean isAtTop() {
        return verticalOffset >= 0 && !chatRecycler.canScrollVertically(-1);
    }

    public void pauseVideo() {
        // The flag is set before the null check, so it is recorded even when this is called before
        // the view exists.
        hiddenState = true;
        if (videoView == null) {
            return;
        }
        videoView.pause();
    }

    /**
     * Only clears the flag and logs; playback is not restarted here.
     */
    public void resumeVideo() {
        LogUtil.logMessage("play", "resume play");
        hiddenState = false;
    }

    /**
     * SCROLL lets the video header collapse along with the list. ENTER_ALWAYS without SCROLL does
     * nothing in AppBarLayout, so the header stays fixed while a video plays. The params are set
     * back on the container so the new flags take effect.
     */
    private void setAppBarScrollable(boolean scrollable) {
        AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams)
                videoContainer.getLayoutParams();
        if (scrollable) {
            toolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        } else {
            toolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        }
        videoContainer.setLayoutParams(toolbarLayoutParams);
    }


    /**
     * Must run after groupInfo is set. Detaching first stops the previous presenter from calling
     * back into this view. The new presenter gets the group and room ids, the list is rebuilt
     * around its items, and start begins loading.
     */
    private void initPresenter() {
        if (chatPresenter != null) {
            chatPresenter.detach();
        }
        chatPresenter = new ChatPresenter(groupInfo.getGroupId(), groupInfo.getRoomId(), true, this);

        setupChatList();
        chatPresenter.start();
    }

    private void setupChatList() {
        // Builds a fresh layout manager and adapter each time, so after a rebind the list always
        // reflects the current presenter.
        layoutManager = new LinearLayoutManager(getContext());
        chatRecycler.setLayoutManager(layoutManager);
        if (getContext() != null) {
            if (itemDecoration == null) {
                itemDecoration = DividerUtil.createDivider(getContext(), AbViewUtil.dip2px(getContext(), 8f), 0);
                chatRecycler.addItemDecoration(itemDecoration);
            }
        }

        // The adapter gets the presenter's own item list. showMessages and appendMessages only
        // call notify, so they depend on the presenter having already changed this shared list.
        chatAdapter = new ChatLoadMoreAdapter(true, this, chatPresenter.getItems());

        //设置发送和接收的文字项
        chatAdapter.delegatesManager.addDelegate(new TextDelegate(true));
        chatAdapter.delegatesManager.addDelegate(new TextDelegate(false));

        chatAdapter.delegatesManager.addDelegate(new ImageMsgDelegate(true));
        chatAdapter.delegatesManager.addDelegate(new ImageMsgDelegate(false));

        chatAdapter.delegatesManager.addDelegate(new ProductDelegate(true));
        chatAdapter.delegatesManager.addDelegate(new ProductDelegate(false));

        chatAdapter.delegatesManager.addDelegate(new MessageChatAnalysisItemDelegate(true));
        chatAdapter.delegatesManager.addDelegate(new MessageChatAnalysisItemDelegate(false));

        chatAdapter.delegatesManager.addDelegate(new FastReplyItemDelegate(false));

        chatAdapter.delegatesManager.addDelegate(new MessageChatAudioItemDelegate(false));

        chatAdapter.delegatesManager.addDelegate(new VideoItemDelegate(false));

        chatAdapter.delegatesManager.addDelegate(new PayDiscountDelegate(false));

        chatAdapter.delegatesManager.addDelegate(new NewsDelegate(false));

        chatAdapter.delegatesManager.addDelegate(new MessageChatPkgItemDelegate(false));

        chatAdapter.delegatesManager.addDelegate(new NoticeDelegate());

        chatAdapter.delegatesManager.addDelegate(new TimeDelegate());

        // This delegate reports back through onSend, which passes any non-null product to the
        // presenter.
        MessageChatSendProductID id = new MessageChatSendProductID();
        id.setListener(this);
        chatAdapter.delegatesManager.addDelegate(id);

        // Auto messages report back through sendMessage on this fragment.
        AutoMsgDelegate msgDelegate = new AutoMsgDelegate(false);
        msgDelegate.setListener(this);
        chatAdapter.delegatesManager.addDelegate(msgDelegate);

        // Runs after every delegate is registered, so each BaseMessageChatDelegate among them has
        // its time flag turned on.
        setItemsSelectable();
        chatRecycler.setAdapter(chatAdapter);

        chatAdapter.notifyDataSetChanged();
        // The list starts without a footer. showMessages adds it back when the presenter reports
        // more history.
        chatAdapter.removeLoadMoreItem();

        // Any touch on the list closes the keyboard and the add panel. Returning false means the
        // list still handles the touch itself.
        chatRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                collapseInput();
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        final View rootView = inputEdit.getRootView();
        // On every global layout pass, if the soft keyboard is showing, the list jumps to position
        // 0 so that end stays visible above the keyboard.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (AppVersion2.isSoftInputShown(rootView)) {
                    chatRecycler.scrollToPosition(0);
                }
            }
        });

        audioRecordButton.setAudioRecordFinishListener(this);
    }

    /**
     * Four-column grid with 10 dp spacing. bindGroupInfo fills it from groupInfo.getOperate, and
     * item taps reach onMenuClick.
     */
    private void setupMenuList() {
        menuRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        menuRecycler.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(getContext(), 10), false));
        menuAdapter = new LoadMoreDelegationAdapter(false,null);
        ChatMenuDelegate delegate = new ChatMenuDelegate();
        delegate.setOnMenuClickListener(this);
        menuAdapter.delegatesManager.addDelegate(delegate);
        menuRecycler.setAdapter(menuAdapter);
    }

    private void loadGroupInfo() {
        // On error the state layout shows its error view, and its retry button calls back here. On
        // success the group is stored and everything is bound again, which includes a new
        // presenter when the user is logged in.
        serverApi.getGroup(new ResponseCallback<MessageDkGroupInfo>() {
            @Override
            public void onResult(ApiResponse<MessageDkGroupInfo> response) {
                if (response.hasError()) {
                    stateLayout.showError();
                } else {
                    MessageDkChatFragment.this.onDetach();
                    stateLayout.showContent();
                    groupInfo = response.getData();
                    bindGroupInfo();
                }
            }
        });
    }

    private void loadMoreMessages() {
        // While there is more history, the footer is shown as loading and the presenter fetches
        // the next page. Its result returns through showMessages or finishRefresh.
        if (hasMore) {
            chatAdapter.refreshLoadMoreItem();
            footerView.setStatus(LoadMoreFooterView.LoadState.LOADING);
            chatPresenter.loadMore();
        } else {
            chatAdapter.removeLoadMoreItem();
        }
    }


    private void scrollChatToTop() {

        // Posted so the smooth scroll runs after the current adapter change has been handled.
        chatRecycler.post(new Runnable() {
            @Override
            public void run() {
                chatRecycler.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void onMenuClick(ChatOperationItem menu) {
        // An item with a URL opens that URL and skips the id switch entirely.
        if (!TextUtils.isEmpty(menu.getUrl())) {
            IntentUtils.openUrl(getContext(), menu.getUrl());
            return;
        }

        // Stays empty and is passed to the backstage menu screens when no customer is known yet.
        String uid = "";

        if (chatInfo != null && chatInfo.getCustomer() != null) {
            uid = chatInfo.getCustomer().getUid();
        }

        // Only used to pass the code to startActivityForResult. The results come back through
        // onActivityResult, keyed by this code. Ids with no case do nothing.
        int requestCode = -1;

        switch (menu.getId()) {
            case "6"://图片
                showImagePicker();
                break;
            case "1":
                requestCode = REQUEST_SELECT_TJ;
                startActivityForResult(new Intent(getContext(), ChatSelectTjActivity.class), requestCode);
                break;
            case "2":
                requestCode = REQUEST_SELECT_PRODUCT;
                startActivityForResult(new Intent(getContext(), ChatSelectProductActivity.class), requestCode);
                break;
            case "3":
                requestCode = REQUEST_SELECT_GROUP;
                startActivityForResult(new Intent(getContext(), ChatSelectGroupActivity.class), requestCode);
                break;
            case "4"://电话
                // Builds a dial intent from the item's content. It uses startActivity because no
                // result comes back.
                Intent intent = IntentUtils.createDialIntent(getContext(), menu.getContent(), false);
                startActivity(intent);
                break;
            case "9"://备注用户
                requestCode = REQUEST_REMARK;
                intent = BackstageChatMenuActivity.createIntent(getContext(), BackstageChatMenuActivity.TYPE_REMARK, "备注用户", uid);
                startActivityForResult(intent, requestCode);
                break;
            case "10"://选择福利
                requestCode = REQUEST_BENEFIT;
                intent = BackstageChatMenuActivity.createIntent(getContext(), BackstageChatMenuActivity.TYPE_ACT, "选择福利", uid);
                startActivityForResult(intent, requestCode);
                break;
            case "11"://发送专家复盘
                requestCode = REQUEST_NEWS;
                intent = BackstageChatMenuActivity.createIntent(getContext(), BackstageChatMenuActivity.TYPE_REVIEW, "发送专家复盘", uid);
                startActivityForResult(intent, requestCode);
                break;
            case "7"://发送充值
                requestCode = REQUEST_PAY_DISCOUNT;
                intent = BackstageChatMenuActivity.createIntent(getContext(), BackstageChatMenuActivity.TYPE_RECHARGE, "发送充值", uid);
                startActivityForResult(intent, requestCode);
                break;
            case "8"://快捷回复
                requestCode = REQUEST_CHAT_FAQ;
                intent = BackstageChatMenuActivity.createIntent(getContext(), BackstageChatMenuActivity.TYPE_FAQ, "快捷回复", uid);
                startActivityForResult(intent, requestCode);
                break;
        }
    }

    /**
     * Bottom sheet with two items: the gallery goes through pickImage and the camera through
     * takePhoto. Each asks for its own permissions before launching.
     */
    private void showImagePicker() {
        new BottomMenuDialog.BottomMenuBuilder(getActivity())
                .setCancelable(true)
                .addItem("选择图片", new BottomMenuDialog.OnMenuItemClickListener() {
                    @Override
                    public void onItemClick(View view, BottomMenuDialog.MenuItem item) {
                        pickImage();
                    }
                })
                .addItem("拍照", new BottomMenuDialog.OnMenuItemClickListener() {
                    @Override
                    public void onItemClick(View view, BottomMenuDialog.MenuItem item) {
                        takePhoto();
                    }
                })
                .show();
    }

    /**
     * Runs when the love button is tapped. It sends a heartbeat for the room's hx chat room id,
     * and the reply is only logged.
     */
    private void sendHeartbeat() {
        if (groupInfo == null){
            return;
        }
        // No heartbeat is sent when the detail is missing.
        ChatRoomDetail.DataEntity detail = groupInfo.getDetail();
        if (detail == null) {
            return;
        }
        chatRoomApi.heartbeat(detail.getHxChatRoom(), new ResponseCallback<HeartbeatInfo>() {
            @Override
            public void onResult(ApiResponse<HeartbeatInfo> response) {
                LogUtil.logMessage("aaa", "heart send");
            }
        });
    }

    /**
     * Called by the MessageChatSendProductID delegate. Null products are dropped.
     */
    @Override
    public void onSend(PushNewProduct product) {
        if (product != null){
            chatPresenter.showProduct(product);
        }
    }

    /**
     * An empty path, left behind by a cancelled or failed pick, shows a failure toast. Otherwise a
     * confirm dialog shows the image, and only an ok answer passes the path to the presenter.
     */
    private void confirmSendImage() {
        if (TextUtils.isEmpty(mediaPath)) {
            ToastUtil.getInstance(getContext()).show("选择图片失败");
        } else {
            ConfirmSendDialog dialog = ConfirmSendDialog.newInstance(mediaPath);
            dialog.setOnConfirmListener(new ConfirmSendDialog.OnConfirmListener() {
                @Override
                public void onConfirm(boolean ok) {
                    if (ok) {
                        chatPresenter.onRoomChanged(mediaPath);
                    }
                }
            });
            // The tag includes the path, so dialogs for different images get different tags.
            // commitAllowingStateLoss lets this run from onActivityResult even after the state has
            // been saved.
            getChildFragmentManager().beginTransaction().add(dialog, dialog.getClass().getName() + mediaPath)
                    .commitAllowingStateLoss();
        }

    }

    /**
     * Empty input shows a toast and sends nothing. The field is not cleared here; scrollToBottom
     * clears it when the presenter calls that method.
     */
    private void sendTextMessage() {
        String msg = inputEdit.getText().toString();
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.getInstance(getContext()).show("请输入内容");
            return;
        }

        chatPresenter.sendText(msg);
    }

    /**
     * 根据登录状态显示聊天列表或登录提示,同时避免重复订阅
     */
    private void refreshRoomState() {

        // When logged out, the list and input are hidden and the login tip is shown. No presenter
        // is created, so the placeholder from onCreate stays in place.
        if (AppHelper.isLoginValid()) {
            chatRecycler.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            loginTipLayout.setVisibility(View.GONE);
            initPresenter();
        } else {
            chatRecycler.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            loginTipLayout.setVisibility(View.VISIBLE);
        }

        // EventBus throws if the same subscriber registers twice, and this method runs on every
        // bind, so the check must come first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void setItemsSelectable() {
        SparseArrayCompat<AdapterDelegate> delegates = chatAdapter.delegatesManager.getDelegates();
        // Walks the SparseArrayCompat by index and reads each value through its key.
        for (int i = 0; i < delegates.size(); i++) {
            Object delegate = delegates.get(delegates.keyAt(i));
            if (delegate instanceof BaseMessageChatDelegate) {
                ((BaseMessageChatDelegate) delegate).setShowTime(true);
            }
        }
    }

    /**
     * 刷新视频内容
     */
    private void updateVideoState() {
        if (groupInfo == null) {
            return;
        }

        ChatRoomDetail.DataEntity entity = groupInfo.getDetail();

        // With a media URL, the header shows the cover image and play button and keeps the player
        // hidden until it is tapped; reset clears any earlier playback. Without a URL the whole
        // header is hidden.
        if (entity != null && !TextUtils.isEmpty(entity.getMediaUrl())) {
            videoContainer.setVisibility(View.VISIBLE);
            videoView.reset();
            videoAvatar.setVisibility(View.VISIBLE);
            videoPlayButton.setVisibility(View.VISIBLE);

            videoView.setVisibility(View.GONE);

            ImageLoader.display(entity.getCover(), videoAvatar, R.drawable.imgdefaultb);
        } else {
            videoContainer.setVisibility(View.GONE);
        }

        // Leaves the header scrollable on every call, because nothing is playing after this reset.
        setAppBarScrollable(true);
    }

    private void toggleVoiceInput() {
        // Switching from voice back to text needs no permission. Switching to voice needs both
        // storage write and audio record; if either is refused, audioMode stays false and the text
        // field stays visible.
        if (audioMode) {
            audioRecordIcon.setImageResource(R.drawable.icon_dk_input_btn);
            audioRecordButton.setVisibility(View.GONE);
            inputEdit.setVisibility(View.VISIBLE);
            audioMode = false;
        } else {
            new PermissionHelper.PermissionRequestBuilder(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                    .deniedMessage("您已拒绝授予权限，请到设置页面打开所需权限")
                    .callback(new PermissionCallback() {
                        @Override
                        public void onResult(List<String> permissions, boolean all) {
                            if (all) {
                                audioRecordIcon.setImageResource(R.drawable.icon_dk_recorder_btn);
                                audioRecordButton.setVisibility(View.VISIBLE);
                                inputEdit.setVisibility(View.GONE);
                                audioMode = true;
                            }
                        }
                    }).request();


        }
    }

    /**
     * Needs both camera and storage read. The camera returns a thumbnail Bitmap in the "data"
     * extra, which onActivityResult handles under REQUEST_TAKE_PHOTO.
     */
    private void takePhoto() {
        new PermissionHelper.PermissionRequestBuilder(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .deniedMessage("您已拒绝授予拍照权限，请到设置页面打开所需权限")
                .callback(new PermissionCallback() {
                    @Override
                    public void onResult(List<String> permissions, boolean all) {
                        if (all) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                            // Cleared so that an earlier image is not sent again if this capture
                            // returns nothing.
                            mediaPath = "";
                        }
                    }
                }).request();
    }

    /**
     * Picks images only, through SelectMediaActivity. If the storage permission is refused, it
     * returns without launching anything.
     */
    private void pickImage() {
        new PermissionHelper.PermissionRequestBuilder(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .deniedMessage("您已拒绝授予读取储存权限，请到设置页面打开所需权限")
                .callback(new PermissionCallback() {
                    @Override
                    public void onResult(List<String> permissions, boolean all) {
                        if (!all) {
                            return;
                        }
                        Intent intent = SelectMediaActivity.createIntent(getContext(), SelectMediaActivity.TYPE_IMAGE);
                        startActivityForResult(intent, REQUEST_SELECT_MEDIA);
                        mediaPath = "";

                    }
                }).request();
    }

    private void hideAddPanel() {
        addPanel.setVisibility(View.GONE);
        addPanelShown = false;
    }

    /**
     * Presenter callback after a send. It is posted on the input field, and when it runs it clears
     * the text and closes the keyboard and the add panel.
     */
    @Override
    public void scrollToBottom() {
        inputEdit.post(new Runnable() {
            @Override
            public void run() {
                inputEdit.setText("");
                collapseInput();
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the IME send action. Other actions return false, so the editor
        // keeps its default handling for them.
        if (actionId == EditorInfo.IME_ACTION_SEND){
            LogUtil.logMessage("edit","点击发送");
            sendTextMessage();
            return true;
        }

        return false;
    }

    /**
     * Hands the finished recording's file path to the presenter. The duration is not used.
     */
    @Override
    public void onAudioRecordFinish(float time, String path) {
        chatPresenter.onCustomerChanged(path);
    }

    /**
     * Called when the list is touched, when the input loses focus and after a send.
     */
    public void collapseInput() {
        hideKeyboard();
        hideAddPanel();
    }

    public void hideKeyboard() {
        // Posted through the handler. The context check covers the case where the fragment was
        // detached before the runnable runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getContext() != null) {
                    AppVersion2.hideSoftInput(getContext());
                }
            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Does nothing while the activity is finishing. Gaining focus closes the add panel and
        // opens the keyboard; losing focus closes both.
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        if (hasFocus) {
            hideAddPanel();
            AppVersion2.showSoftInput(inputEdit);
        } else {
            collapseInput();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.face_iv) {
            addPanel.setVisibility(View.GONE);
            hideKeyboard();
        } else if (v.getId() == R.id.add_iv) {
            hideKeyboard();
            if (addPanelShown) {
                addPanel.setVisibility(View.GONE);
                addPanelShown = false;
            } else {
                // hideKeyboard is posted first. Showing the panel 100 ms later lets that hide run
                // before the panel appears.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addPanel.setVisibility(View.VISIBLE);
                        addPanelShown = true;
                    }
                }, 100);
            }
        } else if (v.getId() == R.id.send_tv) {
            sendTextMessage();
        }else if (v.getId() == R.id.input_edt) {
            hideAddPanel();
        } else if (v.getId() == R.id.audio_record_iv) {
            toggleVoiceInput();
        }else if (v.getId() == R.id.act_ll) {
            chatPresenter.onRefresh();
        }else if (v.getId() == R.id.video_play_btn) {
            videoAvatar.setVisibility(View.GONE);
            videoPlayButton.setVisibility(View.GONE);
            // Without a detail the player stays hidden, but the header is still pinned below.
            if (groupInfo != null && groupInfo.getDetail() != null){
                videoView.setVisibility(View.VISIBLE);
                // play is posted after the view is made visible, so it runs on a later pass of the
                // main loop.
                videoView.post(new Runnable() {
                    @Override
                    public void run() {
                        videoView.play(groupInfo.getDetail().getMediaUrl(), true);
                    }
                });
            }

            setAppBarScrollable(false);
        }else if (v.getId() == R.id.login_btn) {
            startActivity(new Intent(getContext(), UserLoginActivity.class));
        }else if (v.getId() == R.id.love_iv) {
            sendHeartbeat();
        }
    }

    @Override
    public void hideRefresh() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void sendMessage(String msg) {
        chatPresenter.onTextReceived(msg);
    }
    @Override
    public void hideLoading() {
        BindMobileDialog.newInstanceWithTips("应国家法律要求，使用互联网服务需要进行账号实名，请尽快完成手机号码验证",false).show(getChildFragmentManager(), "bindMobileDialog");
    }

    @Override
    public void showMessages(List<Object> messages, boolean hasMore) {
        chatAdapter.notifyDataSetChanged();

        this.hasMore = hasMore;
        if (hasMore) {
            chatAdapter.refreshLoadMoreItem();
            if (footerView != null) {
                footerView.setStatus(LoadMoreFooterView.LoadState.GONE);
            }
        } else {
            chatAdapter.removeLoadMoreItem();
            if (footerView != null) {
                footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
            }
        }
    }

    @Override
    public void appendMessages(List<Object> messages) {
        chatAdapter.notifyDataSetChanged();
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            scrollChatToTop();
        }
    }

    @Override
    public void showEmptyView() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }

        loadingDialog.show(getChildFragmentManager(), "loading");
    }

    @Override
    public void showChatInfo(MessageChatInfo chatInfo) {

        this.chatInfo = chatInfo;
        stateLayout.showContent();
    }

    @Override
    public void showGroupDetail(MessageGroupDetail detail) {

    }

    @Override
    public void showOnlineExperts(ChatOnlineExpertsInfo info) {

    }

    @Override
    public void showTitle(String title) {

        stateLayout.showError(title);
    }

    @Override
    public void showCustomerName(String name) {
        ToastUtil.getInstance(getContext()).show(name);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        audioRecordIcon.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(ChatContract.ChatPresenter presenter) {
        this.chatPresenter = presenter;
    }

    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView view) {
        footerView = view;
        loadMoreMessages();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView view) {
        footerView = view;
        loadMoreMessages();
    }

    @Override
    public void finishRefresh() {
        if (footerView != null) {
            footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
        }
    }

    @Override
    public void onRetry() {
        loadGroupInfo();
    }

    @Override
    public void onRefresh() {
        loadGroupInfo();
    }

    /**
     * True while the screen is hidden or paused, and onPlaying checks it. pauseVideo sets it;
     * becoming visible or resuming clears it.
     */
    private boolean hiddenState;
    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        if (isHidden) {
            pauseVideo();
        } else {
            hiddenState = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            hiddenState = false;
        } else {
            pauseVideo();
        }
        LogUtil.logMessage("play", "isHidden:" + hiddenState);
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
        LogUtil.logMessage("play", "isHidden:" + hiddenState);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logMessage("play", "isHidden:" + hiddenState);
        hiddenState = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        chatPresenter.detach();
        handler.removeCallbacksAndMessages(null);
        serverApi.disposeAll();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        videoView.release();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = stateLayout.setContentById(R.layout.fragment_message_dk_chat);
        rootLayout = (RelativeLayout) view.findViewById(R.id.dk_live_root_layout);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.bar_layout);
        videoContainer = (FrameLayout) view.findViewById(R.id.video_container_fl);
        videoView = (PlayVideoView) view.findViewById(R.id.video_view);
        videoAvatar = (ImageView) view.findViewById(R.id.video_avatar_iv);
        videoPlayButton = (ImageView) view.findViewById(R.id.video_play_btn);

        chatRecycler = (RecyclerView) view.findViewById(R.id.chat_rv);

        inputLayout = (LinearLayoutCompat) view.findViewById(R.id.input_ll);
        audioRecordIcon = (ImageView) view.findViewById(R.id.audio_record_iv);
        inputEdit = (EditText) view.findViewById(R.id.input_edt);
        audioRecordButton = (AudioRecordButton) view.findViewById(R.id.audio_record_btn);

        faceIcon = (ImageView) view.findViewById(R.id.face_iv);
        addIcon = (ImageView) view.findViewById(R.id.add_iv);
        sendButton = (TextView) view.findViewById(R.id.send_tv);
        addPanel = (LinearLayout) view.findViewById(R.id.add_ll);

        bottomLayout = (LinearLayout) view.findViewById(R.id.bottom_ll);
        loginTipLayout = (LinearLayout) view.findViewById(R.id.login_tip_ll);

        menuRecycler = (RecyclerView) view.findViewById(R.id.menu_rv);
        periscopeLayout = (PeriscopeLayout) view.findViewById(R.id.periscope_layout);

        // This linear layout manager is replaced by the four-column grid when setupMenuList runs
        // in onLazyLoad.
        menuRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        videoPlayButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        view.findViewById(R.id.add_iv).setOnClickListener(this);
        view.findViewById(R.id.audio_record_iv).setOnClickListener(this);
        view.findViewById(R.id.login_btn).setOnClickListener(this);

        view.findViewById(R.id.love_iv).setOnClickListener(this);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);

        serverApi = new MessageServerApi(getContext());

        chatPresenter = new ChatPresenter("", "", true, this);
        handler = new Handler();
        chatRoomApi = new DkChatRoomApi(getContext());
        if (getArguments() != null) {
            // Reads the group that newInstance put in the arguments; the cast matches the
            // Serializable stored there.
            groupInfo = (MessageDkGroupInfo) getArguments().getSerializable(ARG_INFO);
        }
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_SELECT_MEDIA:

                if (data != null && data.hasExtra(SelectMediaActivity.RESULT_MEDIA)) {
                    MediaBean mediaBean = data.getParcelableExtra(SelectMediaActivity.RESULT_MEDIA);
                    mediaPath = mediaBean.getPath();
                    confirmSendImage();

                } else {
                    ToastUtil.getInstance(getContext()).show("图片获取失败, 请检查设备储存权限");
                }
                break;
            case REQUEST_TAKE_PHOTO:
                // Camera results carry the thumbnail in their extras. Without extras a toast is
                // shown and no dialog opens.
                Bundle extras = data == null ? null : data.getExtras();
                if (extras == null) {
                    ToastUtil.getInstance(getContext()).show("图片获取失败, 请重试");
                    return;
                }
                Bitmap bitmap = (Bitmap) extras.get("data");
                // A null bitmap leaves mediaPath empty, so confirmSendImage then shows its failure
                // toast.
                if (bitmap != null) {
                    // Writes the thumbnail under FileUtils.ROOT_DIR with the name "avatar", and
                    // that file's path is the one offered for sending.
                    File imgFile = FileUtils.saveBitmapFile(bitmap, FileUtils.ROOT_DIR, "avatar");
                    mediaPath = imgFile.getAbsolutePath();
                }

                confirmSendImage();
                break;

            case REQUEST_SELECT_PRODUCT:
                if (data.hasExtra(ChatSelectProductActivity.EXTRA_KEY_PRODUCT)) {
                    PushNewProduct newProduct = data.getParcelableExtra(ChatSelectProductActivity.EXTRA_KEY_PRODUCT);
                    chatPresenter.showProduct(newProduct);
                }
                break;
            case REQUEST_SELECT_TJ:

                if (data != null && data.hasExtra(ChatSelectTjActivity.EXTRA_KEY_TJ)){
                    TjListItem item = data.getParcelableExtra(ChatSelectTjActivity.EXTRA_KEY_TJ);
                    chatPresenter.showTjItem(item);
                }

                break;
            case REQUEST_SELECT_GROUP:
                if (data != null && data.hasExtra(ChatSelectGroupActivity.EXTRA_GROUP)){
                    QuickWinListInfo.GroupItem item = data.getParcelableExtra(ChatSelectGroupActivity.EXTRA_GROUP);
                    chatPresenter.showQuickWinGroup(item);
                }

                break;
            case REQUEST_CHAT_FAQ:
                if (data != null && data.hasExtra(BackstageChatMenuActivity.EXTRA_DATA)){
                    BackstageChatFaqItem item = data.getParcelableExtra(BackstageChatMenuActivity.EXTRA_DATA);
                    chatPresenter.showFaqItem(item);
                }

                break;
            case REQUEST_PAY_DISCOUNT:
                if (data != null && data.hasExtra(BackstageChatMenuActivity.EXTRA_DATA)){
                    ChatPayDiscountInfo item = data.getParcelableExtra(BackstageChatMenuActivity.EXTRA_DATA);
                    chatPresenter.showPayDiscount(item);
                }

                break;
            case REQUEST_NEWS:
                if (data != null && data.hasExtra(BackstageChatMenuActivity.EXTRA_DATA)){
                    ChatNewsInfo item = data.getParcelableExtra(BackstageChatMenuActivity.EXTRA_DATA);
                    chatPresenter.showNews(item);
                }

                break;
        }

    }

    /**
     * True while the record button replaces the text field. Only toggleVoiceInput changes it.
     */
    private boolean audioMode;

    /**
     * Puts the group in the fragment arguments, which Android restores when it recreates the
     * fragment; onCreate reads it back under ARG_INFO.
     */
    public static MessageDkChatFragment newInstance(MessageDkGroupInfo data) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_INFO, data);
        MessageDkChatFragment fragment = new MessageDkChatFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
