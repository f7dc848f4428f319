/*
 * Shows a screen with two sections, each filled by its own StrategyServerApi request: a two-column
 * grid of featured hot items in a collapsing header, and a filterable product list below it.
 * onCreate builds one LoadStatusView for each section. onCreateView inflates the layout through
 * the hot wrapper and wraps the list in the list wrapper. onLazyLoad then wires the listeners and
 * the list adapter before the first loadAll, and it needs the views that onCreateView assigned.
 * Pull-to-refresh reloads both sections; filter confirmations, list retries and an OK result from
 * the detail screen reload only the list.
 */
package com.lansator.bst.biz.strategy.superior;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.api.strategy.StrategyServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.biz.strategy.price.FilterPopup;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.ProductListTypeModel;
import com.lansator.bst.model.strategy.superior.StrategySuperiorHotInfo;
import com.lansator.bst.model.strategy.superior.StrategySuperiorHotItem;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RecycView.GridSpacingItemDecoration;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.List;
import java.util.Map;

public class StrategySuperiorFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener, RefreshLayout.OnChildScrollUpCallback, View.OnClickListener, FilterPopup.FilterConfirmListener, ProductListItemDelegate.ItemClickListener {
    /**
     * Request code for detail screens opened from the list; onActivityResult checks it before
     * reloading the list.
     */
    private static final int REQUEST_CODE = 0x111;

    private LoadStatusView hotStatus;
    private RecyclerView hotList;
    private RecyclerView list;
    private StrategyServerApi serverApi;
    private LoadStatusView listStatus;
    private LoadMoreDelegationAdapter hotAdapter;
    private LoadMoreDelegationAdapter listAdapter;
    private RefreshLayout refreshLayout;
    private TextView hotTitle;
    private LinearLayout header;
    private AppBarLayout appBarLayout;
    /**
     * Last vertical offset reported by the app bar: 0 when fully expanded, negative once it starts
     * collapsing; canChildScrollUp reads it.
     */
    private int offset = 0;
    private FrameLayout container;
    private TextView filterTv;
    private TextView title;
    /**
     * Sent with every list request. Each filter confirmation merges into it with putAll, so a key
     * from an earlier confirmation stays until a later one overwrites it.
     */
    private Map<String, Object> filterParams = new FilterNullMap<>();

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        refreshLayout.setOnRefreshListener(this);
        appBarLayout.addOnOffsetChangedListener(this);
        refreshLayout.setOnChildScrollUpCallback(this);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new LoadMoreDelegationAdapter(false, null);
        ProductListItemDelegate itemDelegate = new ProductListItemDelegate(getActivity());
        itemDelegate.setItemClickListener(this);
        listAdapter.delegatesManager.addDelegate(itemDelegate);
        list.setAdapter(listAdapter);

        loadAll();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass, so a cancelled detail screen or an unrelated result leaves the
        // list as it is.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loadList();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.filter_tv) {
            showFilter(v);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both status wrappers are created before onCreateView, which inflates through hotStatus
        // and wraps list in listStatus. Hot retries come to this fragment's onRetry and list
        // retries go to listRetryListener, so each wrapper reloads only its own section.
        super.onCreate(savedInstanceState);
        hotStatus = new LoadStatusView.Builder(getContext()).build();
        hotStatus.setOnRetryListener(this);

        serverApi = new StrategyServerApi(getContext());

        listStatus = new LoadStatusView.Builder(getContext()).build();
        listStatus.setOnRetryListener(listRetryListener);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The whole inflated layout is hotStatus's content, so hotStatus's loading and error
        // states replace the entire screen, list included.
        View contentView = hotStatus.setContentById(R.layout.fragment_strategy_superior);
        initViews(contentView);

