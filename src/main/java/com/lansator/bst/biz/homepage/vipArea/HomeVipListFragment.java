/*
 * Loads one index response and flattens it into a single mixed list rendered by one delegation
 * adapter. The list holds a header of three tab groups, an optional custom block, titled sections
 * of column entries and a trailing tab info entry. The adapter and the listeners are set up in
 * onLazyLoad, which then starts the first request. Refresh and retry both repeat that request, and
 * each success rebuilds the whole list. The whole page is wrapped by one LoadStatusView.
 */
package com.lansator.bst.biz.homepage.vipArea;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.vip.VIPAreaApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.vipArea.item.HomeVipCustomDelegate;
import com.lansator.bst.biz.homepage.vipArea.item.HomeVipListTabItemDelegate;
import com.lansator.bst.biz.homepage.vipArea.item.HomeVipListTitleItemDelegate;
import com.lansator.bst.biz.homepage.vipArea.item.HomeVipTabDelegate;
import com.lansator.bst.biz.product.group.media.DetailMediaDelegate;
import com.lansator.bst.model.advance.AdvanceGroupItem;
import com.lansator.bst.model.advance.AdvanceIndexTabInfo;
import com.lansator.bst.model.advance.HomeVipIndexInfo;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.widget.recyclerView.NestedParentRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomeVipListFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener {
    private RefreshLayout refreshLayout;
    private LoadStatusView stateHelper;
    private NestedParentRecyclerView recyclerView;
    private VIPAreaApi vipAreaApi;
    private LoadMoreDelegationAdapter adapter;
    /**
     * The latest successful response; buildItems reads only this field.
     */
    private HomeVipIndexInfo indexInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateHelper = new LoadStatusView.Builder(getContext()).build();
        stateHelper.setOnRetryListener(this);
        vipAreaApi = new VIPAreaApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating through the state helper links the whole page to its loading states; the
        // returned view becomes the fragment's root.
        View view = stateHelper.setContentById(R.layout.fragment_home_vip_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);
        recyclerView.setNestedScrollingEnabled(false);
        return view;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setInterceptHorizontalScroll(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LoadMoreDelegationAdapter(false, null);
        // These five delegates render the object kinds buildItems adds, so a new kind added there
        // needs a delegate here.
        adapter.delegatesManager.addDelegate(new HomeVipTabDelegate());
        adapter.delegatesManager.addDelegate(new HomeVipListTabItemDelegate(getChildFragmentManager()));
        adapter.delegatesManager.addDelegate(new DetailMediaDelegate());
        adapter.delegatesManager.addDelegate(new HomeVipCustomDelegate(getChildFragmentManager()));
        adapter.delegatesManager.addDelegate(new HomeVipListTitleItemDelegate());
        recyclerView.setAdapter(adapter);
        loadIndex();
    }

    private void loadIndex() {
        vipAreaApi.getHomeVipIndex(new ResponseCallback<HomeVipIndexInfo>() {
            @Override
            public void onResult(ApiResponse<HomeVipIndexInfo> response) {
                // The spinner stops on success or error.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) stateHelper.showError();
                else {
                    stateHelper.showContent();
                    // Stored before buildItems runs, because buildItems reads the field rather
                    // than taking a parameter.
                    indexInfo = response.getData();
                    buildItems();
                }
            }
        });
    }

    private void buildItems() {
        List<Object> items = new ArrayList<>();
        // All three groups are always created, and an empty source list leaves its group with no
        // title and no items.
        HomeVipTabDelegate.HeaderTabGroup<AdvanceGroupItem> strategyGroup = new HomeVipTabDelegate.HeaderTabGroup<>();
        HomeVipTabDelegate.HeaderTabGroup<ProductListItem> goodGroup = new HomeVipTabDelegate.HeaderTabGroup<>();
        HomeVipTabDelegate.HeaderTabGroup<HomeVipIndexInfo.RechargeEntity> rechargeGroup = new HomeVipTabDelegate.HeaderTabGroup<>();
        if (!indexInfo.getStrategy().isEmpty()) {
            strategyGroup.setTitle(indexInfo.getStrategyTitle());
            strategyGroup.setItems(indexInfo.getStrategy());
        }
        List<ProductListItem> good = indexInfo.getGood();
        if (!good.isEmpty()) {
            goodGroup.setItems(good);
            goodGroup.setTitle(indexInfo.getGoodTitle());
        }
        List<HomeVipIndexInfo.RechargeEntity> recharge = indexInfo.getRecharge();
        if (!recharge.isEmpty()) {
            rechargeGroup.setTitle(indexInfo.getRechargeTitle());
            rechargeGroup.setItems(recharge);
        }
        // The header entry is always first, even if all three lists are empty.
        items.add(new HomeVipTabDelegate.HeaderTabs(strategyGroup, goodGroup, rechargeGroup));

        HomeVipIndexInfo.CustomEntity custom = indexInfo.getCustom();
        // The custom block is added only when the response has a custom entry.
        if (custom != null)
            items.add(new HomeVipCustomDelegate.CustomItem(indexInfo.getCustomIcon(), indexInfo.getCustomTitle(), custom));

        // For example, two custom entries, an empty free list and three tabs, with no custom
        // block, give the list header, title, two entries and the tab info, which is five items.
        List<ColumnListInfo.ListEntity> myCustom = indexInfo.getMyCustom();
        if (!myCustom.isEmpty()) {
            // A title row is added only in front of a non-empty section.
            items.add(new HomeVipListTitleItemDelegate.TitleItem(indexInfo.getMyCustomIcon(), indexInfo.getMyCustomTitle()));
            items.addAll(myCustom);
        }

        List<ColumnListInfo.ListEntity> free = indexInfo.getFree();
        if (!free.isEmpty()) {
            items.add(new HomeVipListTitleItemDelegate.TitleItem(indexInfo.getFreeIcon(), indexInfo.getFreeTitle()));
            items.addAll(free);
        }

        List<AdvanceIndexTabInfo.TabsEntity> tabs = indexInfo.getTabs();
        if (!tabs.isEmpty()) {
            // Packs the tabs and myService into a new AdvanceIndexTabInfo, the same type that
            // HomeVipAreaFragment binds from its own request.
            AdvanceIndexTabInfo tabInfo = new AdvanceIndexTabInfo();
            tabInfo.setTabs(tabs);
            tabInfo.setMyService(indexInfo.getMyService());
            items.add(tabInfo);
        }
        // Replaces the adapter's contents with the freshly built list.
        adapter.setItems(items);
    }

    @Override
    public void onRetry() {
        // Repeats the full index request. Refresh at the next method does the same.
        loadIndex();
    }

    @Override
    public void onRefresh() {
        loadIndex();
    }

}
