/*
 * Lists 黄金周 recommendations below a header card and handles the card's actions. The presenter,
 * built in onCreate with type and group, fills the adapter through two calls: showHeader replaces
 * all items with the single header, and showList appends a page of rows and records whether more
 * exist. Load-more requests go through updateFooter, which either asks the presenter for the next
 * page or marks the footer as the end. Header actions first require login. A successful SMS
 * toggle, a payment, or an OK result from the detail screen reloads everything through
 * presenter.start().
 */
package com.lansator.bst.biz.product.goldenWeek;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.group.GroupTools;
import com.lansator.bst.biz.product.star.ProductStarActionListener;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 黄金周
 */

public class ProductGoldenWeekFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        RefreshLayout.OnRefreshListener,
        LoadMoreDelegate.LoadMoreListener,
        AnalysisListItemDelegate.OnItemClickListener,
        ProductStarActionListener,
        ProductGoldenWeekContract.View2,
        PayManager.PaySuccessListener {

    private static final String TYPE_KEY = "type";
    private static final String GROUP_KEY = "group";

    /**
     * Request code shared by onItemClick and onActivityResult; only a RESULT_OK reply with this
     * code triggers a reload.
     */
    public static final int REQUEST_DETAIL = 0x111;


    private LoadStatusView statusLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView listView;
    private LoadMoreDelegationAdapter adapter;
    private ProductGoldenWeekContract.Presenter presenter;
    private PayManager ballKingPresenter;
    private GroupTools groupTools;
    private LoadingDialog loadingDialog;

    private String type;

    /**
     * The footer handed over by the latest load-more request; it is null until the first request,
     * so showList checks it.
     */
    private LoadMoreFooterView footerView;
    /**
     * Starts false, so a load request before any successful showList marks the footer THE_END
     * instead of calling loadList.
     */
    private boolean hasMore;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayout = new LoadStatusView.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);


        // Payment results come back through onPaySuccess, which reloads the page.
        ballKingPresenter = new PayManager(getContext());
        ballKingPresenter.setResultListener(this);



        // Both default to "0" and keep that value only when there is no arguments bundle, as with
        // the activity's argument-free fragment; newInstance always sets both keys.
        String group = "0";
        type = "0";
        if (getArguments() != null) {
            type = getArguments().getString(TYPE_KEY);
            group = getArguments().getString(GROUP_KEY);
        }
        presenter = new ProductGoldenWeekPresenter(this, type, group);
        groupTools = new GroupTools(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = statusLayout.setContentById(R.layout.fragment_common_list);
        refreshLayout = contentView.findViewById(R.id.refresh_layout);
        listView = contentView.findViewById(R.id.list_rv);
        return contentView;
    }

    /**
     * Uses views bound in onCreateView and the presenter from onCreate, so it must run after both;
     * the adapter takes this fragment as its load-more listener.
     */
    @Override
    public void initView() {
        super.initView();
        refreshLayout.setOnRefreshListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LoadMoreDelegationAdapter(true, this);


        AnalysisListItemDelegate itemDelegate = new AnalysisListItemDelegate();
        itemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(itemDelegate);

        // Registered next to the item delegate so the adapter can hold both the header object and
        // TjListItem rows.
        ProductGoldenWeekHeadID headID = new ProductGoldenWeekHeadID();
        headID.setListener(this);
        adapter.delegatesManager.addDelegate(headID);


        listView.setAdapter(adapter);
        presenter.start();
    }




    @Override
    public void showHeader(ApiResponse<ProductStarInfo> response) {
        // The spinner stops on both outcomes, as in showList's caller flow.
        refreshLayout.setRefreshing(false);
        if (response.hasError()) {
            statusLayout.showError();
        } else {
            statusLayout.showContent();
            ProductStarInfo dataBean = response.getData();
            // setItems with a one-element list drops any rows already loaded, so each start begins
            // from just the header; later pages are appended by showList.
            List starInfoList = new ArrayList();
            starInfoList.add(dataBean);
            adapter.setItems(starInfoList);
        }
    }

    @Override
    public void onRemindClick() {
        // When checkLoginOrRedirect returns false, the action stops here; the other header actions
        // use the same guard.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        presenter.toggleRemind();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) {
            presenter.start();
        }
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    /**
     * 显示Loading窗口
     */
    @Override
    public void showLoading() {
        // The dialog is created once and reused across calls; it is shown in the child fragment
        // manager, so it belongs to this fragment.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), null);
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 设置presenter
     */
    @Override
    public void setPresenter(ProductGoldenWeekContract.Presenter p) {
        // Replaces the presenter made in onCreate; every later start, loadList and toggle call
        // goes to the new one.
        presenter = p;
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        presenter.start();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView loadMoreFooterView) {
        // Both load-request overloads do the same thing: they remember the footer so showList can
        // update it, then decide through updateFooter.
        this.footerView = loadMoreFooterView;
        updateFooter();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView loadMoreFooterView) {
        this.footerView = loadMoreFooterView;
        updateFooter();
    }

    private void updateFooter() {
        if (hasMore) {
            presenter.loadList();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    /**
     * 刷新更多布局
     */
    @Override
    public void showList(boolean success, List<TjListItem> list, boolean hasMore, int total) {
        // Example: a successful page with hasMore true appends the rows and hides the footer, and
        // with hasMore false it shows THE_END. A failure leaves items and hasMore unchanged and
        // shows ERROR.
        if (success) {
            adapter.addItems(list);
            this.hasMore = hasMore;
            if (footerView != null) {
                footerView.setStatus(hasMore ?
                        LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
            }
        } else {
            if (footerView != null) {
                footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
            }
        }
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        // Started for a result, so an OK return from the detail screen reloads this list in
        // onActivityResult.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), REQUEST_DETAIL);
    }
    @Override
    public void onGroupItemClick(NewBstProductDetail.GroupListItem item) {
    }

    @Override
    public void onAttentionClick() {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        presenter.toggleAttention();
    }

    @Override
    public void onMsgReceiveClick(ProductStarInfo itemData) {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        if (itemData != null) {
            // Passes the receive flag from the last loaded header. The returned message is toasted
            // on either outcome, and only success reloads to pick up the new state.
            groupTools.toggleSmsPush(itemData.getId(), type, itemData.isIsReceive(), new GroupTools.OnResultListener() {
                @Override
                public void onResult(boolean isSuccess, String msg) {
                    ToastUtil.getInstance(getContext()).show(msg);
                    if (isSuccess) {
                        presenter.start();
                    }
                }
            });
        }
    }

    @Override
    public void onPriceClick(final ProductStarInfo itemData) {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        // The price fills the %s inside the brackets, and the colour comes from main_color.
        android.text.Spanned desc = SpanUtil.getColorSpanned(String.format("先到先得，助你稳健盈利<br>订购该套餐需扣[%sV]", itemData.getPrice()),
                new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
        new CommonTipsDialog.Builder(this)
                .setContent(desc)
                .setLeftButton("取消", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int dialogId, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                    }
                })
                .setRightButton("确定", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int dialogId, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                        // The dialog closes before paying so the pay flow is not shown under it;
                        // results come back through PaySuccessListener.
                        ballKingPresenter.payProduct(getActivity(), "", itemData.getId(), itemData.getPrice());
                    }
                }).show();
    }


    @Override
    public void onPaySuccess(BstProductInfoItem productInfoItem) {
        // A successful payment reloads the header and the list through presenter.start().
        presenter.start();
    }

    /**
     * Puts group and type under the keys onCreate reads; the parameter order is group first, then
     * type.
     */
    public static ProductGoldenWeekFragment newInstance(String group, String type) {

        Bundle args = new Bundle();
        args.putString(GROUP_KEY, group);
        args.putString(TYPE_KEY, type);
        ProductGoldenWeekFragment fragment = new ProductGoldenWeekFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
