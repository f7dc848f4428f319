/*
 * Shows one tab's list of recommendations for the chat picker and returns the chosen one to the
 * hosting activity. newInstance stores the tab type in the arguments, and onCreate reads it and
 * prepares the status view and API client. onCreateView inflates the list inside the status view,
 * and initView wires the adapter with a ChatSelectTjItemDelegate and starts the first load.
 * loadData serves the initial load, pull-to-refresh and retry. submitSelection, called by the
 * activity's send button, reads the delegate's selection and then either shows a prompt or sets
 * RESULT_OK with the item and finishes the activity.
 */
package com.lansator.bst.biz.message.chat.newTj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.home.newbie.NewbieParkListInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.List;
import java.util.Map;

/**
 * 私信-指定推介-选择推介-各种Tab
 */
public class ChatSelectedTjFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener {

    /**
     * Arguments key for the tab type; keeping the type in the arguments lets it survive fragment
     * recreation.
     */
    private static final String ARG_TYPE = "type";

    private LoadStatusView stateLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView listView;

    /**
     * Sent as the "type" request parameter; it stays null if no arguments were set.
     */
    private String tjType;

    private LoadMoreDelegationAdapter adapter;
    private ChatSelectTjItemDelegate itemDelegate;

    private HomeServerApi homeApi;

    public static ChatSelectedTjFragment newInstance(String tjType) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, tjType);
        ChatSelectedTjFragment fragment = new ChatSelectedTjFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before onCreateView, because onCreateView builds its view through
        // this status view.
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        if (getArguments() != null) {
            this.tjType = getArguments().getString(ARG_TYPE);
        }

        homeApi = new HomeServerApi(getContext());

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned here is the fragment's root, and the refresh layout and list are found
        // inside it.
        View view = stateLayout.setContentById(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        listView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout.setOnRefreshListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With clipToPadding off, the 8dp top and bottom padding acts as spacing at the list ends
        // and scrolls away with the items instead of clipping them.
        listView.setClipToPadding(false);
        int padding = DensityUtil.dip2px(getContext(), 8.0F);
        listView.setPadding(0, padding, 0, padding);

        adapter = new LoadMoreDelegationAdapter(false, null);
        itemDelegate = new ChatSelectTjItemDelegate();
        adapter.delegatesManager.addDelegate(itemDelegate);
        listView.setAdapter(adapter);

        loadData();
    }

    public void submitSelection() {
        // Returns early after the fragment is detached, when there is no activity to receive a
        // result.
        if (getActivity() == null) {
            return;
        }
        // itemDelegate is null until initView has run; that case counts as no selection and shows
        // the prompt.
        TjListItem item = itemDelegate != null ? itemDelegate.getSelectedItem() : null;
        if (item == null) {
            ToastUtil.getInstance(getContext()).show("请选择推介");
        } else {
            Intent intent = new Intent();
            // The key is defined by the activity, so the caller reads the result the same way
            // whichever tab produced it.
            intent.putExtra(ChatSelectTjActivity.EXTRA_KEY_TJ, item);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    private void loadData() {
        Map<String, Object> params = new FilterNullMap<>();
        params.put("type", tjType);
        homeApi.getNewbieParkList(params, new ResponseCallback<NewbieParkListInfo>() {
            @Override
            public void onResult(ApiResponse<NewbieParkListInfo> response) {
                // Stops the refresh spinner on every outcome, errors included, so a
                // pull-to-refresh never keeps spinning.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    stateLayout.showError();
                } else {
                    NewbieParkListInfo info = response.getData();
                    List<TjListItem> list = info.getList();
                    if (list.isEmpty()) {
                        // An empty list shows the server-provided noDataTips text in the empty
                        // state.
                        stateLayout.showEmptyWithText(info.getNoDataTips());
                    } else {
                        stateLayout.showContent();
                        // setItems replaces the rows, but the delegate keeps its selection, which
                        // still matches by id if that item is in the new list.
                        adapter.setItems(list);
                    }
                }
            }
        });
    }
}
