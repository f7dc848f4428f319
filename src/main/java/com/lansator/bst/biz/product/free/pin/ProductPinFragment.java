/*
 * Hosts the pin home list. On creation it builds a status wrapper and a presenter; on lazyLoad it
 * sets up the RecyclerView with four row delegates and then asks the presenter for data. Results
 * come back through showList, which switches the wrapper between the content, a no-data message
 * and an error state. Pull-to-refresh, retry and a successful payment all call presenter.refresh.
 * Buy taps on limited-time rows arrive in onBuyClick and go to PayManager after a login check.
 */
package com.lansator.bst.biz.product.free.pin;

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
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.product.pin.ProductPinLimitItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * Describe: 评价拼-首页
 */

public class ProductPinFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, ProductPinContract.ContractView, ProductPinLimitItemDelegate.LimitBuyListener, PayManager.PaySuccessListener {

    /**
     * Wraps the list layout and switches it between content and error states. It is built in
     * onCreate so that onCreateView can ask it for the content view.
     */
    private LoadStatusView statusLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private LoadMoreDelegationAdapter adapter;
    private ProductPinContract.ContractPresenter presenter;

    private PayManager payHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayout = new LoadStatusView.Builder(getActivity())
                .build();
        statusLayout.setOnRetryListener(this);
        // The presenter is created here, not passed in through setPresenter, which is empty, and
        // it keeps this fragment as its view.
        presenter = new ProductPinPresenter(this);

        initPay();
    }

    private void initPay() {
        payHelper = new PayManager(getContext());
        payHelper.setResultListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = statusLayout.setContentById(R.layout.fragment_common_list);
        refreshLayout = v.findViewById(R.id.refresh_layout);
        recyclerView = v.findViewById(R.id.list_rv);
        return v;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // The list is wired here rather than in onCreateView, and showList needs the adapter
        // created here, so presenter.start is called only after the adapter is set.
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider needs a Context for its colour, so it is left out when getContext returns
        // null.
        if (getContext() != null) {
            recyclerView.addItemDecoration(
                    new HorizontalDividerItemDecoration.Builder(getContext()).size(1).color(ContextCompat.getColor(getContext(), R.color.gray_line)).build());
        }
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new ProductPinCutItemDelegate());
        adapter.delegatesManager.addDelegate(new ProductPinLimitTitleDelegate());
        adapter.delegatesManager.addDelegate(new ProductPinCutTitleDelegate());
        // Of the four delegates, only the limited-time one takes a callback, and this fragment
        // receives its buy taps.
        ProductPinLimitItemDelegate itemDelegate = new ProductPinLimitItemDelegate();
        itemDelegate.setBuyListener(this);
        adapter.delegatesManager.addDelegate(itemDelegate);
        recyclerView.setAdapter(adapter);

        presenter.start();
    }

    @Override
    public void setPresenter(ProductPinContract.ContractPresenter presenter) {

    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void showList(boolean isFull, String msg, List<Object> modelList) {
        // The refresh spinner is stopped for every result, whether it succeeded or failed.
        refreshLayout.setRefreshing(false);
        if (isFull) {
            // A successful load with no rows shows the no-data message instead of an empty list.
            if (modelList.isEmpty()) {
                statusLayout.showError("暂无数据");
            } else {
                adapter.setItems(modelList);
                statusLayout.showContent();
            }
        } else {
            statusLayout.showError();
        }
    }

    @Override
    public void onRetry() {
        presenter.refresh();
    }

    @Override
    public void onBuyClick(ProductPinLimitItem item) {
        // Nothing is paid unless AppHelper.checkLoginOrRedirect returns true.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) return;

        payHelper.setUrlType(2)
                .setProductId(item.getProductId());
        payHelper.setShareAfterPay(true);
        // Payment is keyed by both the product id and the row id, and it passes the row's price.
        payHelper.payWithManager("1", item.getProductId(), item.getId(), "", item.getPrice(), getChildFragmentManager());
    }

    @Override
    public void onPaySuccess(BstProductInfoItem item) {
        // Requests the whole index again, so the list is rebuilt from fresh data.
        presenter.refresh();
    }
}
