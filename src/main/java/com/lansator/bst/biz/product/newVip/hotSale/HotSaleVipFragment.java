/*
 * Shows the VIP hot-sale list in a pull-to-refresh RecyclerView wrapped in a load-status view,
 * acting as the view half of HotSaleVipContract. onCreate builds the status view and the
 * presenter, onViewCreated binds the views, and initView wires the adapter and starts the first
 * load. Pull-to-refresh and the retry button both reload through the presenter, and results arrive
 * in showHotSales or showError. The last response is kept so that a share tap can check the VIP
 * flag and, for non-VIP users, show a payment prompt instead of the share sheet.
 */
package com.lansator.bst.biz.product.newVip.hotSale;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.product.vip.GoldHotSaleList;
import com.lansator.bst.model.product.vip.HotSaleItem;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.fragment.ShowTipsDialog;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.LoginHelper;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * VIP热销区
 */
public class HotSaleVipFragment extends BaseFragment implements LoadStatusView.OnRetryListener, HotSaleVipContract.HotSaleVipView,
        RefreshLayout.OnRefreshListener, HotSaleVipItemDelegate.HotSaleItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Wraps the fragment layout and switches between the content and error pages; it is created in
     * onCreate because onCreateView returns it.
     */
    private LoadStatusView stateLayout;

    private HotSaleVipContract.HotSaleVipPresenter presenter;

    private LoadMoreDelegationAdapter adapter;

    Unbinder unbinder;

    /**
     * Last response passed to showHotSales; it stays null until the first successful load and
     * supplies the VIP flag and the payment text and URL.
     */
    private GoldHotSaleList hotSaleList;

    /**
     * VIP支付提示框
     */
    private void showPayTips() {
        // Builds the prompt from the payment description; onShareClick calls this only after
        // checking that hotSaleList is set.
        final ShowTipsDialog dialog = ShowTipsDialog.show(getActivity(), getChildFragmentManager(), "提示", hotSaleList.getPayDesc());

        if (dialog == null) return;
        dialog.setOnTipsActionListener(new ShowTipsDialog.PayTipsListener() {
            @Override
            public void onConfirm() {
                // Confirm opens the payment URL in the in-app web page and then closes the dialog;
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the
                // fragment state has been saved.
                startActivity(CommonWebActivity.createIntent(getContext(), hotSaleList.getPayUrl()));
                dialog.dismissAllowingStateLoss();
            }

            @Override
            public void onCancel() {
                dialog.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        mRefreshLayout.setOnRefreshListener(this);

        adapter = new LoadMoreDelegationAdapter(false, null);

        // Registers one delegate for each kind of row the presenter produces: product rows, group
        // title images and spacers. The fragment itself receives product and share taps.
        HotSaleVipItemDelegate itemDelegate = new HotSaleVipItemDelegate();
        itemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(itemDelegate);

        adapter.delegatesManager.addDelegate(new TitleItemDelegate());
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        // Reads mRefreshLayout and mRecyclerView, so it must run after onViewCreated has bound
        // them; start triggers the first load.
        presenter.start();
    }


    @Override
    public void showError(String msg) {
        mRefreshLayout.setRefreshing(false);
        ToastUtil.getInstance(getContext()).show(msg);
        // A failed refresh leaves an already shown list in place; the view switches to the error
        // page, with its retry button, only when no content has been shown yet.
        if (stateLayout.getState() != LoadStatusView.STATE_CONTENT) {
            stateLayout.showError();
        }
    }

    @Override
    public void onRetry() {
        presenter.loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        // The presenter is created here; setPresenter can replace it later.
        presenter = new HotSaleVipPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the status view with the fragment layout set as its content, so the status view
        // is the root of the fragment's views.
        return stateLayout.setContentById(R.layout.fragment_hot_sale_vip);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Asks the presenter to dispose its api calls, then clears the bound views through the
        // unbinder set in onViewCreated.
        presenter.onDetach();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        presenter.loadData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void setPresenter(HotSaleVipContract.HotSaleVipPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showHotSales(List<Object> list, GoldHotSaleList hotSales) {
        // Stored before the empty check so share taps see the newest VIP flag even when the list
        // is empty.
        this.hotSaleList = hotSales;
        mRefreshLayout.setRefreshing(false);

        // An empty list, for example from a response with no groups, shows the error page with a
        // no-data message instead of an empty list.
        if (list.size() == 0) {
            stateLayout.showError("暂无相关数据");
            return;
        }
        if (stateLayout.getState() != LoadStatusView.STATE_CONTENT) {
            stateLayout.showContent();
        }

        adapter.setItems(list);
    }

    @Override
    public void onProductClick(HotSaleItem item) {
        // The detail page takes an int id, so the string productId is parsed here.
        startActivity(BstProductDetailActivity.createIntent(getContext(), NumberUtil.parseInt(item.getProductId())));
    }

    @Override
    public void onShareClick(HotSaleItem item) {
        // Checks run in this order: a user who is not logged in is redirected and stops, a row
        // without a share URL does nothing, and a known non-VIP user gets the payment prompt. If
        // no response has been stored yet, the VIP check is skipped and the share sheet opens.
        if (!LoginHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        if (TextUtils.isEmpty(item.getShareUrl())) {
            return;
        }
        if (hotSaleList != null && !hotSaleList.isIsVip()) {
            showPayTips();
            return;
        }
        ShareFragment dialog = ShareFragment.newInstanceWithMedia(item.getShareTitle(), item.getShareDesc(), item.getShareImg(),
                item.getShareUrl(), new int[]{0, 1});
        // The tag includes the share URL, so each product's dialog gets its own tag;
        // commitAllowingStateLoss lets the add go through even after the state has been saved.
        getChildFragmentManager().beginTransaction().add(dialog, "shareDialog" + item.getShareUrl()).commitAllowingStateLoss();
    }
}
