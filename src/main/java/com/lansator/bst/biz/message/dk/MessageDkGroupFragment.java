/*
 * Shows a group chat page that depends on login state. When the user is logged in, it fetches the
 * group info from MessageServerApi, caches it in groupInfo, and places a MessageChatFragment wired
 * to a ChatPresenter with the group and room ids into container_fl. onLazyLoad registers with
 * EventBus and applies the current login state at once. After that, each LoginEvent either shows
 * the chat (reusing groupInfo or fetching it) or switches to the login tips view and removes the
 * chat fragment. stateLayout switches between content, error and login tips; its retry and the
 * hidden and visible callbacks fetch again.
 */
package com.lansator.bst.biz.message.dk;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.message.chat.ChatPresenter;
import com.lansator.bst.biz.message.chat.MessageChatFragment;
import com.lansator.bst.model.message.MessageDkGroupInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.util.LoadStatusView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 内容摘要：大咖群聊Fragment
 * 标题栏根据参数决定是否显示
 */
public class MessageDkGroupFragment extends BaseFragment implements LoadStatusView.OnRetryListener, View.OnClickListener {
    private LoadStatusView stateLayout;
    private MessageServerApi serverApi;
    private MessageDkGroupInfo groupInfo;
    private MessageChatFragment chatFragment;
    /**
     * Argument key for the toolbar flag; MessageDkIndexFragment passes false so the page shows no
     * toolbar of its own inside its pager.
     */
    private static final String SHOW_TOP_KEY = "show_top";
    private static final int centerGravity = Gravity.CENTER;
    /**
     * Stays true when the fragment is created without arguments.
     */
    private boolean showTop = true;

    /**
     * Returns early while a chat fragment is attached, so repeated login, retry or visibility
     * triggers make no second request. On success the group info is cached before the chat is
     * shown; on failure the error state offers a retry.
     */
    private void loadGroupInfo() {
        if (chatFragment != null && chatFragment.isAdded()) {
            return;
        }
        serverApi.getGroup(new ResponseCallback<MessageDkGroupInfo>() {
            @Override
            public void onResult(ApiResponse<MessageDkGroupInfo> response) {
                if (response.hasError()) {
                    stateLayout.showError();
                } else {
                    groupInfo = response.getData();
                    showChatFragment();
                }
            }
        });
    }

    /**
     * groupInfo must be set before this is called. A new chat fragment and presenter are built
     * whenever none exists or the previous one was removed, for example after logout, so a later
     * login gets a fresh presenter.
     */
    private void showChatFragment() {
        // 显示聊天Fragment
        if (chatFragment == null || !chatFragment.isAdded()) {
            chatFragment = new MessageChatFragment();
            ChatPresenter presenter = new ChatPresenter(groupInfo.getGroupId(), groupInfo.getRoomId(), chatFragment);
            chatFragment.setPresenter(presenter);
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        if (!chatFragment.isAdded()) {
            // commitAllowingStateLoss lets the transaction commit even if the network callback
            // arrives after the host has saved its state.
            transaction.replace(R.id.container_fl, chatFragment).commitAllowingStateLoss();
        } else if (chatFragment.isHidden()) {
            transaction.show(chatFragment);
        }
    }

    public static MessageDkGroupFragment newInstance(boolean showTop) {

        Bundle args = new Bundle();
        args.putBoolean(SHOW_TOP_KEY, showTop);
        MessageDkGroupFragment fragment = new MessageDkGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        EventBus.getDefault().register(this);
        // Passing null applies the current login state right away, because a user who is already
        // logged in produces no LoginEvent.
        onLoginEvent(null);
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            loadGroupInfo();
        }
    }

    @Override
    public void onRetry() {
        loadGroupInfo();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dk_chat_room_login_btn) {
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The login tips view becomes the custom state of stateLayout; its button opens
        // UserLoginActivity through onClick.
        View stateView = View.inflate(getContext(), R.layout.view_login_tips, null);
        stateView.findViewById(R.id.dk_chat_room_login_btn).setOnClickListener(this);
        stateLayout = new LoadStatusView.Builder(getContext()).setStateView(stateView, centerGravity).build();
        stateLayout.setOnRetryListener(this);
        serverApi = new MessageServerApi(getContext());

        if (getArguments() != null) {
            showTop = getArguments().getBoolean(SHOW_TOP_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_dk_group, container, false);
        stateLayout.setContent(view.findViewById(R.id.container_fl));
        Toolbar toolBar = (Toolbar) view.findViewById(R.id.tool_bar);
        // Hides the toolbar when the fragment was created with showTop false.
        toolBar.setVisibility(showTop ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration happens only in onLazyLoad, which may not have run before the view is
        // destroyed, so unregistering is guarded.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Without a valid login the tips view is shown. With cached group info only the
            // content is revealed; otherwise the group info is fetched.
            if (!AppHelper.checkLoginOrRedirect(getActivity())) {
                stateLayout.showCustomState(centerGravity);
            } else if (groupInfo != null) {
                stateLayout.showContent();
            } else {
                loadGroupInfo();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches again only after the lazy load has run, when the page becomes visible with a
        // valid login and content is not showing, such as after an earlier error.
        if (isLazyLoaded() && isVisibleToUser && AppHelper.isLoginValid() && stateLayout.getState() != LoadStatusView.STATE_CONTENT) {
            loadGroupInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (AppHelper.isLoginValid()) {
            stateLayout.showContent();
            if (groupInfo != null) {
                showChatFragment();
            } else {
                loadGroupInfo();
            }
        } else {
            stateLayout.showCustomState(centerGravity);
            // Removing the chat fragment lets the guard in loadGroupInfo pass and makes
            // showChatFragment build a new one on the next login.
            if (chatFragment != null && chatFragment.isAdded()) {
                getChildFragmentManager().beginTransaction().remove(chatFragment).commitAllowingStateLoss();
            }
        }
    }

}
