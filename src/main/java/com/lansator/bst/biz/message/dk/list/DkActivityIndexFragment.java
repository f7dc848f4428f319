/*
 * Shows a pull-to-refresh list of index entries fetched from the message server and opens the
 * matching screen when one is tapped. onCreate builds the load-status wrapper and the API client,
 * and onCreateView inflates the list layout inside that wrapper. initView then sets up the
 * divider, the layout manager and two display delegates before the first load. The first load, a
 * retry from the error state and pull-to-refresh all go through loadData, whose callback picks the
 * error, empty or content state. Both delegates report taps back here through ItemClickListener,
 * where a non-empty URL takes precedence over the item type.
 */
package com.lansator.bst.biz.message.dk.list;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ResponseCallback;
import com.lansator.api.ApiResponse;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.biz.homepage.hot.detail.HotNewsDetailActivity;
import com.lansator.bst.biz.message.chat.MessageChatGroupActivity;
import com.lansator.bst.biz.message.dk.chat.DkChatDetailActivity;
import com.lansator.bst.model.dkactvity.index.DkIndexListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class DkActivityIndexFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, ItemClickListener {

    private MessageServerApi messageApi;
    /**
     * Wraps the list layout and switches between error, empty and content states; it also calls
     * onRetry from its error state.
     */
    private LoadStatusView statusManager;
    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;
    private RefreshLayout refreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, before any view exists, because onCreateView asks it to inflate the
        // content layout.
        statusManager = new LoadStatusView.Builder(getContext()).build();
        statusManager.setOnRetryListener(this);
        messageApi = new MessageServerApi(getContext());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is the status wrapper around the list layout, so the refresh layout
        // and list are looked up inside it and the wrapper becomes the fragment's root view.
        View statusView = statusManager.setContentById(R.layout.fragment_common_list);
        refreshLayout = statusView.findViewById(R.id.refresh_layout);
        recyclerView = statusView.findViewById(R.id.list_rv);
        return statusView;
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setBackgroundColor(Color.WHITE);
        // The divider needs a context to resolve its colour; without one the list still works,
        // just without dividers. The line is one pixel high and is also drawn after the last row.
        if (getContext() != null) {
            HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getContext()).size(1).color(ContextCompat.getColor(getContext(), R.color.gray_line)).showLastDivider().build();
            recyclerView.addItemDecoration(dividerItemDecoration);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new LoadMoreDelegationAdapter(false, null);

        // Each entry goes to the delegate whose isForViewType accepts its display type. Both
        // delegates forward taps to this fragment.
        DkIndexImgDelegate imgDelegate = new DkIndexImgDelegate();
        imgDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(imgDelegate);

        DkIndexNormalDelegate normalDelegate = new DkIndexNormalDelegate();
        normalDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(normalDelegate);

        recyclerView.setAdapter(adapter);
        // The first load runs only after the adapter is attached, so the callback always has an
        // adapter to fill.
        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Shared by the first load, retry and refresh. The callback always stops the refresh spinner
     * first, since a pull may have started it. On an error or an empty list the adapter keeps the
     * items it already held. Only a non-empty list replaces them and shows the content state.
     */
    private void loadData() {
        messageApi.getDklList(new ResponseCallback<List<DkIndexListItem>>() {
            @Override
            public void onResult(ApiResponse<List<DkIndexListItem>> response) {
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    statusManager.showError();
                } else {
                    List<DkIndexListItem> list = response.getData();
                    if (list.isEmpty()) {
                        statusManager.showEmpty();
                    } else {
                        statusManager.showContent();
                        adapter.setItems(list);
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(DkIndexListItem item) {
        // A link on the entry takes precedence: the URL is opened and the type is not checked.
        if (!TextUtils.isEmpty(item.getUrl())) {
            IntentUtils.openUrl(getContext(), item.getUrl());
            return;
        }
        // Otherwise the type string picks the destination screen, passing the id fields that
        // screen needs. An unknown type does nothing.
        switch (item.getType()) {
            case DkIndexListItem.TYPE_CHATROOM: {//群聊
                startActivity(MessageChatGroupActivity.createIntent(getContext(), item.getGroupId(), item.getRoomId(), item.getName()));
            }
            break;
            case DkIndexListItem.TYPE_DK_CHAT: {//直播间
                startActivity(DkChatDetailActivity.newIntent(getContext(), item.getChatRoomId()));
            }
            break;
            case DkIndexListItem.TYPE_EXPERT_QUESTION: {//专家
                startActivity(ExpertDetailActivity.createQuestionIntent(getContext(), item.getExpertId()));
            }
            break;
            case DkIndexListItem.TYPE_NEWS: {//资讯
                startActivity(HotNewsDetailActivity.newIntent(getContext(), item.getNewsId()));
            }
            break;
            default: {

            }
            break;
        }
    }
}
