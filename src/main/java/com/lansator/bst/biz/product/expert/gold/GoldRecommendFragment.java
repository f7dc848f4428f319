/*
 * Shows one recommended product list in a RecyclerView inside a LoadStatusView, which switches
 * between the loading, error and content states. onCreate reads the values set by the factories
 * and hands them to a RecommendPresenter, which reports back through showProductList or
 * showMessage. onCreateView inflates the view and onViewCreated finds the RecyclerView, but the
 * adapter is built only in onLazyLoad, which also makes the first request. After that, the list
 * reloads on retry, on pull-to-refresh, on an UpdateRecommendList event, or when the detail screen
 * returns RESULT_OK.
 */
package com.lansator.bst.biz.product.expert.gold;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.ProductListTypeModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.model.evbus.UpdateRecommendList;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoldRecommendFragment extends BaseFragment implements ProductContract.View2, LoadStatusView.OnRetryListener, Refreshable, ProductListItemDelegate.ItemClickListener {
    private static final String TYPE_KEY = "type";

    private static final String GRADE_KEY = "grade";
    private static final String FILTER_KEY = "filter";
    private static final String KIND_KEY = "kind";
    private static final String TAB_KEY = "tab";


    /**
     * These are copied from the arguments in onCreate; with no arguments, type stays null, grade
     * and filter stay 0, and kind keeps its "0" initializer.
     */
    String type;
    int grade;

    private int filter;
    private String kind = "0";

    private LoadStatusView statusView;
    private ProductContract.Presenter presenter;
    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;
    private RefreshListener listener;

    // 按等级
    public static GoldRecommendFragment newGradeInstance(String type, int grade) {
        return newInstance(type, grade, 0, "0");
    }

    // 按筛选条件
    public static GoldRecommendFragment newFilterInstance(int filter) {
        // Type is fixed to "3", kind to "1" and grade to 0, so newFilterInstance(5) gives the
        // arguments type "3", grade 0, filter 5, kind "1", which onCreate passes unchanged to
        // RecommendPresenter.
        return newInstance("3", 0, filter, "1");
    }

    // 按类型
    public static GoldRecommendFragment newTypeInstance(String type) {
        return newInstance(type, 0, 0, "2");
    }

    // 按类型 + 筛选条件
    public static GoldRecommendFragment newFilterKindInstance(String type, int filter, String kind) {
        return newInstance(type, 0, filter, kind);
    }

    /**
     * The values go into the arguments Bundle rather than into fields, so onCreate can still read
     * them when the system recreates the fragment.
     */
    public static GoldRecommendFragment newInstance(String type, int grade, int filter, String kind) {
        GoldRecommendFragment fragment = new GoldRecommendFragment();
        Bundle b = new Bundle();
        b.putString(TYPE_KEY, type);
        b.putInt(GRADE_KEY, grade);
        b.putInt(FILTER_KEY, filter);
        b.putString(KIND_KEY, kind);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean canPullToRefresh() {
        // canScrollVertically(-1) is false only when the list cannot move further up, so
        // pull-to-refresh is allowed only at the top.
        return !recyclerView.canScrollVertically(-1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendListUpdated(UpdateRecommendList e) {
        // The adapter exists only after onLazyLoad, so an event that arrives between registration
        // in onCreateView and the first lazy load is dropped instead of starting a request.
        if (presenter == null || statusView == null || adapter == null) {
            return;
        }

        presenter.start();
    }

    @Override
    public void setPresenter(ProductContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProductList(ProductListTypeModel model) {
        List<ProductListItem> list = model.getList();
        // An empty list is shown as the error state with an empty message, and the adapter keeps
        // whatever items it held before.
        if (list.size() == 0) {
            statusView.showError("");
            return;
        }
        adapter.setItems(list);
        statusView.showContent();
    }

    @Override
    public void showMessage(String message) {
        // The message text is not passed on, so the status view shows its default error.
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
        if (null != b) {
            type = b.getString(TYPE_KEY);
            grade = b.getInt(GRADE_KEY, 0);
            filter = b.getInt(FILTER_KEY, 0);
            kind = b.getString(KIND_KEY, "0");
        }
        statusView = new LoadStatusView.Builder(getActivity()).build();
        statusView.setOnRetryListener(this);
        // These filter values reach the presenter only here and are never updated, so showing a
        // different list needs a new fragment instance.
        presenter = new RecommendPresenter(this, type, grade, filter, kind);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateView can run again for the same instance, and this check stops a second
        // registration; onDestroy ends the subscription.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return statusView.setContentById(R.layout.fragment_product_gold);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView.ItemDecoration decoration = new HorizontalDividerItemDecoration
                .Builder(getActivity())
                .size(1)
                .color(ContextCompat.getColor(getActivity(), R.color.gray_line))
                .build();
        recyclerView.addItemDecoration(decoration);
        adapter = new LoadMoreDelegationAdapter(false, null);
        ProductListItemDelegate itemDelegate = new ProductListItemDelegate(getActivity());
        if (expertMode == 1) {
            itemDelegate.setGoldOnly(true);
        }
        itemDelegate.setItemClickListener(this);
        adapter.delegatesManager.addDelegate(itemDelegate);
        recyclerView.setAdapter(adapter);

        // The first request is made only after the adapter exists, because showProductList writes
        // into it.
        presenter.start();
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void refreshData() {
        presenter.start();
    }

    @Override
    public void stopRefreshing() {
        // This relies on a listener having been set through setRefreshListener.
        listener.onRefresh2();
    }

    @Override
    public void onItemClick(ProductListItem item) {
        // The product id is converted with NumberUtils.toInt before the detail intent is built,
        // and the request code lets onActivityResult recognise the return from that screen.
        startActivityForResult(BstProductDetailActivity.createIntent(getActivity(), NumberUtils.toInt(item.getProductId())), REQUEST_CODE_DETAIL);
    }

    private static final int REQUEST_CODE_DETAIL = 17;
    private int expertMode;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the detail screen returns RESULT_OK for request 17; a
        // cancelled return or a different request leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_DETAIL) {
            presenter.start();
        }
    }
}
