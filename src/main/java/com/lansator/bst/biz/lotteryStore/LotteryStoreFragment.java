/*
 * Builds the lottery store home page from two separate requests, banners and the home data, and
 * merges them into one list. Each row of that list is a whole section list, drawn by the delegate
 * that handles it. The first load starts in either initData or lazyLoad, depending on the lazy
 * argument; refresh and retry simply repeat both requests. The home data governs the page: nothing
 * is shown until it arrives, and a failed home load shows the error view only when no earlier home
 * is held. A banner result just rebuilds the rows around the home already held.
 */
package com.lansator.bst.biz.lotteryStore;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.api.lottery.LotteryCallbackHelper;
import com.lansator.bst.api.lottery.LotteryCallbacks;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.lotteryStore.itemDelegate.FinancialMethodID;
import com.lansator.bst.biz.lotteryStore.itemDelegate.GoldProductID;
import com.lansator.bst.biz.lotteryStore.itemDelegate.HomeBannerID;
import com.lansator.bst.biz.lotteryStore.itemDelegate.HotExpertID;
import com.lansator.bst.biz.lotteryStore.itemDelegate.LotteryFilterListDelegate;
import com.lansator.bst.biz.lotteryStore.itemDelegate.ProductGroupID;
import com.lansator.bst.biz.lotteryStore.itemDelegate.ScrollProductID;
import com.lansator.bst.model.guess.HomeBanner;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 彩店首页: banners on top, then the sections of the lottery home (filters, new tips, hot experts,
 * gold products, packages, methods), each one row. Empty sections are left out.
 */
public class LotteryStoreFragment extends BaseFragment implements LotteryCallbacks.LotteryHomeCallback,
        LotteryCallbacks.BannerCallback, RefreshLayout.OnRefreshListener, LoadStatusView.OnRetryListener {
    /**
     * Argument key for the lazy flag; initData and lazyLoad both read it, so exactly one of them
     * starts the first load.
     */
    private static final String ARG_LAZY = "lazy";

    private LoadStatusView statusView;
    private RefreshLayout refreshLayout;
    private LoadMoreDelegationAdapter adapter;
    private LotteryCallbackHelper lotteryApi;
    /**
     * Null before the first banner answer and after a failed one; null drops the banner row.
     */
    private List<HomeBanner> banners;
    /**
     * Last successful home data; later failures keep it, so a failed refresh leaves the page as it
     * was.
     */
    private LotteryHome home;

    /**
     * @param lazy true when the page sits in a pager: it loads the first time it is shown
     */
    public static LotteryStoreFragment newInstance(boolean lazy) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_LAZY, lazy);
        LotteryStoreFragment fragment = new LotteryStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lotteryApi = new LotteryCallbackHelper();
        // Built in onCreate so it already exists when onCreateView sets the page layout through
        // it.
        statusView = new LoadStatusView.Builder(getContext()).build();
        statusView.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout goes through the status view, so its showContent and showError calls switch
        // this content.
        View view = statusView.setContentById(R.layout.fragment_lottery_store);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Made with false and no listener, unlike the paged store list, which passes true and
        // itself; this page never requests a next page.
        adapter = new LoadMoreDelegationAdapter(false, null);
        // One delegate for each kind of section list that showItems may add.
        adapter.delegatesManager.addDelegate(new HomeBannerID());
        adapter.delegatesManager.addDelegate(new LotteryFilterListDelegate());
        adapter.delegatesManager.addDelegate(new ScrollProductID());
        adapter.delegatesManager.addDelegate(new HotExpertID());
        adapter.delegatesManager.addDelegate(new GoldProductID());
        adapter.delegatesManager.addDelegate(new ProductGroupID());
        adapter.delegatesManager.addDelegate(new FinancialMethodID());
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    protected void initData() {
        if (!getArguments().getBoolean(ARG_LAZY, false)) {
            loadData();
        }
    }

    @Override
    protected void lazyLoad() {
        if (getArguments().getBoolean(ARG_LAZY, false)) {
            loadData();
        }
    }

    /**
     * The two requests run independently and can answer in either order; showItems copes with both
     * orders.
     */
    private void loadData() {
        lotteryApi.fetchBanners(getContext(), this);
        lotteryApi.fetchLotteryHome(getContext(), this);
    }

    @Override
    public void onResult(boolean success, List<HomeBanner> banners) {
        // A failed banner fetch clears old banners rather than keeping them, so the banner row
        // disappears while the home sections stay.
        this.banners = success ? banners : null;
        showItems();
    }

    @Override
    public void onResult(boolean success, LotteryHome lotteryHome) {
        // Only the home answer stops the refresh indicator; the banner answer never touches it.
        refreshLayout.setRefreshing(false);
        if (!success) {
            // An error screen is shown only when nothing was ever loaded; otherwise the old
            // content stays up.
            if (home == null) {
                statusView.showError();
            }
            return;
        }
        home = lotteryHome;
        statusView.showContent();
        showItems();
    }

    private void showItems() {
        // Banners that arrive before the home data are only stored here, and are drawn once the
        // home data arrives.
        if (home == null) {
            return;
        }
        // For example, failed banners, an empty filter list, three new tips and null for every
        // other section give a list with one item: the new-tips list.
        List<Object> items = new ArrayList<>();
        addSection(items, banners);
        addSection(items, home.getFilter());
        addSection(items, home.getNewTj());
        addSection(items, home.getExperts());
        addSection(items, home.getExpertTj());
        addSection(items, home.getGroup());
        addSection(items, home.getRaiders());
        adapter.setItems(items);
    }

    /**
     * Adds the section list itself as one row, not its elements; null and empty sections add
     * nothing.
     */
    private static void addSection(List<Object> items, List<?> section) {
        if (section != null && !section.isEmpty()) {
            items.add(section);
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }
}
