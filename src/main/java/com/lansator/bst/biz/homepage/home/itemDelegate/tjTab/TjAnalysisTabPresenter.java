/*
 * Fills the shared list adapter for one analysis tab from HomeServerApi.getNewbieParkList, and
 * handles that tab's filter popup and remind toggle. onResume sets the resumed flag, then either
 * shows a cached non-empty list or loads, and logs a page view. onPause clears the flag, so
 * responses reach the adapter only for the visible tab. Confirming the filter merges its values
 * into the request parameters and reloads. The remind button on the empty-list message changes the
 * reminder on the server and updates that row in place.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjTab;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.biz.homepage.home.itemDelegate.LoadingItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.filter.HomeAnalysisFilterPopup;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.home.newbie.NewbieParkListInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.List;
import java.util.Map;

public class TjAnalysisTabPresenter implements HomeAnalysisFilterPopup.OnFilterConfirmListener, TjTabContent {
    private static final int STATE_ERROR = 1;
    private static final int STATE_LOADING = 2;

    private LoadMoreDelegationAdapter adapter;
    private HomeServerApi api;
    private String type, sports;

    private String title;

    /**
     * Starts with type and sports and gathers filter values from each onConfirm. It is never
     * reset, so earlier filter keys stay until overwritten.
     */
    private Map<String, Object> params;

    /**
     * Created on the first filter click and reused after that.
     */
    private HomeAnalysisFilterPopup filter;

    private boolean resumed;

    private List<TjListItem> list;

    public TjAnalysisTabPresenter(LoadMoreDelegationAdapter adapter, HomeServerApi api, String type, String sports, String title) {
        this.adapter = adapter;
        this.api = api;
        this.type = type;
        this.sports = sports;
        this.title = title;

        params = new FilterNullMap<>();
        params.put("type", type);
        params.put("sports", this.sports);
    }

    private void loadData() {
        showLoading();
        api.getNewbieParkList(params, new ResponseCallback<NewbieParkListInfo>() {
            @Override
            public void onResult(ApiResponse<NewbieParkListInfo> api) {
                if (api.hasError()) {
                    if (resumed) {
                        showError();
                    }
                } else {
                    NewbieParkListInfo newbieParkListInfo = api.getData();
                    list = newbieParkListInfo.getList();
                    if (resumed) {
                        if (list.isEmpty()) {
                            // An empty list with no set value shows the plain empty message. With
                            // a set value, the message offers a reminder, using the server's tip
                            // or a default built from the tab title, and passes the set value into
                            // the row.
                            if (TextUtils.isEmpty(newbieParkListInfo.getSet())) {
                                showMessage("暂无相关数据", "");
                            } else {
                                String tips = TextUtils.isEmpty(newbieParkListInfo.getNoDataTips()) ? String.format("%s正在赶来的路上，您可以设置提醒，\n发布后将会以短信通知您！", title) : newbieParkListInfo.getNoDataTips();

                                showMessage(tips, newbieParkListInfo.getSet());
                            }
                        } else {
                            adapter.setItems(list);
                        }
                    }
                }
            }
        });
    }

    private void showError() {
        showMessage("", "");
    }

    private void showLoading() {
        adapter.clearItems();
        LoadingItemDelegate.LoadingInfo loadingInfo = new LoadingItemDelegate.LoadingInfo(true, "正在加载...", STATE_LOADING);
        adapter.addItem(loadingInfo);
    }

    @Override
    public void onResume() {
        resumed = true;

        if (list == null || list.isEmpty()) {
            loadData();
        } else {
            adapter.setItems(list);
        }

        // E.g. type "7" logs page number "15007", with the tab title in the page name.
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
        if (filter == null) {
            filter = new HomeAnalysisFilterPopup(view.getContext(), type, sports);
            filter.setListener(this);
        }
        filter.showAt(view);
    }

    private void showMessage(String msg, String s1) {
        if (TextUtils.isEmpty(msg)) {
            msg = "加载失败，请稍候重试";
        }
        adapter.clearItems();
        LoadingItemDelegate.LoadingInfo loadingInfo = new LoadingItemDelegate.LoadingInfo(false, msg, STATE_ERROR, s1);
        adapter.addItem(loadingInfo);
    }

    @Override
    public void onRetry(LoadingItemDelegate.LoadingInfo item) {
        Context ctx = api.getContext();
        // A login is required first; the context is cast to Activity, so the API object must have
        // been built from an Activity context.
        if (!AppHelper.checkLoginOrRedirect((Activity) ctx)) {
            return;
        }

        // A remind state of "1" is treated as cancel: the request sends "2" and on success stores
        // "0". Any other state sends "1" and stores "1".
        final boolean cancel = TextUtils.equals(item.getRemindState(), "1");

        String state = cancel ? "2" : "1";

        api.getPairResult(type, state, new ResponseCallback<ActionResultApi.ActionResult>() {
            @Override
            public void onResult(ApiResponse<ActionResultApi.ActionResult> response) {
                if (response.hasError()) {
                    ToastUtil.getInstance(ctx).show(response.getMessage());
                } else {
                    item.setRemindState(cancel ? "0" : "1");
                    ToastUtil.getInstance(ctx).show(cancel ? "取消成功" : "设置成功");
                    // The row object was changed in place, so the adapter is told to redraw for
                    // the message row to show its new state.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onConfirm(HomeAnalysisFilterPopup filterPopup, Map<String, Object> map, String play) {
        filterPopup.dismiss();
        // Filter values overwrite existing keys, including type or sports if the popup returns
        // them.
        params.putAll(map);

        loadData();
    }
}
