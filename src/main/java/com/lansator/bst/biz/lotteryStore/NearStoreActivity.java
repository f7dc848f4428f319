/*
 * Lists lottery stores near the user, one page at a time. onCreate asks for a location, the
 * location callback stores the coordinates as strings and requests the first page, and each later
 * page is requested by the load-more footer. lastId is both the page cursor and the page state.
 * While it is null, a result replaces the list and a failure shows the full-screen error;
 * otherwise results are appended and failures show on the footer. Retry resets the cursor, then
 * either locates again or reloads from the stored coordinates.
 */
package com.lansator.bst.biz.lotteryStore;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.baidu.location.BDLocation;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.api.lottery.LotteryCallbackHelper;
import com.lansator.bst.api.lottery.LotteryCallbacks;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.lotteryStore.itemDelegate.NearStoreID;
import com.lansator.bst.common.selectMedia.widget.LineItemDecoration;
import com.lansator.bst.model.lotteryStore.NearStoreList;
import com.lansator.bstapplib.R;
import com.lansator.map.baidu.location.LocationHelper;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToolbarHelper;

import java.util.List;

/**
 * 附近彩店: locates the user, then lists the stores near that point, a page at a time; the last
 * store's id is the cursor of the next page.
 */
public class NearStoreActivity extends BaseActivity implements LocationHelper.LocationListener,
        LotteryCallbacks.NearStoreCallback, LoadMoreDelegate.LoadMoreListener, LoadStatusView.OnRetryListener {
    private LoadStatusView statusView;
    private LoadMoreDelegationAdapter adapter;
    private LoadMoreFooterView footerView;
    private LocationHelper locationHelper;
    private LotteryCallbackHelper storeApi;
    /**
     * Kept as strings because the store request takes them that way; null until the first location
     * fix.
     */
    private String latitude;
    private String longitude;
    /**
     * kefu_id of the last store shown, sent as the next page's cursor; null before the first page
     * has arrived.
     */
    private String lastId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_store);
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle("附近彩店");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        statusView = new LoadStatusView.Builder(this).build();
        statusView.setContent(recyclerView);
        statusView.setOnRetryListener(this);

        // true with this activity as listener turns on the load-more footer, which calls
        // onLoadRequested.
        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new NearStoreID());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineItemDecoration(LineItemDecoration.VERTICAL, 1,
                ContextCompat.getColor(this, R.color.light_gray), true));
        recyclerView.setAdapter(adapter);

        storeApi = new LotteryCallbackHelper();
        locationHelper = new LocationHelper();
        // The location is requested once here, and again only from onRetry; the helper is stopped
        // in onDestroy.
        locationHelper.requestLocation(getApplicationContext(), "bd09ll", this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationHelper.stop();
    }

    private void loadStores() {
        storeApi.fetchNearStores(this, latitude, longitude, lastId, null, this);
    }

    @Override
    public void onLocationResult(double latitude, double longitude, String address, BDLocation bdLocation) {
        this.latitude = String.valueOf(latitude);
        this.longitude = String.valueOf(longitude);
        loadStores();
    }

    @Override
    public void onLocationFailed() {
        // After this error, a retry finds latitude still null and asks for the location again.
        statusView.showError("定位失败，点击重试");
    }

    @Override
    public void onResult(boolean success, NearStoreList nearStoreList) {
        // Read before anything below changes lastId, so the whole result is treated as one kind of
        // page.
        boolean firstPage = lastId == null;
        if (!success) {
            if (firstPage) {
                statusView.showError();
            } else if (footerView != null) {
                footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
            }
            return;
        }
        List<NearStoreList.Store> stores = nearStoreList.getData();
        if (firstPage) {
            // An empty first page leaves lastId null, so both a retry and the footer treat the
            // next request as the first page.
            if (stores.isEmpty()) {
                statusView.showEmptyWithText("附近暂无彩店");
                return;
            }
            statusView.showContent();
            adapter.setItems(stores);
        } else {
            adapter.addItems(stores);
        }
        // For example, a page of ten stores whose last has kefu_id "57" sets lastId to "57"; an
        // empty later page keeps the cursor unchanged.
        if (!stores.isEmpty()) {
            lastId = stores.get(stores.size() - 1).getKefu_id();
        }
        if (footerView != null) {
            // After a non-empty page the footer is hidden so it can ask again; after an empty page
            // it shows the end state.
            footerView.setStatus(stores.isEmpty() ? LoadMoreFooterView.LoadState.THE_END : LoadMoreFooterView.LoadState.GONE);
        }
    }

    /**
     * Both footer callbacks end up in the single-argument version.
     */
    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView view) {
        onLoadRequested(view);
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView view) {
        // Kept so that onResult can later set the footer's error or end state.
        footerView = view;
        if (lastId == null) {
            // The first page is still on its way.
            view.setStatus(LoadMoreFooterView.LoadState.GONE);
        } else {
            loadStores();
        }
    }

    @Override
    public void onRetry() {
        // Resetting the cursor makes the answer replace the list as a first page.
        lastId = null;
        if (latitude == null) {
            locationHelper.requestLocation(getApplicationContext(), "bd09ll", this);
        } else {
            loadStores();
        }
    }
}
