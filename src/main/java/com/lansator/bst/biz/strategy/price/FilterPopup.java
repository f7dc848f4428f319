/*
 * A full-screen popup that loads filter groups from the strategy API and lists them as title and
 * option rows. Loading starts in the constructor and can be retried from the error state. The
 * reset and invert buttons change the loaded groups in place and redraw the list. The confirm
 * button turns the current selections into a parameter map for the FilterConfirmListener. No
 * button does anything until a successful response has assigned the filter list.
 */
package com.lansator.bst.biz.strategy.price;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ResponseCallback;
import com.lansator.api.ApiResponse;
import com.lansator.bst.api.strategy.StrategyServerApi;
import com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.filter.FilterOptionDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.filter.FilterTitleDelegate;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomeAnalysisFilterInfo;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.utils.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterPopup implements LoadStatusView.OnRetryListener, PopupWindow.OnDismissListener, View.OnClickListener {
    private PopupWindow popup;
    private LoadStatusView statusLayout;
    private Context context;
    private LoadMoreDelegationAdapter adapter;

    private List<HomeAnalysisFilterInfo> filters;
    /**
     * This map is sent with every load and retry, and this class never changes it.
     * buildFilterParams builds its own separate local map with the same name.
     */
    private Map<String, String> filterParams = new FilterNullMap<>();

    private FilterConfirmListener listener;
    private StrategyServerApi api;

    public FilterPopup(Context context) {
        this.context = context;
        statusLayout = new LoadStatusView.Builder(context).build();
        statusLayout.setOnRetryListener(this);
        api = new StrategyServerApi(context);

        initPopup();
    }

    private void initPopup() {
        View contentView = View.inflate(context, R.layout.view_home_analysis_filter_pop, null);

        RecyclerView listView = (RecyclerView) contentView.findViewById(R.id.list_rv);

        contentView.findViewById(R.id.ok_tv).setOnClickListener(this);
        contentView.findViewById(R.id.default_tv).setOnClickListener(this);
        contentView.findViewById(R.id.nav_iv).setOnClickListener(this);
        contentView.findViewById(R.id.reverse_tv).setOnClickListener(this);

        // The status view switches the list between its content state and its error state.
        statusLayout.setContent(listView);

        AbViewUtil.dip2px(context, 334.0F);
        popup = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        int color = ContextCompat.getColor(context, R.color.transparent0);
        // A background is set together with outside-touchable and focusable, so taps outside the
        // popup and the back key can close it.
        popup.setBackgroundDrawable(new ColorDrawable(color));
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popup.setOnDismissListener(this);

        listView.setLayoutManager(new LinearLayoutManager(context));

        int size = DensityUtil.dip2px(context, 8.0F);
        int color1 = ContextCompat.getColor(context, R.color.normal_bg);
        listView.addItemDecoration(DividerUtil.createDivider(context, size, color1));

        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new FilterTitleDelegate());
        adapter.delegatesManager.addDelegate(new FilterOptionDelegate());

        listView.setAdapter(adapter);

        // The request starts at construction, before showAt is ever called.
        loadFilters();
    }

    private void loadFilters() {
        api.loadFilters(filterParams, new ResponseCallback<List<HomeAnalysisFilterInfo>>() {
            @Override
            public void onResult(ApiResponse<List<HomeAnalysisFilterInfo>> response) {
                if (response.hasError()) {
                    statusLayout.showError();
                } else {
                    // This field is assigned even when the list is empty. After that, the guard in
                    // onClick passes and the buttons act on an empty list.
                    filters = response.getData();
                    if (filters.isEmpty()) {
                        statusLayout.showError();
                    } else {
                        statusLayout.showContent();
                        adapter.addItems(filters);
                    }
                }
            }
        });
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onClick(View v) {
        // Any tap before the filter list is assigned is ignored.
        if (filters == null) return;
        int id = v.getId();

        if (id == R.id.ok_tv) {
            if (listener != null) {
                Map<String,Object> temp = buildFilterParams();
                // The title argument passed on confirm is always an empty string.
                listener.onFilterConfirm(this,temp,"");
            }
        } else if (id == R.id.default_tv) {
            // Reset clears the sort choice of every group and deselects every option.
            for (HomeAnalysisFilterInfo i : filters) {
                i.setSelectedOrder("");
                i.setSelectedOrderType("");
                for (HomeAnalysisFilterInfo.ListEntity l : i.getList()) {
                    l.setSelected(false);
                }
            }

            adapter.notifyDataSetChanged();
        } else if (id == R.id.nav_iv) {
            dismiss();
        } else if (id == R.id.reverse_tv) {
            // Invert flips every option in every group, including the sort group's list entries.
            for (HomeAnalysisFilterInfo i : filters) {
                List<HomeAnalysisFilterInfo.ListEntity> list = i.getList();
                for (HomeAnalysisFilterInfo.ListEntity l : list) {
                    l.setSelected(!l.isSelected());
                }
            }

            adapter.notifyDataSetChanged();
        }
    }


    /**
     * A type "1" group with a chosen sort type supplies orderType and order. Every other group
     * adds its selected options as id|kind, joined by commas. For example, options (5,2) and (9,1)
     * give "5|2,9|1". When filters is null, the map is empty. Otherwise it always has a "filter"
     * key, which may be "".
     */
    public Map<String, Object> buildFilterParams() {
        Map<String, Object> filterParams = new HashMap<>();
        if (filters != null) {
            StringBuilder builder = new StringBuilder();
            for (HomeAnalysisFilterInfo info : filters) {
                // If several type "1" groups have a sort chosen, the last one overwrites orderType
                // and order.
                if (TextUtils.equals(info.getType(), "1") && !TextUtils.isEmpty(info.getSelectedOrderType())) {
                    // 排序
                    filterParams.put("orderType", info.getSelectedOrderType());
                    filterParams.put("order", info.getSelectedOrder());
                } else {
                    // 筛选条件
                    for (HomeAnalysisFilterInfo.ListEntity i : info.getList()) {
                        if (i.isSelected()) {
                            builder.append(i.getId())
                                    .append("|")
                                    .append(i.getKind())
                                    .append(",");
                        }
                    }
                }
            }


            String filter = builder.toString();
            // Removes the comma that follows the last option. For example, "5|2,9|1," becomes
            // "5|2,9|1".
            if (!TextUtils.isEmpty(filter) && filter.endsWith(",")) {
                filter = filter.substring(0, filter.length() - 1);
            }

            filterParams.put("filter", filter);
        }

        return filterParams;
    }

    @Override
    public void onRetry() {
        loadFilters();
    }


    public void setListener(FilterConfirmListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        popup.dismiss();
    }

    public void showAt(View parent) {
        // The popup is placed at the end edge of the parent's window with no offset. Because it is
        // full size, it covers that window.
        popup.showAtLocation(parent, Gravity.END, 0, 0);
    }

    public interface FilterConfirmListener {
        void onFilterConfirm(FilterPopup pop, Map<String, Object> filterParams, String filterTitle);
    }
}
