/*
 * Lists hot group-buy offers for one sport, supports pull-to-refresh and lets the user buy an
 * offer after confirming its price. loadData fetches two lists, single and multiple. showGroups
 * marks each entry with its type and merges both into one adapter list served by two item
 * delegates. Those delegates call onBuyGroup, which shows a confirmation dialog and passes the
 * payment to PayManager. Refresh, retry and a successful payment all reload. onCreate must run
 * first, because onCreateView and initView use the status view, pay helper, API and sport it sets
 * up.
 */
package com.lansator.bst.biz.homepage.hotProduct.group;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.user.group.GroupBuyListener;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.product.HomeHotGroupInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 合买
 */

public class HomeHotGroupListFragment extends BaseFragment
        implements RefreshLayout.OnRefreshListener, LoadStatusView.OnRetryListener, GroupBuyListener, PayManager.PaySuccessListener {

    private LoadStatusView stateView;
    private LoadMoreDelegationAdapter adapter;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private PayManager payHelper;

    /**
     * "0" is used only when there are no arguments. If arguments exist but lack ARG_SPORT,
     * getString returns null and replaces it.
     */
    private String sport = "0";

    private ProductServerApi serverApi;

    public static final String ARG_SPORT = "sport";

    private void loadData() {
        serverApi.loadHotGroup(sport, new ResponseCallback<HomeHotGroupInfo>() {
            @Override
            public void onResult(ApiResponse<HomeHotGroupInfo> response) {
                // The spinner is stopped before the outcome is checked, so it also stops after an
                // error.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    stateView.showError();
                } else {
                    HomeHotGroupInfo data = response.getData();
                    // Content is shown when either list has entries. Only when both are empty does
                    // the "no related data" message appear.
                    if ((data.getSingle().isEmpty()) &&data.getMultiple().isEmpty()) {
                        stateView.showError("暂无相关数据");
                    } else {
                        stateView.showContent();
                        showGroups(data);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));
        adapter = new LoadMoreDelegationAdapter(false, null);
        HomeHotGroupPkgItemDelegate pkgItemDelegate = new HomeHotGroupPkgItemDelegate();
        HomeHotGroupStrItemDelegate strItemDelegate = new HomeHotGroupStrItemDelegate();
        // Both delegates report buy taps to this fragment's onBuyGroup.
        pkgItemDelegate.setListener(this);
        strItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(pkgItemDelegate);
        adapter.delegatesManager.addDelegate(strItemDelegate);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateView = new LoadStatusView.Builder(getContext()).build();
        stateView.setOnRetryListener(this);

        payHelper = new PayManager(getContext());
        payHelper.setResultListener(this);

        if (getArguments() != null) {
            sport = getArguments().getString(ARG_SPORT);
        }


        serverApi = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = stateView.setContentById(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void onRefresh() {
        loadData();
    }


    @Override
    public void onRetry() {
        loadData();
    }

    private void showGroups(HomeHotGroupInfo data) {
        // A raw list is used because it carries GroupItem objects for two delegates. All single
        // items come first, then all multiple items.
        List items = new ArrayList();
        List<QuickWinListInfo.GroupItem> singleList = data.getSingle();
        List<QuickWinListInfo.GroupItem> multipleList = data.getMultiple();

        for (QuickWinListInfo.GroupItem single : singleList) {
            // The type is written into each item, so the merged list still records which source
            // list the item came from.
            single.setType(HomeHotGroupInfo.TYPE_SINGLE);
            items.add(single);
        }
        for (QuickWinListInfo.GroupItem multiple : multipleList) {
            multiple.setType(HomeHotGroupInfo.TYPE_MULTIPLE);
            items.add(multiple);

        }
        // Replaces the previous items, so each reload shows only the latest response.
        adapter.setItems(items);
    }

    @Override
    public void onBuyGroup(final QuickWinListInfo.GroupItem group) {
        Context context = getContext();
        // getContext returns null once the fragment is detached, and in that case no dialog is
        // shown.
        if (context != null) {
            // The price is placed inside the brackets, so a price of 10 gives "[10V]". The message
            // then goes through SpanUtil.highlight with the main colour.
            String message = String.format("先到先得，助你稳健盈利<br>订购该快快赢套餐需扣[%sV]", group.getPrice());
            Spanned spanned = SpanUtil.highlight(message,
                    new int[]{ContextCompat.getColor(context, R.color.main_color)});
            new CommonTipsDialog.Builder(this)
                    .setContent(spanned)
                    .setLeftButton("取消", new CommonTipsDialog.TipsDialogListener() {
                        @Override
                        public void onButtonClick(int which, CommonTipsDialog dialog) {
                            // dismissAllowingStateLoss closes the dialog even if the fragment's
                            // state has already been saved.
                            dialog.dismissAllowingStateLoss();
                        }
                    })
                    .setRightButton("确定", new CommonTipsDialog.TipsDialogListener() {
                        @Override
                        public void onButtonClick(int which, CommonTipsDialog dialog) {
                            // The dialog is closed before payment starts. PayManager then receives
                            // the activity, the group id and the price.
                            dialog.dismissAllowingStateLoss();
                            String pid = group.getGroupId();
                            payHelper.payProduct(getActivity(), "", pid, group.getPrice());
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onPaySuccess(BstProductInfoItem resultItem) {
        // Reloads after a successful payment, so the list reflects the server's state after the
        // purchase.
        loadData();
    }
}
