/*
 * Shows a list of chat rooms fetched from the live chat-room list endpoint, with loading, error,
 * empty and content states handled by a LoadStatusView. onCreate builds the status view, and
 * onCreateView inflates the layout through it. Each time the fragment becomes visible, it builds
 * the RecyclerView and adapter and then requests the rooms. The response handler refills the
 * shared chatRooms list, switches the status view and always ends with dispatchFinish.
 * isLiveEnabled reports whether the list is scrolled to its top.
 */
package com.lansator.sportsapp.biz.onlinepage.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.widget.VideoPlayLayout;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.adapter.DkChatListAdapter;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.dklive.DkChatListInfo;
import com.lansator.sportsapp.util.LoadStatusView;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 空间:chat list 页面
 * A simple {@link Fragment} subclass.
 */
@Deprecated
public class DkChatListFragment extends BaseLiveFragment implements LoadStatusView.OnRetryListener{

    private View rootView;
    private RecyclerView recyclerView;
    private DkChatListAdapter adapter;
    /**
     * The same list instance is handed to the adapter and refilled in place with clear and addAll
     * rather than replaced.
     */
    private List<DkChatListInfo.ChatRoomInfo> chatRooms = new ArrayList<>();
    private LoadStatusView statusView;
    private VideoPlayLayout videoPlayLayout;

    public DkChatListFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built here rather than in onCreateView, because onCreateView inflates the layout through
        // it; its retry action calls onRetry on this fragment.
        statusView = new LoadStatusView.Builder(getActivity()).build();
        statusView.setOnRetryListener(this);

        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = statusView.setContentById(R.layout.fragment_dk_chat_list);

        // rootView is whatever setContentById returned; initRecyclerView searches for the list
        // under it, so that lookup only works after this method has run.
        return rootView;
    }

    /**
     * Needs rootView from onCreateView, and creates a new layout manager and adapter on every
     * call.
     */
    private void initRecyclerView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.dk_chat_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new DkChatListAdapter(getActivity(), chatRooms);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadLiveData() {
        loadChatRooms();
    }

    private void loadChatRooms() {
        String url = ApiUrls.PhpLiveChatRoomListUrl;
        // httpUtil is inherited from BaseLiveFragment.
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                statusView.showError();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // A null parse result is treated the same as a failed request.
                DkChatListInfo info = JsonHelper.parseObjectQuietly(content, DkChatListInfo.class);
                if (info == null) {
                    // 请求异常，显示错误界面
                    statusView.showError();
                } else {
                    // 请求正常
                    if (info.getData().size() == 0) {
                        // On an empty response the earlier chatRooms contents are left as they
                        // were and only the empty state is shown.
                        statusView.showEmpty();
                    } else {
                        chatRooms.clear();
                        chatRooms.addAll(info.getChatRoomList());
                        adapter.notifyDataSetChanged();
                        // 隐藏加载页
                        statusView.showContent();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows both success and failure, so dispatchFinish runs once per
                // request either way.
                dispatchFinish();
            }
        });
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // The adapter is set up before the request, so the success handler has an adapter to
        // notify.
        initRecyclerView();
        loadChatRooms();
    }



    @Override
    public boolean isLiveEnabled() {
        // True before the list exists, or when the list cannot scroll further up, meaning it sits
        // at its top.
        return recyclerView == null || !PtrDefaultHandler.canChildScrollUp(recyclerView);
    }

    @Override
    public void onRetry() {
        loadChatRooms();
    }
}
