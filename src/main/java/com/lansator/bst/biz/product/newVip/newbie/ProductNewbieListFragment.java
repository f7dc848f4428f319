/*
 * Shows the newbie-area list in a RecyclerView that is wrapped in a LoadStatusView for its content
 * and error states. onCreate builds the state view and a presenter for the type passed to
 * newInstance. lazyLoad registers one adapter delegate per row class and then starts the first
 * load. The presenter calls back into showProducts, showAdvertises and setWebUrl. Pull-to-refresh,
 * retry, returning from a detail screen with RESULT_OK, and finished payments all call
 * presenter.start again to rebuild the list. Buy clicks show a loading dialog until onBuyResult
 * picks a follow-up from the returned code.
 */
package com.lansator.bst.biz.product.newVip.newbie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.AIItemListener;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.AITjRollListItemDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.pay.SelectSinglePayDialog;
import com.lansator.bst.biz.product.analysis.sensitive.SenItemClickHandler;
import com.lansator.bst.biz.product.analysis.sensitive.SenListItemDelegate;
import com.lansator.bst.biz.product.newVip.discount.HotProductDelega;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bst.model.vip.HotProductBean;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * 描述：新手专区产品列表
 */
public class ProductNewbieListFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        ProductNewbieContract.View2, View.OnClickListener, Refreshable, SelectSinglePayDialog.PayCallback,
        AIItemListener, RefreshLayout.OnRefreshListener, AnalysisListItemDelegate.OnItemClickListener
        , SenItemClickHandler.PayCompleteListener {
    public static final String TYPE_FIRST = "1";
    public static final String TYPE_SECOND = "2";

    private static final String PARAMS_TYPE_KEY = "params_type";
    /**
     * Request codes for the detail screens. onActivityResult uses them to choose which statistics
     * event to log when a screen returns RESULT_OK.
     */
    private static final int REQUEST_PRODUCT_DETAIL = 0x111;
    private static final int REQUEST_AI_INFO = 0x222;

    private ProductNewbieContract.Presenter presenter;

    private LoadStatusView stateView;

    private RecyclerView recyclerView;

    private RefreshLayout refreshLayout;

    private LoadMoreDelegationAdapter adapter;

    private LoadingDialog loadingDialog;

    /**
     * Becomes true only at the end of lazyLoad. Until then the adapter is null, and a load started
     * through refreshData would reach adapter.setItems in showProducts.
     */
    private boolean adapterReady = false;

    /**
     * Supplied by the presenter from product groups that carry a payUrl. onBuyResult uses it only
     * for the 30002 code, and does nothing for that code while it is empty.
     */
    private String webUrl;

    /**
     * onCreate reads the type back from the arguments, and the presenter sends it with its
     * park-info request, so the fragment must be built here.
     */
    public static ProductNewbieListFragment newInstance(String paramsType) {
        Bundle args = new Bundle();
        args.putString(PARAMS_TYPE_KEY, paramsType);
        ProductNewbieListFragment fragment = new ProductNewbieListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new LoadMoreDelegationAdapter(false, null);

        adapter.delegatesManager.addDelegate(new TjTitleDelegate());

        AnalysisListItemDelegate analysisListItemDelegate = new AnalysisListItemDelegate();
        analysisListItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(analysisListItemDelegate);

        adapter.delegatesManager.addDelegate(new SenListItemDelegate(new SenItemClickHandler(getContext(),
                getChildFragmentManager(), this)));

        adapter.delegatesManager.addDelegate(new ProductTitleDelegate());

        adapter.delegatesManager.addDelegate(new HotProductDelega(getContext(), this));

        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());

        AITjRollListItemDelegate aiTjRollListItemDelegate = new AITjRollListItemDelegate();
        aiTjRollListItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(aiTjRollListItemDelegate);

        // 添加广告组件
        adapter.delegatesManager.addDelegate(new AdListItemDelegate());

        recyclerView.setAdapter(adapter);

        // Starts only after setAdapter, because the presenter's callbacks write straight into the
        // adapter.
        presenter.start();

        adapterReady = true;
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void showProducts(List<Object> products) {
        refreshLayout.setRefreshing(false);
        if (products.size() == 0) {
            stateView.showError("暂无相关数据");
        } else {
            stateView.showContent();
            adapter.setItems(products);
        }
    }

    @Override
    public boolean canPullToRefresh() {
        // A direction of -1 checks upward scrolling, so pulling is allowed only when the list is
        // at its very top.
        return !recyclerView.canScrollVertically(-1);
    }

    @Override
    public void setWebUrl(String url) {
        webUrl = url;
    }

    @Override
    public void showLoadError(String error) {
        // Shows the state view's default error, whose retry calls onRetry. The error text passed
        // in is not displayed.
        refreshLayout.setRefreshing(false);
        stateView.showError();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            String statisticsId = "";
            String statistics = "";

            switch (requestCode) {
                case REQUEST_PRODUCT_DETAIL:
                    statisticsId = "20610";
                    statistics = "每日爆品-购买推介";
                    break;
                case REQUEST_AI_INFO:
                    statisticsId = "20611";
                    statistics = "每日爆品-购买AI";
                    break;
            }
            // getContext returns null once the fragment is detached, so the event is skipped then,
            // while the reload still runs.
            if (getContext() != null) {
                StatisticsManager.logEvent(getContext(), statisticsId, statistics);
            }
            presenter.start();
        }
    }

    @Override
    public void onClick(View v) {
        // The buy button's tag carries the HotProductBean it belongs to. If the user is not logged
        // in, checkLoginOrRedirect returns false and the click stops there.
        if (v.getId() == R.id.buy_tv) {
            if (!AppHelper.checkLoginOrRedirect(getActivity())) {
                return;
            }
            HotProductBean tag = (HotProductBean) v.getTag();
            buyProduct(tag);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String paramsType = getArguments().getString(PARAMS_TYPE_KEY);

        LoadStatusView.Builder builder = new LoadStatusView.Builder(getContext());
        stateView = builder.build();
        stateView.setOnRetryListener(this);

        presenter = new ProductNewbiePresenter(this, paramsType);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment layout is placed inside the state view, and the returned view is that
        // wrapper, so content and error states can swap.
        View view = stateView.setContentById(R.layout.fragment_product_newbie_list);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        presenter.detach();
    }

    @Override
    public void onRefresh() {
        presenter.start();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.list_rv);

        refreshLayout = view.findViewById(R.id.refresh_layout);
    }

    @Override
    public void onMoreClick() {
        startActivity(new Intent(getContext(), HomeActivity.class));
        PageNavigator.getInstance().navigateTo(PageNavigator.HOME_TAB_9, null);
    }

    @Override
    public void refreshData() {
        if (adapterReady) {
            presenter.start();
        }
    }

    @Override
    public void stopRefreshing() {
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener refreshListener) {

    }

    @Override
    public void onComplete() {
        onRefresh();
    }

    @Override
    public void setPresenter(ProductNewbieContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBuyResult(ApiResponse<ABaseModel> response, HotProductBean productBean) {
        dismissLoading();
        if (response.hasError()) {
            ToastUtil.getInstance(getContext()).show(response.getMessage());
        } else {
            ABaseModel baseModel = response.getData();
            if (baseModel.getCode() == 0) {
                reportBuyMultiple();
            } else if (baseModel.getCode() == 30002) {
                if (!TextUtils.isEmpty(webUrl)) {
                    String _url = webUrl + "?productId=" + productBean.getProduct_id() + "&flag=bk";
                    startActivity(CommonWebActivity.createIntent(getContext(), _url));
                }
            } else if (baseModel.getCode() == -6) {
                SelectSinglePayDialog payDialog = SelectSinglePayDialog.newInstance("0", productBean.getProduct_id(), productBean.getNow_price());
                payDialog.setPayCallback(this);
                // Adds the dialog through a transaction committed with state loss allowed, so it
                // does not throw if the activity's state was already saved.
                getChildFragmentManager().beginTransaction().add(payDialog, payDialog.getClass().getName()).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void showAdvertises(List<AdvertiseItem> advertises) {
        // The presenter requests ads only after showProducts has replaced the items, so each
        // reload puts the advertisement list back at position 0, above the product rows.
        adapter.addItem(0, advertises);
    }

    private void buyProduct(HotProductBean productBean) {
        // The dialog shown here stays up until onBuyResult dismisses it.
        showLoading();
        presenter.buy(productBean);
    }

    private void showLoading() {
        // Each call creates a new dialog and keeps only the latest one in the field, which
        // dismissLoading closes.
        loadingDialog = new LoadingDialog();
        loadingDialog.show(getChildFragmentManager(), loadingDialog.getClass().getName());
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onPayFinished(boolean isSuccess) {
        presenter.start();
        if (isSuccess) {
            reportBuyMultiple();
        }
    }

    // 购买多场爆料-统计
    private void reportBuyMultiple() {
        // Logs the purchase event only while attached, then reloads the list either way.
        if (getContext() != null) {
            StatisticsManager.logEvent(getContext(), "20612", "每日爆品-购买多场推介");
        }
        presenter.start();
    }

    @Override
    public void onItemClick(AIListItem item) {
        startActivityForResult(AIInfoActivity.newIntent(getContext(), item.getMatchId(), item.getType())
                , REQUEST_AI_INFO);
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        Intent intent = AnalysisDetailActivity.createIntent(getContext(), item.getId());
        startActivityForResult(intent, REQUEST_PRODUCT_DETAIL);
    }
}
