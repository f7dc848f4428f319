/*
 * Shows a match's chat room. onCreate reads the match id, wraps the content in a status view whose
 * state view is a login prompt, and creates the presenter. onCreateView inflates the layout
 * through that status view and binds the views, and initViews sets up the prop list and starts the
 * presenter. When chat info arrives, the fragment shows its content, swaps in a chat list fragment
 * and builds the editor manager unless the action listener hides the input. Prop messages stay in
 * a small list for three seconds, and the editor's panel check opens a media menu whose entries
 * depend on the user's role.
 */
package com.lansator.bst.biz.homescore.chat;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.dk.liveroom.chat.DkChatListFragment;
import com.lansator.bst.common.selectMedia.ui.SelectMediaActivity;
import com.lansator.bst.common.ui.dialog.BottomMenuDialog;
import com.lansator.bst.model.dkactvity.MatchChatInfo;
import com.lansator.bst.model.dkactvity.MediaPlayEvent;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.chatroom.PropDisplayItemDelegate;
import com.lansator.sportsapp.biz.dklivechatpage.chatroom.VisitorDelegate;
import com.lansator.sportsapp.biz.dklivechatpage.other.ChatListener;
import com.lansator.sportsapp.biz.dklivechatpage.other.DKChatEditorManager;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.PeriscopeLayout;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.lansator.sportsapp.widget.mediaplayer.MediaPlayerWrapper;
import com.lansator.utils.permission.PermissionCallback;
import com.lansator.utils.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MatchScoreChatFragment extends BaseFragment implements ChatContract.ChatView, LoadStatusView.OnRetryListener, DKChatEditorManager.PanelVisibilityChecker, ChatListener {
    /**
     * Argument key that newInstance writes the match id under and onCreate reads it back from.
     */
    public static final String MATCH_ID_PARAM = "params_match_id";

    /**
     * Gravity passed with the login prompt to the status view builder in onCreate.
     */
    private static final int overlayGravity = Gravity.CENTER;
    @BindView(R.id.chat_input_layout)
    FrameLayout mChatInputLayout;

    @BindView(R.id.marquee_tv)
    TextView mMarqueeTv;

    @BindView(R.id.dk_chat_room_to_bottom_tv)
    TextView mToBottomTv;

    @BindView(R.id.show_prop_rv)
    RecyclerView mPropRv;

    private String matchId;
    private LoadStatusView statusLayout;
    private DKChatEditorManager editorManager;

    private LoadMoreDelegationAdapter adapter;
    /**
     * Backing list for the prop adapter. New props go to index 0, so the newest is shown first,
     * and a delayed task removes each one.
     */
    private List<MessageData> messages = new ArrayList<>();
    /**
     * Last info passed to onChatInfoLoaded. While it is null, the media menu offers only the two
     * image entries.
     */
    private MatchChatInfo chatInfo;

    private View rootView;

    /**
     * Created in onCreate and replaceable through setPresenter. initViews, onRetry, the love
     * button and onDestroyView all call it.
     */
    private ChatContract.Presenter presenter;

    @BindView(R.id.periscope_layout)
    PeriscopeLayout mPeriscopeLayout;
    /**
     * Optional host callback. When it is null, the input bar is always shown and the guess button
     * does nothing.
     */
    private ChatActionListener actionListener;

    /**
     * Passes the match id through the argument bundle, so the value survives when the system
     * re-creates the fragment.
     */
    public static MatchScoreChatFragment newInstance(String matchId) {
        Bundle bundle = new Bundle();
        bundle.putString(MATCH_ID_PARAM, matchId);
        MatchScoreChatFragment fragment = new MatchScoreChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();

        // Uses the bound mPropRv, so it depends on ButterKnife.bind in onCreateView having run.
        // presenter.start() comes last so the adapter exists before any presenter callback.
        mPropRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new PropDisplayItemDelegate());
        adapter.delegatesManager.addDelegate(new VisitorDelegate());
        mPropRv.setAdapter(adapter);
        presenter.start();
    }

    @Override
    public void showLoading() {
        statusLayout.showError();
    }

    @Override
    public void playPeriscopeAnimation() {
        mPeriscopeLayout.playAnimation();
    }

    @Override
    public void showPropMessage(MessageData data) {
        LogUtil.logMessage("aaa", "道具来了");
        // Inserting at index 0 puts the newest prop at the top. The same list instance is handed
        // to the adapter each time.
        messages.add(0, data);
        adapter.setItems(messages);
        // Take the prop off the list again after three seconds
        mPropRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // remove(Object) drops only the first element equal to data, so if two equal props
                // were added, each delayed task removes one of them.
                if (messages.contains(data))
                    messages.remove(data);
                adapter.setItems(messages);
            }
        }, 3000);
    }

    @Override
    public void onMessageSent(MessageData messageData) {
        // The message is quoted only once onChatInfoLoaded has built the editor manager; before
        // that, or while the input is hidden, the call does nothing.
        if (editorManager != null) {
            editorManager.quoteMessage(messageData);
        }
    }

    /**
     * Serves as the editor's panel checker. Instead of reporting a panel, it builds and shows a
     * bottom menu of media sources and returns true on every call.
     */
    @Override
    public boolean isPanelShowing() {
        BottomMenuDialog.BottomMenuBuilder builder = new BottomMenuDialog.BottomMenuBuilder(getActivity())
                .setCancelable(true).addItem("选择图片", new BottomMenuDialog.OnMenuItemClickListener() {
                    @Override
                    public void onItemClick(View v, BottomMenuDialog.MenuItem item) {
                        // Each menu entry first requests its permissions and starts the picker or
                        // camera only when they are granted. The result returns through
                        // onActivityResult with the matching request code.
                        new PermissionHelper.PermissionRequestBuilder(getActivity())
                                .permissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}).deniedMessage("您已拒绝读取储存权限，请到设置页面打开所需权限")
                                .callback(new PermissionCallback() {
                                    @Override
                                    public void onResult(List<String> list, boolean hasPermission) {
                                        if (!hasPermission) {
                                            return;
                                        }
                                        Intent intent = SelectMediaActivity.newIntent(getActivity(), SelectMediaActivity.TYPE_IMAGE);
                                        startActivityForResult(intent, DKChatEditorManager.REQUEST_SELECT_IMAGE);
                                    }
                                }).request();
                    }
                }).addItem("拍照", new BottomMenuDialog.OnMenuItemClickListener() {
                    @Override
                    public void onItemClick(View v, BottomMenuDialog.MenuItem item) {
                        new PermissionHelper.PermissionRequestBuilder(getActivity())
                                .permissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}).deniedMessage("您已拒绝相关权限，请到设置页面打开所需权限")
                                .callback(new PermissionCallback() {
                                    @Override
                                    public void onResult(List<String> list, boolean hasPermission) {
                                        if (hasPermission) {
                                            // System camera intent. Its request code lets the
                                            // editor manager tell a capture apart from a gallery
                                            // pick.
                                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            startActivityForResult(intent, DKChatEditorManager.REQUEST_CAPTURE_IMAGE);
                                        }
                                    }
                                }).request();
                    }
                });

        // Roles 1, 4 and 5 may also send videos
        if (this.chatInfo != null) {
            // The role is compared as a string, so "4" matches but "04" or a null role does not.
            // With role "4" the menu has four entries; otherwise it has two.
            if (TextUtils.equals(this.chatInfo.getRole(), String.valueOf(1))
                    ||
                    TextUtils.equals(this.chatInfo.getRole(), String.valueOf(4)) ||
                    TextUtils.equals(this.chatInfo.getRole(), String.valueOf(5))) {
                builder.addItem("选择视频", new BottomMenuDialog.OnMenuItemClickListener() {
                    @Override
                    public void onItemClick(View v, BottomMenuDialog.MenuItem item) {
                        new PermissionHelper.PermissionRequestBuilder(getActivity())
                                .permissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}).deniedMessage("您已拒绝读取储存权限，请到设置页面打开所需权限")
                                .callback(new PermissionCallback() {
                                    @Override
                                    public void onResult(List<String> list, boolean hasPermission) {
                                        if (!hasPermission) {
                                            return;
                                        }
                                        Intent intent = SelectMediaActivity.newIntent(getActivity(), SelectMediaActivity.TYPE_VIDEO);
                                        startActivityForResult(intent, DKChatEditorManager.REQUEST_SELECT_VIDEO);
                                    }
                                }).request();
                    }
                }).addItem("录视频", new BottomMenuDialog.OnMenuItemClickListener() {
                    @Override
                    public void onItemClick(View v, BottomMenuDialog.MenuItem item) {
                        new PermissionHelper.PermissionRequestBuilder(getActivity())
                                .permissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}).deniedMessage("您已拒绝拍照权限，请到设置页面打开所需权限")
                                .callback(new PermissionCallback() {
                                    @Override
                                    public void onResult(List<String> list, boolean hasPermission) {
                                        if (hasPermission) {
                                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                            startActivityForResult(intent, DKChatEditorManager.REQUEST_CAPTURE_VIDEO);
                                        }
                                    }
                                }).request();
                    }
                });
            }
        }

        builder.show();

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, and the editor manager sorts results by request code. Results
        // that arrive before the manager exists are dropped.
        if (editorManager != null) {
            editorManager.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments set by newInstance. "0" is used only when the key is absent.
        matchId = getArguments().getString(MATCH_ID_PARAM, "0");
        View loginTips = View.inflate(getActivity(), R.layout.view_login_tips, null);
        loginTips.findViewById(R.id.dk_chat_room_login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.showLoginDialog(getActivity());
            }
        });

        // The login prompt becomes the status view's state view, and its button opens the login
        // dialog.
        statusLayout = new LoadStatusView.Builder(getActivity()).setStateView(loginTips, overlayGravity).build();
        statusLayout.setOnRetryListener(this);

        // The presenter receives this view, the match id and false. initViews starts it.
        presenter = new ScoreChatPresenter(this, matchId, false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status view owns the root: the layout is inflated into it and the returned view is
        // what the fragment shows, so ButterKnife binds against that view.
        rootView = statusLayout.setContentById(R.layout.fragment_match_score_chat);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the shared player and posts a stop event when the view is torn down, so
        // playback does not outlive the chat, then detaches the presenter.
        IjkVideoPlayer.getInstance().release();
        EventBus.getDefault().post(new MediaPlayEvent(MediaPlayEvent.EVENT_STOP));

        presenter.onDetach();
    }

    @OnClick({R.id.love_iv, R.id.guess_iv})
    public void onViewClick(View view) {
        // There is no default branch, so a click from any other id does nothing.
        switch (view.getId()) {
            case R.id.guess_iv:
                if (actionListener != null) {
                    actionListener.onGuessClick();
                }
                break;
            case R.id.love_iv:
                presenter.refreshChatInfo();
                break;
        }
    }

    @Override
    public void setPresenter(ChatContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChatInfoLoaded(MatchChatInfo info) {
        // Switches the status view to the content before the chat list is swapped in.
        statusLayout.showContent();

        this.chatInfo = info;
        // Each call replaces the chat list fragment in the container. The list is tied to the
        // chat room and live ids from this info.
        DkChatListFragment fragment = DkChatListFragment.newInstance(info.getHxchatroom(), matchId, info.getLiveid(), 2);
        fragment.setActionListener(this);
        // commitAllowingStateLoss lets the replace go through even after the state was saved, at
        // the cost of losing it on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.chat_content_layout, fragment).commitAllowingStateLoss();

        // The input bar is hidden only when a listener is set and asks for it. Otherwise the bar
        // is shown and the editor manager is built if it does not exist yet.
        if (actionListener != null && actionListener.isInputHidden(info)) {
            mChatInputLayout.setVisibility(View.GONE);
        } else {
            mChatInputLayout.setVisibility(View.VISIBLE);
            // The manager is built once, from the first info's room, role, live id, chat level and
            // room id. Later infos do not update it.
            if (editorManager == null) {
                editorManager = new DKChatEditorManager(getActivity(), rootView, info.getHxchatroom(), info.getRole(), info.getLiveid(), info.getChatLevel(), info.getChatRoomId());
                editorManager.setPanelChecker(this);
            }
        }
    }

    @Override
    public void onRetry() {
        // A retry from the status view restarts the presenter.
        presenter.start();
    }

    /**
     * Must be set before chat info loads for isInputHidden to take effect.
     */
    public void setChatActionListener(ChatActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onReload() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void openRedDetail(DkGrabRedResult.DataEntity dataEntity) {

    }

    @Override
    public void onRedGrabbed(boolean result, ExtData extData, DkGrabRedResult grabRedResult) {

    }

    @Override
    public void onMessageReceived(boolean isAnchor, MediaPlayerWrapper room, MessageData msg) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showMessages(List<MessageData> data, boolean isCacheData) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void addMessage(MessageData data) {

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Host hooks: isInputHidden decides for each chat info whether the input bar is hidden, and
     * onGuessClick handles the guess button.
     */
    public interface ChatActionListener {
        boolean isInputHidden(MatchChatInfo data);

        void onGuessClick();
    }
}
