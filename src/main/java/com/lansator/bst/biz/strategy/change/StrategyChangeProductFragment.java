/*
 * Lists the products of one strategy group and lets the user swap one of them for another.
 * onCreate reads the group id and builds the status wrapper and API client. onCreateView inflates
 * the list inside that wrapper. setUpViews registers ModifyProductDelegate and ProductRuleDelegate
 * on the adapter and starts loadProducts. Retry, pull-to-refresh and a successful swap all run
 * loadProducts again. Choosing a product opens StrategySelectProductDialog, and that dialog's
 * success callback refreshes the list and marks the host activity's result as RESULT_OK.
 */
package com.lansator.bst.biz.strategy.change;

import android.app.Activity;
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
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.strategy.change.StrategyGroupProductList;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description : 修改产品Fragment
 */

public class StrategyChangeProductFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, ModifyProductDelegate.ProductChoseListener, StrategySelectProductDialog.ChangeSuccessListener {
    /**
     * Wraps the list layout and switches between content and error states; it is built in onCreate
     * because onCreateView takes its view from it.
     */
    private LoadStatusView stateLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;
    private String groupId;
    private StrategyServerApi api;

    /**
     * Sends the group id as "groupid". On error it shows the retry state, otherwise it shows
     * content and rebuilds all rows, so every caller gets a full reload.
     */
    private void loadProducts() {
        Map<String, String> params = new FilterNullMap<>();
        params.put("groupid", groupId);
        api.loadGroupProduct(params, new ResponseCallback<StrategyGroupProductList>() {
            @Override
            public void onResult(ApiResponse<StrategyGroupProductList> response) {
                // Clears the refresh spinner before checking for an error, so it also stops on
                // failed pulls.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    stateLayout.showError();
                    return;
                }

                stateLayout.showContent();
                StrategyGroupProductList data = response.getData();
                showProducts(data);
            }
        });
    }

    public static StrategyChangeProductFragment newInstance(String groupId) {
        Bundle args = new Bundle();
        // This literal must match the key read in onCreate, which is the same string as the
        // activity's GROUP_ID.
        args.putString("group_id", groupId);
        StrategyChangeProductFragment fragment = new StrategyChangeProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUpViews() {
        super.setUpViews();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));
        // Delegates are added before setAdapter and before the first load, so every item type has
        // a delegate when rows arrive.
        adapter = new LoadMoreDelegationAdapter(false,null);

        ModifyProductDelegate delegate = new ModifyProductDelegate();
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);
        adapter.delegatesManager.addDelegate(new ProductRuleDelegate());
        recyclerView.setAdapter(adapter);
        loadProducts();
    }

    @Override
    public void onRetry() {
        loadProducts();
    }

    @Override
    public void onChose(ProductListItem product) {
        // Passes both the chosen product's id and this group's id, because the dialog's change
        // requests need both.
        StrategySelectProductDialog dialog = StrategySelectProductDialog.newInstance(product.getProductId(), groupId);
        dialog.setSuccessListener(this);
        // Uses the child fragment manager and allows state loss, so the dialog can still be added
        // after the host's state is saved.
        getChildFragmentManager()
                .beginTransaction()
                .add(dialog, "dialog").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        if (getArguments() != null) {
            groupId = getArguments().getString("group_id");
        }
        api = new StrategyServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = stateLayout.setContentById(R.layout.fragment_common_list);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void onRefresh() {
        loadProducts();
    }

    @Override
    public void onSuccess() {
        loadProducts();
        getActivity().setResult(Activity.RESULT_OK);
    }

    /**
     * Product rows come first and one rule row is appended last, only when the rule list is
     * non-empty. For 3 products and 2 rules the adapter gets 4 items: 3 products, then 1 RuleItem
     * holding both rules.
     */
    private void showProducts(StrategyGroupProductList data) {
        List<Object> dataList = new ArrayList<>();
        dataList.addAll(data.getList());
        List<String> ruleList = data.getRule();
        if (!ruleList.isEmpty()) {
            ProductRuleDelegate.RuleItem item = new ProductRuleDelegate.RuleItem();
            item.setTitle(data.getRuleTitle());
            item.setRules(ruleList);
            dataList.add(item);
        }
        adapter.setItems(dataList);
    }
}
