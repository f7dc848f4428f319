/*
 * Lists the packages the user can buy and runs the purchase flow for them. onCreate builds the
 * status view, the API client and a PayManager that reports back to this fragment. onCreateView
 * puts the list layout inside the status view, and onViewReady sets up the list with a
 * QuickWinListItemDelegate whose buy listener is this fragment, then starts the first load. A
 * price tap reaches onBuyGroup, which asks for confirmation before paying, and a successful
 * payment or a retry reloads the list.
 */
package com.lansator.bst.biz.user.group;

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
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 用户套餐
 */
public class UserGroupFragment extends BaseFragment implements GroupBuyListener, LoadStatusView.OnRetryListener, PayManager.PaySuccessListener {
    private LoadStatusView stateView;
    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;

    private PayManager buyer;

    private ProductServerApi api;

    /**
     * A failed request shows the plain error view, and an empty group list shows the error view
     * with a no-package message. Otherwise the group list replaces the adapter's items.
     */
    private void loadData() {
        api.loadQuickWinList(new ResponseCallback<QuickWinListInfo>() {
            @Override
            public void onResult(ApiResponse<QuickWinListInfo> response) {
                if (response.hasError()) {
                    stateView.showError();
                } else {
                    QuickWinListInfo data = response.getData();
                    if (data.getGroup().isEmpty()) {
                        stateView.showError("暂无相关套餐");
                    } else {
                        stateView.showContent();

                        adapter.setItems(data.getGroup());
                    }
                }
            }
        });
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        if (getContext() != null) {
            // Rows are separated by a 1-pixel gray line, and the divider is skipped when the
            // fragment has no context.
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                    .size(1).build());
        }

        adapter = new LoadMoreDelegationAdapter(false, null);
        QuickWinListItemDelegate productListItemDelegate = new QuickWinListItemDelegate();
        // Registering this fragment as the buy listener is what routes price taps to onBuyGroup.
        productListItemDelegate.setBuyListener(this);
        adapter.delegatesManager.addDelegate(productListItemDelegate);

        recyclerView.setAdapter(adapter);

        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status view is created here, before onCreateView runs, because onCreateView inflates
        // the list through it.
        stateView = new LoadStatusView.Builder(getContext()).build();
        stateView.setOnRetryListener(this);

        api = new ProductServerApi(getContext());
        buyer = new PayManager(getContext());
        buyer.setResultListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = stateView.setContentById(R.layout.fragment_user_list);

        recyclerView = v.findViewById(R.id.list_rv);

        return v;
    }

    @Override
    public void onBuyGroup(QuickWinListInfo.GroupItem item) {
        // With no context the tap does nothing and no dialog appears.
        if (getContext() != null) {
            // The message embeds the item's price, so a price of "10" shows "[10V]" as the charge.
            Spanned msg = SpanUtil.highlight(String.format("先到先得，助你稳健盈利<br>订购该快快赢套餐需扣[%sV]", item.getPrice()), new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
            new CommonTipsDialog.Builder(this)
                    .setContent(msg)
                    .setLeftButton("取消", new CommonTipsDialog.TipsDialogListener() {
                        @Override
                        public void onButtonClick(int which, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                        }
                    })
                    .setRightButton("确定", new CommonTipsDialog.TipsDialogListener() {
                        @Override
                        public void onButtonClick(int which, CommonTipsDialog dialog) {
                            // The dialog closes first, and then the payment starts with the item's
                            // group id and price; a successful payment comes back through
                            // onPaySuccess.
                            dialog.dismissAllowingStateLoss();

                            buyer.buyRaiders(getActivity(), "", item.getGroupId(), item.getPrice());
                        }
                    }).show();
        }
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onPaySuccess(BstProductInfoItem item) {
        // Reloading after a payment refreshes every row, so a bought item's button label can
        // change.
        loadData();
    }
}
