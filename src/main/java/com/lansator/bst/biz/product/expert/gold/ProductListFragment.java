/*
 * Shows a product list selected by sports, type and kind values, loaded through a
 * ProductListPresenter whose parameter map onCreate fills from the fragment arguments. The view
 * comes from a LoadStatusView, onViewCreated finds the RecyclerView, and onLazyLoad builds the
 * adapter before the first request. changeType switches the type in place: it merges the new type
 * into the presenter's parameters and reloads.
 */
package com.lansator.bst.biz.product.expert.gold;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.ProductListTypeModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.model.evbus.UpdateRecommendList;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.utils.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductListFragment extends BaseFragment implements ProductContract.View2, LoadStatusView.OnRetryListener, Refreshable, ProductListItemDelegate.ItemClickListener {
    /**
     * Set from the arguments in onCreate and replaced by changeType; getType exposes the current
     * value.
     */
    private String type;

    private LoadStatusView statusView;
    private ProductContract.Presenter presenter;
    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;
    private RefreshListener listener;

    public String getType() {
        return type;
    }

    // sports 为 "1"
    public static ProductListFragment newTypedInstance(String type, String kind) {
        return newInstance("1", type, kind);
    }

    // 默认
    public static ProductListFragment newDefaultInstance(String kind) {
        return newInstance("0", "0", kind);
    }

    // sports 为 "2"
    public static ProductListFragment newTypeKindInstance(String type, String kind) {
        return newInstance("2", type, kind);
    }

    /**
     * Parameters are ordered sports, type, kind, while the factories take type first, so
     * newTypedInstance("4", "0") stores sports "1", type "4", kind "0".
     */
    public static ProductListFragment newInstance(String sports, String type, String kind) {
        Bundle b = new Bundle();
        b.putString(ProductContract.SPORTS_KEY, sports);
        b.putString(ProductContract.TYPE_KEY, type);
        b.putString(ProductContract.KIND_KEY, kind);
        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean canPullToRefresh() {
        // True only at the top of the list, where canScrollVertically(-1) is false.
        return !recyclerView.canScrollVertically(-1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendListUpdated(UpdateRecommendList e) {
        // Events that arrive before onLazyLoad has built the adapter are ignored.
        if (presenter == null || statusView == null || adapter == null) {
            return;
        }

        presenter.start();
    }

    @Override
    public void refreshData() {
        // The loading state is shown first, and it stays up while onRetry restarts the request.
        statusView.showLoading();
        onRetry();
    }

    @Override
    public void stopRefreshing() {
        listener.onRefresh2();
    }

    @Override
    public void setPresenter(ProductContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProductList(ProductListTypeModel model) {
        List<ProductListItem> list = model.getList();
        // An empty list goes to the error state with an empty message, and the earlier adapter
        // items stay in place.
        if (list.size() == 0) {
            statusView.showError("");
            return;
        }
        adapter.setItems(list);
        statusView.showContent();
    }

    @Override
    public void showMessage(String message) {
        statusView.showError();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        Map<String, String> map = new HashMap<>();
        if (null != b) {
            // A missing key falls back to "0"; with no arguments at all, the map stays empty and
            // type stays null.
            type = b.getString(ProductContract.TYPE_KEY, "0");
            map.put(ProductContract.TYPE_KEY, type);
            map.put(ProductContract.KIND_KEY, b.getString(ProductContract.KIND_KEY, "0"));
            map.put(ProductContract.SPORTS_KEY, b.getString(ProductContract.SPORTS_KEY, "0"));
        }
        statusView = new LoadStatusView.Builder(getActivity()).build();
        statusView.setOnRetryListener(this);
        // The presenter reads view.getContext() in its constructor, which works here because
        // onCreate runs after the fragment is attached.
        presenter = new ProductListPresenter(this);
        // The parameters are set before any start call, because onLazyLoad, retries and events all
        // send the map built here.
        presenter.setParams(map);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return statusView.setContentById(R.layout.fragment_product_gold);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setBackgroundColor(Color.WHITE);
        // 10 dp of top and bottom padding is converted to pixels, and with clipToPadding off,
        // items scroll through the padded area instead of being cut at its edge.
        int padding = DensityUtil.dip2px(getContext(), 10);
        recyclerView.setPadding(0, padding, 0, padding);
        recyclerView.setClipToPadding(false);
        adapter = new LoadMoreDelegationAdapter(false, null);
        ProductListItemDelegate itemDelegate = new ProductListItemDelegate(getActivity());
        itemDelegate.setItemClickListener(this);
        adapter.delegatesManager.addDelegate(itemDelegate);
        recyclerView.setAdapter(adapter);

        presenter.start();
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    /**
     * This must run after onCreate, which creates presenter and statusView. setParams merges with
     * putAll, so only type changes: a fragment made with sports "1", type "2", kind "0" keeps
     * sports "1" and kind "0" and gets type "5" after changeType("5").
     */
    public void changeType(String type) {
        this.type = type;
        Map<String, String> map = new HashMap<>();
        map.put(ProductContract.TYPE_KEY, this.type);
        presenter.setParams(map);
        statusView.showLoading();
        presenter.start();
    }

    private static final int REQUEST_CODE_DETAIL = 17;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the detail screen opened with request 17 returns RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_DETAIL) {
            presenter.start();
        }
    }

    @Override
    public void onItemClick(ProductListItem item) {
        // The product id string goes to createIntent unchanged, and request code 17 lets
        // onActivityResult match the return.
        startActivityForResult(ProductDetailActivity.createIntent(getActivity(), item.getProductId()), REQUEST_CODE_DETAIL);
    }
}
