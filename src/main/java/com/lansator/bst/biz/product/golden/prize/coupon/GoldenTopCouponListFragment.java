/*
 * Shows a pull-to-refresh list of coupons and lets a logged-in user claim or use them. onCreate
 * builds the state view with a custom empty state and creates the two API clients, then
 * onCreateView installs the shared list layout in that state view. initViews wires the list to a
 * delegating adapter holding a CouponAdapter whose taps come back to onCouponClick. loadCoupons is
 * the single fetch path, run from initViews, on pull-to-refresh, on retry and after a coupon is
 * claimed, and its result picks the error, empty or content state.
 */
package com.lansator.bst.biz.product.golden.prize.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.newbie.item.CouponClickListener;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bst.model.product.golden.GoldenRewardInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;
import java.util.Map;

public class GoldenTopCouponListFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, CouponClickListener {
    /**
     * Key under which the inflated empty view is registered with the state view in onCreate, and
     * the key passed to showCustomState when the fetch returns no coupons.
     */
    private static final int EMPTY_TYPE = 0x11;

    private LoadStatusView stateView;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private LoadMoreDelegationAdapter adapter;

    private LoadingDialog loadingDialog;

    private ProductServerApi productApi;
    private HomeServerApi homeApi;

    private void loadCoupons() {
        // Requests the reward data with the argument "1" and uses only its coupon list.
        productApi.loadGoldenReward("1", new ResponseCallback<GoldenRewardInfo>() {
            @Override
            public void onResult(ApiResponse<GoldenRewardInfo> response) {
                // Cleared before the outcome is checked, so the refresh spinner also stops on
                // error.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    stateView.showError();
                } else {
                    List<CouponListItem> coupons = response.getData().getCoupons();
                    // On an empty list the adapter's items are not replaced; the empty state is
                    // shown over the list instead.
                    if (coupons.isEmpty()) {
                        stateView.showCustomState(EMPTY_TYPE);
                    } else {
                        adapter.setItems(coupons);
                        stateView.showContent();
                    }
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        refreshLayout.setOnRefreshListener(this);

        if (getContext() != null) {
            // Converts 16dp of top padding and 12dp of side padding to pixels; clipToPadding false
            // lets rows scroll through the padding rather than being cut at its edge. All of this
            // is skipped while the fragment has no context.
            int paddingTop = AbViewUtil.dip2px(getContext(), 16);
            int paddingHor = AbViewUtil.dip2px(getContext(), 12);
            recyclerView.setPadding(paddingHor, paddingTop, paddingHor, 0);
            recyclerView.setClipToPadding(false);
            recyclerView.addItemDecoration(DividerUtil.createDivider(getContext(), paddingTop, 0));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts without items; rows appear only after loadCoupons calls setItems.
        adapter = new LoadMoreDelegationAdapter(false, null);
        // 添加代理
        CouponAdapter couponAdapter = new CouponAdapter();
        couponAdapter.setListener(this);
        adapter.delegatesManager.addDelegate(couponAdapter);
        recyclerView.setAdapter(adapter);
        loadCoupons();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, which needs stateView to already exist to host the list
        // layout.
        View emptyView = View.inflate(getContext(), R.layout.view_golden_top_coupon_empty, null);
        stateView = new LoadStatusView.Builder(getContext())
                .setStateView(emptyView, EMPTY_TYPE)
                .build();
        stateView.setOnRetryListener(this);
        productApi = new ProductServerApi(getContext());
        homeApi = new HomeServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list layout becomes the state view's content; refreshLayout and recyclerView must be
        // found here before initViews uses them.
        View view = stateView.setContentById(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both clients dispose their pending requests here, because the callbacks of loadCoupons
        // and of the claim request touch views of this fragment.
        productApi.disposeAll();
        homeApi.disposeAll();
    }

    @Override
    public void onRefresh() {
        loadCoupons();
    }

    @Override
    public void onRetry() {
        loadCoupons();
    }

    private void showLoading() {
        // A single dialog is created on first use and reused for every later claim request.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog();
        loadingDialog.show(getChildFragmentManager(), null);
    }

    private void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void onCouponClick(CouponListItem item, int position) {
        // When checkLoginOrRedirect returns false, the tap is dropped.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }

        // Status "1" is the row labelled for use: it starts HomeActivity and asks PageNavigator
        // for page 10000 with no extra data.
        if (TextUtils.equals(item.getStatus(), "1")) { // 去使用
            Intent intent = new Intent(getContext(), HomeActivity.class);
            startActivity(intent);

            PageNavigator.getInstance().navigateTo(10000, null);
        } else if (TextUtils.equals(item.getStatus(), "0")) {
            // Status "0" claims the coupon by posting its ticketId with type "4", keeping the
            // loading dialog up until the callback. Any other status, including "2", does nothing.
            Map<String, String> map = new FilterNullMap<>();
            map.put("ticketId", item.getTicketId());
            map.put("type", "4");
            showLoading();
            homeApi.getDetailByMap(map, new ResponseCallback<ActionResultApi.ActionResult>() {
                @Override
                public void onResult(ApiResponse<ActionResultApi.ActionResult> response) {
                    dismissLoading();
                    if (response.hasError()) {
                        ToastUtil.getInstance(getContext()).show(response.getMessage());
                    } else {
                        // On success the whole list is reloaded, so the claimed coupon is bound
                        // again with its new status.
                        onRefresh();
                    }
                }
            });
        }
    }
}
