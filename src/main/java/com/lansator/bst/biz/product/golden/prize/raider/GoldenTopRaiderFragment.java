/*
 * Shows one tab of expert packages as a refreshable list with content, error and empty states, and
 * lets the user buy a package from a row. Setup runs in the same order as the gift tab: the status
 * view and helpers in onCreate, the layout in onCreateView, and the adapter plus the first load in
 * onLazyLoad. A row's buy button reaches onBuy through the delegate's listener. After the login
 * check passes, the pay helper shows a confirmation, and a successful payment calls onPaySuccess,
 * which reloads the list.
 */
package com.lansator.bst.biz.product.golden.prize.raider;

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
import com.lansator.bst.model.product.golden.GoldenRewardInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.List;

/**
 * 金球奖
 * 专家包场奖
 */
public class GoldenTopRaiderFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, RaiderDelegate.OnBuyClickListener, PayManager.PaySuccessListener {
    /**
     * Key for the empty view. It is passed again to showCustomState when the response holds no
     * packages.
     */
    private static final int emptyCode = 0x11;
    private ProductServerApi api;
    private PayManager orderHelper;
    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;
    private LoadStatusView statusLayout;
    private RefreshLayout refreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View emptyView = View.inflate(getContext(), R.layout.view_golden_top_gift_empty, null);
        statusLayout = new LoadStatusView.Builder(getContext())
                .setStateView(emptyView, emptyCode)
                .build();
        statusLayout.setOnRetryListener(this);

        // The fragment registers itself for the pay result once, here, so every confirmation shown
        // later reports back to onPaySuccess.
        orderHelper = new PayManager(getContext());
        orderHelper.setResultListener(this);

        api = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = statusLayout.setContentById(R.layout.fragment_common_list);
        refreshLayout = contentView.findViewById(R.id.refresh_layout);
        recyclerView = contentView.findViewById(R.id.list_rv);

        return contentView;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The 8 dp value is converted to pixels using the device density before it is passed to
        // the divider.
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext(), DensityUtil.dip2px(getContext(), 8.0F), 0));
        adapter = new LoadMoreDelegationAdapter(false, null);
        RaiderDelegate delegate = new RaiderDelegate();
        // Without this listener, the holder's null check drops every buy tap.
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);

        recyclerView.setAdapter(adapter);

        loadRaiders();
    }

    @Override
    public void onRefresh() {
        loadRaiders();
    }

    @Override
    public void onRetry() {
        loadRaiders();
    }

    private void loadRaiders() {
        api.loadGoldenReward("2",new ResponseCallback<GoldenRewardInfo>(){

            @Override
            public void onResult(ApiResponse<GoldenRewardInfo> response) {
                // The refresh spinner is stopped whether or not the request failed.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    statusLayout.showError();
                } else {
                    List<GoldenRewardInfo.RaiderEntity> items = response.getData().getRaiders();
                    // An empty package list brings up the empty view. The adapter's previous items
                    // are left in place behind it.
                    if (items.isEmpty()) {
                        statusLayout.showCustomState(emptyCode);
                    } else {
                        adapter.setItems(items);
                        statusLayout.showContent();
                    }

                }
            }
        });
    }

    @Override
    public void onBuy(GoldenRewardInfo.RaiderEntity entity) {
        // The purchase stops here when the login check returns false.
        if (!AppHelper.checkLoginOrRedirect(getActivity()))return;

        // The confirmation text embeds the price, formatted with the same price-unit string the
        // rows use. For example, the entity's price is first formatted by global_price_unit, and
        // that result replaces the %s.
        String replace = String.format("专家包场套餐，查阅更划算！订购该套餐需扣%s", getString(R.string.global_price_unit, entity.getPrice()));
        orderHelper.showBuyConfirm(getActivity(), entity.getFid(), entity.getNum(), entity.getPrice(), replace);
    }

    @Override
    public void onPaySuccess(BstProductInfoItem productInfo) {
        // Reuses the refresh path, so the list is fetched again from the server after a successful
        // payment.
        onRefresh();
    }
}
