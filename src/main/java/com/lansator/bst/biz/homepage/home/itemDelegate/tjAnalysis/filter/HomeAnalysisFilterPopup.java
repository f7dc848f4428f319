/*
 * Shows a full-screen filter panel: on construction it builds request parameters, inflates a list
 * inside a load-status view and requests the filter groups, which fill the list adapter or show an
 * error with retry. The fetched filterInfos list is handed to the adapter, so the row delegates
 * and the buttons here edit the same objects, and notifyDataSetChanged redraws after bulk edits.
 * The confirm button turns the current selections into a map through buildParams and passes it,
 * with the type, to the registered listener; reset and invert edit the groups, and close dismisses
 * the window.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.filter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomeAnalysisFilterInfo;
import com.lansator.sportsapp.util.LoadStatusView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeAnalysisFilterPopup implements LoadStatusView.OnRetryListener, PopupWindow.OnDismissListener, View.OnClickListener {
    /**
     * Request parameters for the filter fetch; they must be filled before initPopup runs, because
     * initPopup starts the request.
     */
    private final Map<String, String> params = new FilterNullMap<>();

    public interface OnFilterConfirmListener {
        void onConfirm(HomeAnalysisFilterPopup pop, Map<String, Object> params,String type);
    }

    private Context context;
    private PopupWindow popupWindow;
    private LoadStatusView statusView;
    private OnFilterConfirmListener listener;
    private HomeServerApi api;

    private String type;
    private String sports;
    private LoadMoreDelegationAdapter adapter;
    /**
     * Null until the first response is stored; onClick and buildParams treat that null as the
     * not-loaded signal.
     */
    private List<HomeAnalysisFilterInfo> filterInfos;

    /**
     * Passes an empty isMerge, so the request carries no is_merge entry.
     */
    public HomeAnalysisFilterPopup(Context context, String type,String sports) {
        this(context, type,sports, "");
    }

    public HomeAnalysisFilterPopup(Context context, String type,String sports, String isMerge) {
        this.context = context;
        this.type = type;
        this.sports = sports;
        params.put("type", type);
        params.put("sports", sports);
        if (!TextUtils.isEmpty(isMerge)) {
            params.put("is_merge", isMerge);
        }
        statusView = new LoadStatusView.Builder(this.context).build();
        statusView.setOnRetryListener(this);
        api = new HomeServerApi(context);
        initPopup();
    }

    private void initPopup() {
        View view = View.inflate(context, R.layout.view_home_analysis_filter_pop, null);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.list_rv);

        view.findViewById(R.id.ok_tv).setOnClickListener(this);
        view.findViewById(R.id.default_tv).setOnClickListener(this);
        view.findViewById(R.id.nav_iv).setOnClickListener(this);
        view.findViewById(R.id.reverse_tv).setOnClickListener(this);

        // The list becomes the status view's content, so showContent and showError switch between
        // it and the error state.
        statusView.setContent(rv);
        AbViewUtil.dip2px(context, 334);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int color = ContextCompat.getColor(context, R.color.normal_bg);
        popupWindow.setBackgroundDrawable(new ColorDrawable(color));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.rightEnterAnim);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new FilterTitleDelegate());
        adapter.delegatesManager.addDelegate(new FilterOptionDelegate());
        rv.setAdapter(adapter);
        loadFilterData();
    }

    private void loadFilterData() {
        api.getAnalysisFilters(params, new ResponseCallback<List<HomeAnalysisFilterInfo>>() {
            @Override
            public void onResult(ApiResponse<List<HomeAnalysisFilterInfo>> response) {
                // An error response and an empty list both show the error state, but the empty
                // case still stores the list, so filterInfos is no longer null.
                if (response.hasError()) {
                    statusView.showError();
                    return;
                }
                filterInfos = response.getData();
                if (filterInfos.isEmpty()) {
                    statusView.showError();
                    return;
                }
                statusView.showContent();
                adapter.setItems(filterInfos);
            }
        });
    }

    /**
     * A group of type "1" with a chosen order type adds orderType and order. Every other group
     * adds each selected option as id|kind, joined by commas. For two selected options with ids 3
     * and 7 and kinds a and b, the loop builds "3|a,7|b," and the trailing comma is cut to give
     * "3|a,7|b". A type "1" group with no chosen order type falls through to the option loop
     * instead. Before data loads the map is empty; with data but no selection, filter is an empty
     * string.
     */
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        if (filterInfos == null) return params;
        StringBuilder stringBuilder = new StringBuilder();
        for (HomeAnalysisFilterInfo info : filterInfos) {
            if (TextUtils.equals(info.getType(), "1") && !TextUtils.isEmpty(info.getSelectedOrderType())) {
                params.put("orderType", info.getSelectedOrderType());
                params.put("order", info.getSelectedOrder());
            } else {
                for (HomeAnalysisFilterInfo.ListEntity entity : info.getList()) {
                    if (entity.isSelected()) {
                        stringBuilder.append(entity.getId()).append("|").append(entity.getKind()).append(",");
                    }
                }
            }
        }
        String filterStr = stringBuilder.toString();
        if (!TextUtils.isEmpty(filterStr) && filterStr.endsWith(",")) {
            filterStr = filterStr.substring(0, filterStr.length() - 1);
        }
        params.put("filter", filterStr);
        return params;
    }

    @Override
    public void onRetry() {
        loadFilterData();
    }

    public void setListener(OnFilterConfirmListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Anchors the full-screen window at the end edge with no offset; the view is used only to
     * reach its window.
     */
    public void showAt(View view) {
        popupWindow.showAtLocation(view, Gravity.END, 0, 0);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onClick(View v) {
        // Until a response has stored filterInfos, every button here is ignored, the close icon
        // included.
        if (filterInfos == null) return;
        int id = v.getId();
        if (id == R.id.ok_tv) {//确定
            if (listener != null) listener.onConfirm(this, buildParams(),type);
        } else if (id == R.id.default_tv) {//重置
            // Reset clears each group's order choice and deselects all options; the adapter is
            // notified because these edits change the data objects, not the rows already drawn.
            for (HomeAnalysisFilterInfo info : filterInfos) {
                info.setSelectedOrder("");
                info.setSelectedOrderType("");
                for (HomeAnalysisFilterInfo.ListEntity entity : info.getList()) {
                    entity.setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.nav_iv) {//关闭
            dismiss();
        } else if (id == R.id.reverse_tv) {//反选
            // Invert flips every option in every group, type "1" groups included, and leaves order
            // choices as they are.
            for (HomeAnalysisFilterInfo info : filterInfos) {
                for (HomeAnalysisFilterInfo.ListEntity entity : info.getList()) {
                    entity.setSelected(!entity.isSelected());
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
