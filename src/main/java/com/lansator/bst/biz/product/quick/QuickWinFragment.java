/*
 * Shows the quick-win group list in a pull-to-refresh RecyclerView wrapped in a LoadStatusView,
 * and lets the user buy a group. onCreate builds the status view, presenter and PayManager;
 * onCreateView inflates the list through the status view; initViews wires the adapter and calls
 * presenter.start(). Retry, pull-to-refresh and a successful payment each call start() again, and
 * every response lands in showQuickWinList, which replaces the adapter's rows.
 */
package com.lansator.bst.biz.product.quick;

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
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.user.group.GroupBuyListener;
import com.lansator.bst.biz.user.group.QuickWinListItemDelegate;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * Describe: 急速赢
 */

public class QuickWinFragment extends BaseFragment implements LoadStatusView.OnRetryListener
        , GroupBuyListener
        , QuickWinContract.View2
        , PayManager.PaySuccessListener
        , RefreshLayout.OnRefreshListener {

    @Override
    public void setPresenter(QuickWinContract.Presenter presenter) {

    }

    /**
     * Created directly in onCreate rather than received through setPresenter.
     */
    private QuickWinContract.Presenter presenter;

    private LoadStatusView statusView;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private LoadMoreDelegationAdapter adapter;

    /**
     * Registered in onCreate with this fragment as its result listener, so completed payments come
     * back through onPaySuccess.
     */
    private PayManager purchasePresenter;

    /**
     * Uses refreshLayout and recyclerView assigned in onCreateView, so those must be set before
     * this runs.
     */
    @Override
    public void initViews() {
        super.initViews();
        refreshLayout.setInterceptHorizontalScroll(true);
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider needs a Context for its colour, so it is added only while the fragment has
        // one; size(1) makes each divider one pixel tall.
        if (getContext() != null) {
            HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(getContext())
                    .size(1).color(ContextCompat.getColor(getContext(), R.color.gray_line)).build();
            recyclerView.addItemDecoration(divider);
        }
        adapter = new LoadMoreDelegationAdapter(false, null);
        QuickWinListItemDelegate quickWinListItemDelegate = new QuickWinListItemDelegate();
        quickWinListItemDelegate.setBuyListener(this);
        // Group rows are drawn by QuickWinListItemDelegate, which routes buy taps to onBuyGroup;
        // advertisement rows go to AdListItemDelegate.
        adapter.delegatesManager.addDelegate(quickWinListItemDelegate);
        AdListItemDelegate adDelegate = new AdListItemDelegate();
        adapter.delegatesManager.addDelegate(adDelegate);
        recyclerView.setAdapter(adapter);

        // The first load is started only after the adapter is attached, so the response always
        // finds a list to fill.
        presenter.start();
    }

    @Override
    public void showAdvertise(List<AdvertiseItem> items) {
        // Inserted at index 0 so the advertisements sit above the group rows.
        adapter.addItem(0, items);
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built here, before onCreateView, because onCreateView inflates its content through this
        // status view.
        statusView = new LoadStatusView.Builder(getContext()).build();
        statusView.setOnRetryListener(this);

        // The presenter's constructor calls getContext() on this fragment, which is attached by
        // the time onCreate runs.
        presenter = new QuickWinPresenter(this);
        // The pay manager reports back through onPaySuccess once a purchase changes a product.
        purchasePresenter = new PayManager(getContext());
        purchasePresenter.setResultListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The returned view is the status view's container with the list layout inside, and it
        // becomes the fragment's root.
        View view = statusView.setContentById(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void onRefresh() {
        presenter.start();
    }

    @Override
    public void onBuyGroup(final QuickWinListInfo.GroupItem item) {
        // When the login check returns false, nothing further happens and no dialog is shown.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        if (null != getContext()) {
            // The price fills the %s, so a price of 38 reads "[38V]" in the confirmation text.
            Spanned msg = SpanUtil.fromHtml(String.format("先到先得，助你稳健盈利<br>订购该快快赢套餐需扣[%sV]", item.getPrice())
                    , new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
            new CommonTipsDialog.Builder(this)
                    .setContent(msg)
                    .setLeftButton("取消", new CommonTipsDialog.TipsDialogListener() {
                        @Override
                        public void onButtonClick(int requestCode, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                        }
                    })
                    .setRightButton("确定", new CommonTipsDialog.TipsDialogListener() {
                        @Override
                        public void onButtonClick(int requestCode, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                            // The dialog is closed first, then payment starts for this group's id
                            // and price; on success PayManager calls onPaySuccess.
                            purchasePresenter.payProduct(getActivity(), "", item.getGroupId(), item.getPrice());
                        }
                    }).show();
        }
    }

    @Override
    public void showQuickWinList(ApiResponse<QuickWinListInfo> response) {

        // The refresh spinner is stopped for both successful and failed responses.
        refreshLayout.setRefreshing(false);
        if (!response.hasError()) {
            QuickWinListInfo info = response.getData();
            // An empty group list is shown as an error state with a message, returning before the
            // adapter is touched; getGroup() is expected to be non-null here.
            if (info.getGroup().isEmpty()) {
                statusView.showError("暂无相关数据");
                return;
            }
            statusView.showContent();
            // Clearing before adding makes every reload replace the rows instead of appending to
            // them.
            adapter.clearItems();
            adapter.addItems(info.getGroup());
        } else {
            statusView.showError();
        }
    }

    @Override
    public void onPaySuccess(BstProductInfoItem item) {
        // Any successful purchase reloads the whole list, whichever item was bought.
        presenter.start();
    }
}
