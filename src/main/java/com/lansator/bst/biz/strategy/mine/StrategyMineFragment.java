/*
 * Loads and shows one of two user group lists in a pull-to-refresh RecyclerView wrapped by a
 * LoadStatusView. onCreate reads the list type from the arguments and builds the status view, the
 * API client and GroupTools. onCreateView inflates the list into the status view. initView wires
 * up the refresh listener, the list layout and a LoadMoreDelegationAdapter using
 * StrategyGroupHotDelegate, then starts the first load. Pull-to-refresh, retry, a successful
 * purchase and a RESULT_OK return from the detail screen all call loadGroupList. Its callback
 * stops the refresh spinner and switches the status view to error, empty or content.
 */
package com.lansator.bst.biz.strategy.mine;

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
import com.lansator.bst.api.strategy.StrategyServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.group.GroupTools;
import com.lansator.bst.biz.strategy.detail.StrategyDetailActivity;
import com.lansator.bst.biz.strategy.group.StrategyGroupHotDelegate;
import com.lansator.bst.biz.strategy.price.GroupItemListener;
import com.lansator.bst.model.strategy.group.StrategyGroupItem;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.List;

/**
 * Des: 我的组合攻略 Fragment
 */
public class StrategyMineFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener,  GroupItemListener {
    /**
     * Request code for the detail screen; only a result carrying this code and RESULT_OK triggers
     * a reload.
     */
    private static final int REQUEST_DETAIL = 0x111;

    /**
     * Stays 0 when the fragment has no arguments. loadGroupList treats 0 like TYPE_MINE because it
     * tests only for TYPE_SUBSCRIBE.
     */
    private int    type;
    private RecyclerView recyclerView;
    private RefreshLayout            refreshLayout;
    private LoadStatusView statusLayout;

    private GroupTools       groupTools;
    private StrategyServerApi api;
    private LoadMoreDelegationAdapter adapter;

    public static StrategyMineFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt(StrategyMineActivity.EXTRA_TYPE,type);

        StrategyMineFragment fragment = new StrategyMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // statusLayout is created in onCreate, which runs before onCreateView, so it exists here.
        // The view returned by setContentById is searched for the list widgets and becomes the
        // fragment's root.
        View view = statusLayout.setContentById(R.layout.fragment_common_list);

        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);

        return view;
    }

    @Override
    public void initView() {
        super.initView();

        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));
        recyclerView.setClipToPadding(false);
        // With 8dp of top and bottom padding and clipToPadding off, a gap is left at each end of
        // the list while items can still scroll through the padding area.
        int t = DensityUtil.dip2px(getContext(), 8.0F);
        recyclerView.setPadding(0,t,0,t);

        adapter = new LoadMoreDelegationAdapter(false,null);
        StrategyGroupHotDelegate delegate = new StrategyGroupHotDelegate();
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);
        recyclerView.setAdapter(adapter);

        loadGroupList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) {
            loadGroupList();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayout = new LoadStatusView.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);

        api = new StrategyServerApi(getContext());
        groupTools = new GroupTools(this);

        if (getArguments() != null) {
            type = getArguments().getInt(StrategyMineActivity.EXTRA_TYPE);
        }
    }

    @Override
    public void onRefresh() {
        loadGroupList();
    }

    @Override
    public void onGroupItemSelected(final StrategyGroupItem item) {
        // The purchase goes through GroupTools with the item's id, its price and a new
        // FilterNullMap. Only a successful completion reloads the list.
        groupTools.purchaseGroup(item.getId(), item.getPrice(), new FilterNullMap(), new GroupTools.OnCompleteListener() {
            @Override
            public void onComplete(boolean success) {
                if (success){
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void onGroupItemBuy(StrategyGroupItem item) {
        // Opens the detail screen for a result, so that returning with RESULT_OK reloads the list
        // in onActivityResult.
        startActivityForResult(StrategyDetailActivity.newIntent(getContext(), item.getId()), REQUEST_DETAIL);
    }

    @Override
    public void onRetry() {
        loadGroupList();
    }

    private void loadGroupList(){
        ResponseCallback<List<StrategyGroupItem>> callback = new ResponseCallback<List<StrategyGroupItem>>() {
            @Override
            public void onResult(ApiResponse<List<StrategyGroupItem>> response) {
                // The refresh spinner stops once any response arrives, whether it is an error or
                // data.
                refreshLayout.setRefreshing(false);
                if (response.hasError()){
                    statusLayout.showError();
                }else {
                    List<StrategyGroupItem> list = response.getData();
                    // On an empty list the adapter is not updated, so it keeps its previous items
                    // behind the empty state.
                    if (list.isEmpty()){
                        statusLayout.showEmptyWithText("暂无相关数据");
                    }else {
                        statusLayout.showContent();
                        adapter.setItems(list);
                    }
                }
            }
        };

        // TYPE_SUBSCRIBE loads through loadUserGroupList. Any other value, including TYPE_MINE and
        // the default 0, loads through loadUserComboList.
        if (type == StrategyMineActivity.TYPE_SUBSCRIBE){
            api.loadUserGroupList(callback);
        }else{
            api.loadUserComboList(callback);
        }
    }
}
