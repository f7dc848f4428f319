/*
 * Shows one period's detail as a list: an optional header entry, then a "本期推介" title row and the
 * period's items, each drawn by the delegate that accepts its type. onCreate builds the
 * LoadStatusView wrapper, reads both ids from the arguments and creates the API client.
 * onCreateView puts the list layout inside that wrapper and keeps the refresh layout and
 * RecyclerView. initViews uses those views, so it must run after onCreateView; it configures the
 * list and adapter and starts the first load. Pull-to-refresh and the error view's retry both call
 * loadData again with the same ids.
 */
package com.lansator.bst.biz.product.group.times;

import android.graphics.Color;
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
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.group.delegate.AdvanceServiceTitleDelegate;
import com.lansator.bst.model.product.advance.AdvanceServiceTimesDetail;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能:高端组-期次详情
 */

public class AdvanceServiceTimesFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener {
    /**
     * Created in onCreate, before onCreateView needs it; it wraps the content and switches between
     * the content and error states.
     */
    private LoadStatusView statusLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;
    private ProductServerApi serverApi;
    private String groupId;
    private String timesId;

    /**
     * Each call sends both ids and, on success, rebuilds the whole list from the response.
     */
    private void loadData() {
        Map<String, String> params = new FilterNullMap<>();
        params.put("groupId", groupId);
        params.put("timesId", timesId);
        serverApi.loadAdvanceTimesDetail(params, new ResponseCallback<AdvanceServiceTimesDetail>() {
            @Override
            public void onResult(ApiResponse<AdvanceServiceTimesDetail> response) {
                // The refresh spinner is stopped before checking for errors, so both outcomes end
                // the pull-to-refresh.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    statusLayout.showError();
                } else {
                    statusLayout.showContent();
                    AdvanceServiceTimesDetail data = response.getData();
                    List<Object> list = new ArrayList<>();
                    // The header is optional. With no detail and an empty list, the adapter
                    // receives an empty list.
                    if (data.getDetail() != null) {
                        list.add(data.getDetail());
                    }
                    // The title row is added only when there are items. For example, a detail plus
                    // 3 items gives 5 entries: header, title and the 3 items.
                    if (!data.getList().isEmpty()) {
                        list.add(new AdvanceServiceTitleDelegate.TitleItem("本期推介"));
                        list.addAll(data.getList());
                    }
                    adapter.setItems(list);
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setBackgroundColor(Color.WHITE);
        // With clipping off, the 10dp top and bottom padding leaves a gap at the list ends, and
        // rows still scroll through the padded area.
        recyclerView.setClipToPadding(false);
        int padding = DensityUtil.dip2px(getContext(), 10.0F);
        recyclerView.setPadding(0, padding, 0, padding);
        adapter = new LoadMoreDelegationAdapter(false,null);
        // There is one delegate for each kind of entry loadData builds: list items, the
        // DetailEntity header and TitleItem rows.
        adapter.delegatesManager.addDelegate(new AnalysisListItemDelegate());
        adapter.delegatesManager.addDelegate(new AdvanceServiceTimesHeaderDelegate());
        adapter.delegatesManager.addDelegate(new AdvanceServiceTitleDelegate());
        recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayout = new LoadStatusView.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);
        // Without arguments, both ids stay null and are still put into the request map.
        if (getArguments() != null) {
            groupId = getArguments().getString("groupId");
            timesId = getArguments().getString("timesId");
        }
        serverApi = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned by the status wrapper is what the fragment shows, and the refresh
        // layout and list are looked up inside it.
        View view = statusLayout.setContentById(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * These argument keys must match the ones onCreate reads back.
     */
    public static AdvanceServiceTimesFragment newInstance(String groupId, String timesId) {
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        args.putString("timesId", timesId);
        AdvanceServiceTimesFragment fragment = new AdvanceServiceTimesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRetry() {
        loadData();
    }
}