        // Must follow initViews, because list is still null before it runs.
        listStatus.setContent(list);
        return contentView;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.offset = verticalOffset;
    }

    @Override
    public void onRefresh() {
        loadAll();
    }

    /**
     * Looks up every view and sets up the hot grid; the list section is configured later, in
     * onLazyLoad.
     */
    private void initViews(View contentView) {
        hotTitle = (TextView) contentView.findViewById(R.id.hot_title_tv);
        hotList = (RecyclerView) contentView.findViewById(R.id.hot_list_rv);
        header = (LinearLayout) contentView.findViewById(R.id.header_ll);
        title = (TextView) contentView.findViewById(R.id.title_tv);
        filterTv = (TextView) contentView.findViewById(R.id.filter_tv);
        list = (RecyclerView) contentView.findViewById(R.id.list_rv);
        appBarLayout = (AppBarLayout) contentView.findViewById(R.id.app_bar_layout);
        refreshLayout = (RefreshLayout) contentView.findViewById(R.id.refresh_layout);
        container = (FrameLayout) contentView.findViewById(R.id.container_fl);

        filterTv.setOnClickListener(this);
        filterTv.setVisibility(View.VISIBLE);
        hotList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        hotAdapter = new LoadMoreDelegationAdapter(false, null);
        hotAdapter.delegatesManager.addDelegate(new StrategySuperiorHotDelegate());
        // 15dp converted to pixels and passed as the spacing of the two-column grid decoration.
        int spacing = DensityUtil.dip2px(getContext(), 15.0F);
        hotList.addItemDecoration(new GridSpacingItemDecoration(2, spacing, true));
        hotList.setAdapter(hotAdapter);
    }

    /**
     * Created on the first filter tap and reused for every later tap, with this fragment
     * registered as its confirm listener.
     */
    FilterPopup filterWindow;

    private void showFilter(View anchor) {
        if (filterWindow == null) {
            filterWindow = new FilterPopup(getContext());
            filterWindow.setListener(this);
        }

        filterWindow.showAt(anchor);
    }

    /**
     * Reloads only the list and does not call showLoading itself, unlike loadAll and
     * onFilterConfirm.
     */
    LoadStatusView.OnRetryListener listRetryListener = new LoadStatusView.OnRetryListener() {
        @Override
        public void onRetry() {
            loadList();
        }
    };

    @Override
    public void onRetry() {
        loadHotInfo();
    }

    // The list may only be pulled to refresh when the app bar is fully expanded and the list is at its top
    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        // Example: when the bar is half collapsed at offset -40, this returns true and no refresh
        // starts. At offset 0 with the list at its first item, canScrollVertically(-1) is false,
        // so it returns false and a pull triggers onRefresh.
        return offset < 0 || list.canScrollVertically(-1);
    }

    @Override
    public void onFilterConfirm(FilterPopup window, Map<String, Object> data, String confirmText) {
        // Dismisses the popup, shows the list loading, merges the choices and requests. Example:
        // confirming {a:1} and later {b:2} sends both a and b on the second request.
        window.dismiss();

        listStatus.showLoading();
        filterParams.putAll(data);
        loadList();
    }

    @Override
    public void onItemClick(ProductListItem item) {
        // Opened for a result so that an OK return from the detail screen reloads the list.
        startActivityForResult(ProductDetailActivity.createIntent(getContext(), item.getProductId()), REQUEST_CODE);
    }

    /**
     * Only the list is switched to its loading state; the hot section keeps its current view until
     * its response arrives.
     */
    private void loadAll() {
        loadHotInfo();

        listStatus.showLoading();
        loadList();
    }

    private void loadHotInfo() {
        serverApi.loadHot(new ResponseCallback<StrategySuperiorHotInfo>() {
            @Override
            public void onResult(ApiResponse<StrategySuperiorHotInfo> response) {
                // Only the hot response stops the refresh spinner, on both error and success; the
                // list response never touches it.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    hotStatus.showError();
                } else {
                    hotStatus.showContent();
                    StrategySuperiorHotInfo superiorHotInfo = response.getData();
                    List<StrategySuperiorHotItem> list = superiorHotInfo.getList();

                    // The title is updated even when the list is empty. An empty list hides the
                    // whole header, and a non-empty one replaces the grid items.
                    hotTitle.setText(superiorHotInfo.getTitle());
                    if (list.isEmpty()) {
                        header.setVisibility(View.GONE);
                    } else {
                        header.setVisibility(View.VISIBLE);
                        hotAdapter.setItems(list);
                    }
                }
            }
        });
    }

    private void loadList() {
        serverApi.loadWinRank(filterParams, new ResponseCallback<ProductListTypeModel>() {
            @Override
            public void onResult(ApiResponse<ProductListTypeModel> response) {
                if (response.hasError()) {
                    listStatus.showError();
                } else {
                    ProductListTypeModel typeModel = response.getData();
                    String title = typeModel.getTitle();

                    // Qualified because the local variable title shadows the field.
                    StrategySuperiorFragment.this.title.setText(title);

                    List<ProductListItem> itemList = typeModel.getList();

                    // An empty result shows the empty state and leaves the adapter's previous
                    // items in place; otherwise the items are replaced.
                    if (itemList.isEmpty()) {
                        listStatus.showEmpty();
                    } else {
                        listStatus.showContent();
                        listAdapter.setItems(itemList);
                    }
                }
            }
        });
    }
}
