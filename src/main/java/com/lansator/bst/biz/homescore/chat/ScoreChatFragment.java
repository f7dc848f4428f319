/*
 * Shows a match chat room. On its first lazy load it either shows a login prompt or starts the
 * presenter, which fills the message list, adds single messages, flashes prop messages and opens
 * red packet dialogs through the ChatView callbacks. The chat info delivered to onChatInfoLoaded
 * is the shared state that most actions depend on. It creates the editor manager, supplies the
 * role that gates the video menu items, and provides the ids used for sharing and reporting. A
 * LoadStatusView wraps the content layout and switches between content, error and a custom login
 * state.
 */
package com.lansator.bst.biz.homescore.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.dk.liveroom.ChatInfoActionPop;
import com.lansator.bst.biz.dk.liveroom.ReportUserDialog;
import com.lansator.bst.common.selectMedia.ui.SelectMediaActivity;
import com.lansator.bst.common.ui.dialog.BottomMenuDialog;
import com.lansator.bst.model.dkactvity.MatchChatInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.adapter.DKChatRoomAdapter;
import com.lansator.sportsapp.biz.dklivechatpage.chatroom.PropDisplayAdapter;
import com.lansator.sportsapp.biz.dklivechatpage.dialog.GrabRedPackageDialog;
import com.lansator.sportsapp.biz.dklivechatpage.other.DKChatEditorManager;
import com.lansator.sportsapp.biz.dklivechatpage.reddetail.RedDetailActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.dklive.GrabRedPackageExtra;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.pull.EndlessRecyclerOnScrollListener;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.mediaplayer.MediaPlayerWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScoreChatFragment extends BaseFragment implements ChatContract.ChatView, DKChatRoomAdapter.ChatActionListener, LoadStatusView.OnRetryListener, DKChatEditorManager.PanelVisibilityChecker {
    /**
     * Key under which newInstance stores the match id and onCreate reads it back.
     */
    public static final String ARG_MATCH_ID = "match_id";

    @BindView(R.id.marquee_tv)
    TextView mMarqueeTv;

    @BindView(R.id.chat_rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.dk_chat_room_to_bottom_tv)
    TextView mToBottomTv;

    @BindView(R.id.show_prop_rv)
    RecyclerView mPropRv;

    private DKChatRoomAdapter mChatAdapter;
    private String mMatchId;
    private ChatContract.Presenter mPresenter;
    private EndlessRecyclerOnScrollListener mScrollListener;
    /**
     * Player of the last video whose play state changed; onDestroyView releases only this one.
     */
    private MediaPlayerWrapper mVideoPlayerControl;

    private LoadStatusView mStateView;
    /**
     * Key that ties the login tips view registered in onCreate to the showCustomState calls.
     */
    private static final int LOGIN_TIPS_STATE = 1;
    /**
     * Exists only after onChatInfoLoaded, so the touch handler and onActivityResult check it for
     * null.
     */
    private DKChatEditorManager mEditorManager;
    /**
     * Set in onChatInfoLoaded; shareMatch, the video menu items and reporting read it and skip
     * their work while it is null.
     */
    private MatchChatInfo mMatchChatInfo;
    private LoadingDialog mLoadingDialog;
    private View mRootView;
    /**
     * Backing list of mPropAdapter; each entry stays about three seconds, see showPropMessage.
     */
    private List<MessageData> mPropList;
    private PropDisplayAdapter mPropAdapter;

    /**
     * Reads the field into a local and returns early without chat info. It passes the formatted
     * invite title as both of the first two ShareFragment arguments, together with the share cover
     * and URL from the chat info.
     */
    private void shareMatch() {
        final MatchChatInfo info = mMatchChatInfo;
        if (info == null) return;
        String name = MyApplication.getLoginUserInfo().getNickName();
        String title = String.format("【%s】邀请你一起来讨论这场比赛！", name);
        ShareFragment shareFragment = ShareFragment.newInstance(title, title, info.getShareCover(), info.getShareUrl());
        shareFragment.show(getChildFragmentManager(), "share");
    }

    /**
     * Wires the chat adapter, the paging scroll listener, the prop list and a touch handler;
     * lazyLoad calls it before it starts the presenter.
     */
    private void initChatList() {
        mChatAdapter = new DKChatRoomAdapter(getActivity());
        mChatAdapter.setListener(this);
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mChatAdapter);
        mScrollListener = new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(int currentPage) {
                // The page counter from the listener is not passed on, because loadMore takes no
                // arguments.
                mPresenter.loadMore();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Shows the jump button once the first visible row is past index 3: a first
                // visible position of 4 shows it, and 3 hides it.
                if (manager.findFirstVisibleItemPosition() > 3) {
                    mToBottomTv.setVisibility(View.VISIBLE);
                } else {
                    mToBottomTv.setVisibility(View.GONE);
                }
            }
        };
        mRecyclerView.addOnScrollListener(mScrollListener);

        initPropList();

        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mEditorManager != null) {
                    mEditorManager.hideKeyboard();
                    mEditorManager.clearEditFocus();
                }
                // Returning false lets the RecyclerView still receive the touch for scrolling; the
                // handler only hides the keyboard and clears editor focus.
                return false;
            }
        });
    }

    /**
     * reverseLayout true draws item 0, the newest prop, at the bottom, and canScrollVertically
     * false keeps the list fixed while entries come and go.
     */
    private void initPropList() {
        mPropList = new ArrayList<>();
        mPropAdapter = new PropDisplayAdapter(getActivity(), mPropList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mPropRv.setLayoutManager(manager);
        mPropRv.setAdapter(mPropAdapter);
    }

    public static ScoreChatFragment newInstance(String matchId) {
        ScoreChatFragment fragment = new ScoreChatFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MATCH_ID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the lists on every call. It then shows the login tips state if the login is not
     * valid, and otherwise starts the presenter; onRetry and onLoginEvent also call start.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        initChatList();

        if (!AppHelper.isLoginValid()) {
            mStateView.showCustomState(LOGIN_TIPS_STATE);
        } else {
            mPresenter.start();
        }
    }

    @Override
    public void showLoading() {
        mStateView.showError();
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Adds the single dialog instance created in onCreate through the child fragment manager;
     * commitAllowingStateLoss avoids an exception if this runs after the state was saved.
     */
    @Override
    public void showLoadingDialog() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(mLoadingDialog, "loadding").commitAllowingStateLoss();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Opens a bottom menu of media choices and always returns true to the editor manager. Each
     * item starts an activity with a DKChatEditorManager request code, and the result comes back
     * through onActivityResult.
     */
    @Override
    public boolean isPanelShowing() {
        BottomMenuDialog.BottomMenuBuilder builder = new BottomMenuDialog.BottomMenuBuilder(getActivity()).setCancelable(true);
        builder.addItem("选择图片", new BottomMenuDialog.OnMenuItemClickListener() {
            @Override
            public void onItemClick(View v, BottomMenuDialog.MenuItem menuItem) {
                Intent intent = SelectMediaActivity.createIntent(getActivity(), SelectMediaActivity.TYPE_IMAGE);
                startActivityForResult(intent, DKChatEditorManager.REQUEST_SELECT_IMAGE);
            }
        }).addItem("拍照", new BottomMenuDialog.OnMenuItemClickListener() {
            @Override
            public void onItemClick(View v, BottomMenuDialog.MenuItem menuItem) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, DKChatEditorManager.REQUEST_CAPTURE_IMAGE);
            }
        });

        // Only roles 1, 4 and 5 may send videos
        if (mMatchChatInfo != null &&
                (TextUtils.equals(mMatchChatInfo.getRole(), String.valueOf(1)) ||
                        TextUtils.equals(mMatchChatInfo.getRole(), String.valueOf(4)) ||
                        TextUtils.equals(mMatchChatInfo.getRole(), String.valueOf(5)))) {
            // TextUtils.equals accepts a null role, which just fails every check, so only a
            // non-null matching role adds the two video items.
            builder.addItem("选择视频", new BottomMenuDialog.OnMenuItemClickListener() {
                @Override
                public void onItemClick(View v, BottomMenuDialog.MenuItem menuItem) {
                    Intent intent = SelectMediaActivity.createIntent(getActivity(), SelectMediaActivity.TYPE_VIDEO);
                    startActivityForResult(intent, DKChatEditorManager.REQUEST_SELECT_VIDEO);
                }
            }).addItem("录视频", new BottomMenuDialog.OnMenuItemClickListener() {
                @Override
                public void onItemClick(View v, BottomMenuDialog.MenuItem menuItem) {
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    startActivityForResult(intent, DKChatEditorManager.REQUEST_CAPTURE_VIDEO);

                }
            });
        }
        builder.show();
        return true;
    }

    /**
     * Media results from the bottom menu are handed to the editor manager; if it does not exist
     * yet, they are dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mEditorManager != null) {
            mEditorManager.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reads the match id, builds the state view with the login tips layout under LOGIN_TIPS_STATE,
     * and creates the presenter and the loading dialog. onCreateView and lazyLoad use these
     * afterwards.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMatchId = getArguments().getString(ARG_MATCH_ID);

        final View loginView = View.inflate(getActivity(), R.layout.view_login_tips, null);
        loginView.findViewById(R.id.dk_chat_room_login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.showLoginDialog(getActivity());
            }
        });
        mStateView = new LoadStatusView.Builder(getActivity())
                .setStateView(loginView, LOGIN_TIPS_STATE)
                .build();
        // Retry taps on the state view come back to onRetry, which restarts the presenter.
        mStateView.setOnRetryListener(this);

        mPresenter = new ScoreChatPresenter(this, mMatchId);

        mLoadingDialog = new LoadingDialog();

    }

    /**
     * The layout is inflated through the state view. The returned view is bound with ButterKnife
     * and kept as mRootView, which the editor manager receives in onChatInfoLoaded.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = mStateView.setContentById(R.layout.fragment_score_chat);
        ButterKnife.bind(this, view);
        mRootView = view;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDetach();
        if (mVideoPlayerControl != null) mVideoPlayerControl.release();
    }

    /**
     * Replaces the adapter items at once, but posts the refresh and the hasMore flag to the main
     * looper, so both run after the current message is handled.
     */
    @Override
    public void showMessages(List<MessageData> messages, boolean hasMore) {
        mChatAdapter.setItems(messages);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mChatAdapter.notifyDataSetChanged();
                LogUtil.logMessage("aaa", "看看有没有反应");
                mChatAdapter.setHasMore(hasMore);
            }
        });
    }

    /**
     * Inserts at index 0 and removes that same object 3000 ms later; the contains check covers an
     * entry that is already gone. For example, props arriving at 0 s and 1 s disappear at 3 s and
     * 4 s.
     */
    @Override
    public void showPropMessage(MessageData message) {
        LogUtil.logMessage("aaa", "道具来了");
        mPropList.add(0, message);
        mPropAdapter.notifyItemInserted(0);
        mPropRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPropList.contains(message)) {
                    mPropList.remove(message);
                }
                mPropAdapter.notifyDataSetChanged();
            }
        }, 3000);
    }

    /**
     * Writes straight into the adapter's own list at index 0, then posts the scroll so it runs
     * after the insert is laid out.
     */
    @Override
    public void addMessage(MessageData data) {
        mChatAdapter.getItems().add(0, data);
        mChatAdapter.notifyItemInserted(0);
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void playPeriscopeAnimation() {
        // This layout has no periscope view.
    }

    /**
     * Replaces the presenter created in onCreate.
     */
    @Override
    public void setPresenter(ChatContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Switches to content and builds a new editor manager from the chat room id, role and live id;
     * every call replaces the previous manager.
     */
    @Override
    public void onChatInfoLoaded(MatchChatInfo info) {
        mStateView.showContent();
        mMatchChatInfo = info;
        mEditorManager = new DKChatEditorManager(getActivity(), mRootView, info.getHxchatroom(), info.getRole(), info.getLiveid());
        mEditorManager.setPanelChecker(this);
    }

    @Override
    public void dismissLoadingDialog() {
        mLoadingDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onRetry() {
        mPresenter.start();
    }

    /**
     * Stores the holder's player whether playback started or stopped; isPlaying and message are
     * not read.
     */
    @Override
    public void onVideoPlayStateChanged(boolean isPlaying, DKChatRoomAdapter.ChatHolder holder, final MessageData message) {
        mVideoPlayerControl = holder.videoView.getVideoPlayerControl();
    }

    /**
     * Tapping a red packet is passed to the presenter's resendMessage.
     */
    @Override
    public void onRedPacketClick(MessageData message) {
        mPresenter.resendMessage(message);
    }

    /**
     * Shows the action popup above the tapped view at an x offset of 12 dp and a y offset of minus
     * the view height minus 24 dp. For example, a 100 px tall view at density 2 gives offsets of
     * 24 and -148 px.
     */
    @Override
    public void onContentClick(View view, final MessageData message) {
        ChatInfoActionPop pop = new ChatInfoActionPop(getContext());
        int horizontal = (int) ViewSizeUtil.dipToPx(getContext(), 12);
        int vertical = (int) ViewSizeUtil.dipToPx(getContext(), 24);
        pop.showAtAnchor(view, horizontal, -view.getHeight() - vertical);
        pop.setActionListener(new ChatInfoActionPop.OnActionListener() {
            @Override
            public void onActionSelected(int flag) {
                switch (flag) {
                    case ChatInfoActionPop.ACTION_COPY:
                        // Copies the message text to the clipboard with no label and confirms with
                        // a toast.
                        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText(null, message.getMsg()));
                        ToastUtil.getInstance(getContext()).showToastText("复制成功");
                        break;
                    case ChatInfoActionPop.ACTION_REPLY:
                        mEditorManager.quoteMessage(message);
                        break;
                    case ChatInfoActionPop.ACTION_SHARE:
                        shareMatch();
                        break;
                    case ChatInfoActionPop.ACTION_REPORT:
                        // Reporting needs both chat info and the message's ext data; without
                        // either, the action does nothing.
                        if (mMatchChatInfo == null) return;
                        String nickName = UserManager.getInstance().getUser(getContext()).getNickName();
                        ExtData extData = message.getExtData();
                        if (extData == null) {
                            return;
                        }
                        ReportUserDialog dialog = ReportUserDialog.newInstance(nickName, extData.getUid(), extData.getNickname(),
                                mMatchChatInfo.getLiveid(), message.getMsg_id(), mMatchChatInfo.getHxchatroom());
                        dialog.show(getChildFragmentManager(), null);
                        break;
                }
            }
        });
    }

    @Override
    public void onAvatarClick(View view, MessageData message) {

    }

    /**
     * Skips the work when the fragment has no activity or its activity is finishing. It then packs
     * the ext data and the grab result into the dialog extra, storing the kind number in string
     * form.
     */
    @Override
    public void onRedGrabbed(boolean success, ExtData data, DkGrabRedResult result) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        GrabRedPackageExtra extra = new GrabRedPackageExtra();
        extra.setGrabResult(success);
        extra.setDesc1(data.getRedDesc3());
        extra.setDesc2(data.getRedDesc4());
        extra.setMatchId(mMatchId);
        extra.setRedId(data.getRedid());
        extra.setKind(String.valueOf(data.getKind()));
        extra.setFreeRecommend(result.getData());
        extra.setMsg(result.getLMsg());
        GrabRedPackageDialog dialog = GrabRedPackageDialog.newInstance(extra);
        // The dialog is added in a transaction tagged with its class name, allowing state loss as
        // showLoadingDialog does.
        getChildFragmentManager().beginTransaction()
                .add(dialog
                        , dialog.getClass().getName()).commitAllowingStateLoss();
    }

    /**
     * Opens the detail screen with the money, bag URL and free image and URL from the grab result.
     */
    @Override
    public void openRedDetail(DkGrabRedResult.DataEntity data) {
        Intent intent = RedDetailActivity.createIntent(getContext(), data.getMoney(), data.getBagUrl(), data.getFreeImg(), data.getFreeUrl());
        startActivity(intent);
    }

    /**
     * EventBus delivers this on the main thread: a login restarts the presenter, and a logout
     * returns to the login tips state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (event.isLogin) {
            mPresenter.start();
        } else {
            mStateView.showCustomState(LOGIN_TIPS_STATE);
        }
    }

    /**
     * Scrolls to position 0, where addMessage puts new messages; posting waits for any pending
     * layout.
     */
    @OnClick(R.id.dk_chat_room_to_bottom_tv)
    public void onViewClicked() {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
    }
}
