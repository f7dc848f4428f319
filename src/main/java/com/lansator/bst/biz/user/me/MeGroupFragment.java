/*
 * Shows the group items from UserColumnApi in a RecyclerView inside a LoadStatusView, using one
 * delegate for group rows and one for ad rows. onLazyLoad sets up the list and adapter, then
 * loadGroups fetches the whole list in one request and either shows the error or empty view or
 * gives the items to the adapter. Buying a group first checks login, then shows a confirmation
 * dialog with the price, then calls PayManager. A successful payment, a retry or a refresh each
 * fetch the list again. The list is not paged, since the adapter gets no load-more listener.
 */
package com.lansator.bst.biz.user.me;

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
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.user.group.GroupBuyListener;
import com.lansator.bst.biz.user.group.QuickWinListItemDelegate;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.LoadStatusView;

import java.util.List;

public class MeGroupFragment extends BaseFragment
        implements LoadStatusView.OnRetryListener, Refreshable, GroupBuyListener, PayManager.PaySuccessListener {
    private LoadStatusView statusHelper;
    private RecyclerView recyclerView;

    /**
     * Created in onCreate with this fragment as its result listener, so onPaySuccess runs after a
     * purchase succeeds.
     */
    private PayManager purchaseHelper;

    /**
     * Null until onLazyLoad runs; refreshData treats null as the sign that the list is not set up
     * yet.
     */
    private LoadMoreDelegationAdapter adapter;

    private UserColumnApi columnApi;

    private void loadGroups() {
        columnApi.loadQuickWins(new ResponseCallback<QuickWinListInfo>() {
            @Override
            public void onResult(ApiResponse<QuickWinListInfo> response) {
                // Any error swaps the screen for the retry view, even when rows were already
                // showing.
                if (response.hasError()) {
                    statusHelper.showError();
                } else {
                    List<QuickWinListInfo.GroupItem> group = response.getData().getGroup();
                    // An empty group list shows the no-data message in place of the list.
                    if (group.isEmpty()) {
                        statusHelper.showError("暂无相关数据");
                    } else {
                        statusHelper.showContent();
                        // The whole group list goes to the adapter in one call; no page number is
                        // tracked.
                        adapter.setItems(group);
                    }
                }
            }
        });
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));
        // The listener is null because loadGroups always fetches the full list and there is
        // nothing more to load.
        adapter = new LoadMoreDelegationAdapter(false, null);
        QuickWinListItemDelegate quickWinListItemDelegate = new QuickWinListItemDelegate();
        // Buy taps on group rows are reported to onBuyGroup.
        quickWinListItemDelegate.setBuyListener(this);
        adapter.delegatesManager.addDelegate(quickWinListItemDelegate);
        AdListItemDelegate adListItemDelegate = new AdListItemDelegate();
        adapter.delegatesManager.addDelegate(adListItemDelegate);
        recyclerView.setAdapter(adapter);
        loadGroups();
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener refreshListener) {

    }

    @Override
    public boolean canPullToRefresh() {
        // Pull-to-refresh is allowed only when the list cannot scroll further up.
        return !recyclerView.canScrollVertically(-1);
    }

    @Override
    public void stopRefreshing() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusHelper = new LoadStatusView.Builder(getContext()).build();
        statusHelper.setOnRetryListener(this);
        purchaseHelper = new PayManager(getContext());
        purchaseHelper.setResultListener(this);
        columnApi = new UserColumnApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = statusHelper.setContentById(R.layout.fragment_list_only);
        // The RecyclerView is looked up inside the view returned by the status wrapper, so the
        // field is set before onLazyLoad configures it.
        recyclerView = view.findViewById(R.id.list_rv);
        return view;
    }


    @Override
    public void refreshData() {
        // If this runs before onLazyLoad, adapter is still null and the lazy load will fetch the
        // list, so nothing is done here.
        if (adapter == null) {
            return;
        }
        loadGroups();
    }

    @Override
    public void onBuyGroup(final QuickWinListInfo.GroupItem item) {
        // A false result from the login check ends the purchase flow here.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        // A context is needed to read the highlight color; without one, no dialog is shown and
        // nothing is bought.
        if (getContext() != null) {
            // The item's price is put into the message through %s, and SpanUtil.colorText gets one
            // color, main_color, for the text it highlights.
            Spanned message = SpanUtil.colorText(String.format("先到先得，助你稳健盈利<br>订购该套餐需扣[%sV]", item.getPrice()), new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
            new CommonTipsDialog.Builder(this)
                    .setContent(message)
                    .setLeftButton("取消", new CommonTipsDialog.TipsDialogListener() {
                        @Override
                        public void onButtonClick(int identify, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                        }
                    })
                    .setRightButton("确定", new CommonTipsDialog.TipsDialogListener() {
                        @Override
                        public void onButtonClick(int identify, CommonTipsDialog dialog) {
                            // The dialog is closed before payment starts; dismissAllowingStateLoss
                            // still dismisses it if the fragment state has already been saved.
                            dialog.dismissAllowingStateLoss();
                            // Sends an empty first argument plus the group id and price; a
                            // successful result comes back through onPaySuccess.
                            purchaseHelper.payProduct(getActivity(), "", item.getGroupId(), item.getPrice());
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onRetry() {
        loadGroups();
    }

    @Override
    public void onPaySuccess(BstProductInfoItem info) {
        // Reloads the full list after every successful payment.
        loadGroups();
    }
}
