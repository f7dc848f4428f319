/*
 * Fills a list adapter, which several tabs may share, with expert recommendation rows for one tab,
 * fetched by HomeServerApi.getExpertTjList with the tab's type and sports. The owner calls
 * onResume when the tab becomes visible and onPause when it leaves. onResume sets the resumed
 * flag, then either shows a cached non-empty result or starts a load, and logs a page view. A load
 * first replaces the adapter's contents with a loading row. Its callback stores the result and,
 * only while resumed, swaps that row for the data, an empty-data message or an error message.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjTab;

import android.text.TextUtils;
import android.view.View;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.biz.homepage.home.itemDelegate.LoadingItemDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.home.expertTj.HomeExpertTjListItem;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;
import java.util.Map;

public class ExpertTjTabPresenter implements TjTabContent {
    private static final int STATE_ERROR = 1;
    private static final int STATE_LOADING = 2;

    private LoadMoreDelegationAdapter adapter;
    private HomeServerApi api;
    private String type, sports;

    private String title;

    private Map<String, String> params;

    /**
     * Set by onResume and cleared by onPause; the load callback checks it so that only the visible
     * tab writes to the shared adapter.
     */
    private boolean resumed;

    /**
     * Last successful result, null before the first response; kept while paused so the next
     * onResume can show it without a request.
     */
    private List<HomeExpertTjListItem> list;

    public ExpertTjTabPresenter(LoadMoreDelegationAdapter adapter, HomeServerApi api, String type, String sports, String title) {
        this.adapter = adapter;
        this.api = api;
        this.type = type;
        this.sports = sports;
        this.title = title;

        // Built once, because type and sports never change for this presenter, so every request
        // sends the same two entries.
        params = new FilterNullMap<>();
        params.put("type", type);
        params.put("sports", sports);
    }

    private void showLoading() {
        adapter.clearItems();
        LoadingItemDelegate.LoadingInfo loadingInfo = new LoadingItemDelegate.LoadingInfo(true, "正在加载...", STATE_LOADING);
        adapter.addItem(loadingInfo);
    }

    private void showError() {
        showMessage("", "");
    }

    /**
     * An empty msg falls back to the generic failure text; s1 is passed through unchanged as the
     * fourth LoadingInfo argument.
     */
    private void showMessage(String msg, String s1) {
        if (TextUtils.isEmpty(msg)) {
            msg = "加载失败，请稍候重试";
        }
        adapter.clearItems();
        LoadingItemDelegate.LoadingInfo loadingInfo = new LoadingItemDelegate.LoadingInfo(false, msg, STATE_ERROR, s1);
        adapter.addItem(loadingInfo);
    }

    private void loadData() {
        showLoading();
        api.getExpertTjList(params, new ResponseCallback<List<HomeExpertTjListItem>>() {
            @Override
            public void onResult(ApiResponse<List<HomeExpertTjListItem>> api) {
                // Both branches are gated by resumed, so a late failure cannot overwrite
                // another tab's rows.
                if (api.hasError()) {
                    if (resumed) {
                        showError();
                    }
                } else {
                    // Stored even when paused, so a response that arrives after the user switched
                    // tabs is still shown on the next onResume.
                    list = api.getData();
                    if (resumed) {
                        if (list.isEmpty()) {
                            showMessage("暂无相关数据", "");
                        } else {
                            adapter.setItems(list);
                        }
                    }
                }

            }
        });
    }

    @Override
    public void onResume() {
        resumed = true;

        // An empty cached list counts as no data, so a tab that showed the empty message fetches
        // again each time it is resumed.
        if (list == null || list.isEmpty()) {
            loadData();
        } else {
            adapter.setItems(list);
        }

        // The page number is 15000 plus the numeric type, e.g. type "4" gives "15004".
        String pageNo = String.valueOf(15000 + NumberUtils.toInt(type));
        String pageName = String.format("首页-%s", title);
        StatisticsManager.logEvent(api.getContext(), pageNo, pageName);
    }

    @Override
    public void onPause() {
        resumed = false;
    }

    @Override
    public void onFilterClick(View view) {

    }

    @Override
    public void onRetry(LoadingItemDelegate.LoadingInfo item) {

    }
}
