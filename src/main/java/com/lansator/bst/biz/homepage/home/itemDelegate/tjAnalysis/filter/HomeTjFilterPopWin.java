/*
 * Shows a side popup of filters for one analysis. The constructor inflates and binds the view,
 * builds the popup and requests filter data for the given analysis id and match type. A successful
 * response is stored in one field that every later action reads. Each of the four sections (sort
 * order, play, match, product) is shown only when its list is non-empty. Selection lives on the
 * filter items themselves: reset clears those flags and redraws, and confirm turns them into a
 * parameter map for the listener. A failed load shows the error state, and retry repeats the same
 * request.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.filter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.widget.scheme.OrderFilterView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomeTjFilterData;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TJ 过滤器 Popup
 */
public class HomeTjFilterPopWin implements LoadStatusView.OnRetryListener, PopupWindow.OnDismissListener {
    private Context context;

    private PopupWindow popupWindow;
    @BindView(R.id.order_rfl)
    RecyclerFlowLayout mOrderRfl;
    @BindView(R.id.order_ll)
    LinearLayout mOrderLl;
    @BindView(R.id.lottery_rfl)
    RecyclerFlowLayout mLotteryRfl;
    @BindView(R.id.lottery_ll)
    LinearLayout mLotteryLl;
    @BindView(R.id.league_rfl)
    RecyclerFlowLayout mLeagueRfl;
    @BindView(R.id.league_ll)
    LinearLayout mLeagueLl;
    @BindView(R.id.product_rfl)
    RecyclerFlowLayout mProductRfl;
    @BindView(R.id.product_ll)
    LinearLayout mProductLl;
    @BindView(R.id.content_ll)
    LinearLayoutCompat mContentLl;
    @BindView(R.id.order_rv)
    RecyclerView mOrderRv;
    /**
     * Delegation adapter for the order grid. Its delegate, orderState, holds the chosen sort id
     * and view, which collectFilterParams reads.
     */
    private LoadMoreDelegationAdapter adapter;
    private OrderFilterDelegate orderState;

    private FilterConfirmListener listener;


    private LoadStatusView loadingHelper;

    private String analysisId;
    private String matchType;

    /**
     * Null until the first successful response. Click handling and resetFilter return early while
     * it is null.
     */
    private HomeTjFilterData filterData;

    private HomeServerApi serverApi;

    public HomeTjFilterPopWin(Context context, String analysisId, String matchType) {
        this.context = context;
        this.analysisId = analysisId;
        this.matchType = matchType;

        // This popup is registered as the retry listener, so a retry from the loading helper calls
        // loadData again.
        loadingHelper = new LoadStatusView.Builder(context).build();
        loadingHelper.setOnRetryListener(this);

        serverApi = new HomeServerApi(context);

        // initView ends by starting the first request, so building the popup fetches data even if
        // showAt is never called.
        initView();
    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.view_home_tj_filter_pop, null);
        ButterKnife.bind(this, contentView);

        // Hands the content layout to the loading helper, whose showError and showContent are
        // called when the response arrives.
        loadingHelper.setContent(mContentLl);

        // A fixed 334dp width, full height and Gravity.END in showAt make the popup a panel along
        // the end edge.
        int width = AbViewUtil.dip2px(context, 334.0F);
        popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set so that outside touches dismiss the popup on older platform
        // versions, where PopupWindow ignores them without one.
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent0)));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(this);

        mOrderRv.setLayoutManager(new GridLayoutManager(context, 3));

        adapter = new LoadMoreDelegationAdapter(false, null);
        orderState = new OrderFilterDelegate();
        adapter.delegatesManager.addDelegate(orderState);


        mOrderRv.setAdapter(adapter);


        loadData();
    }

    private void loadData() {
        serverApi.getTjFilterData(analysisId, matchType, new ResponseCallback<HomeTjFilterData>() {
            @Override
            public void onResult(ApiResponse<HomeTjFilterData> response) {
                // On error filterData keeps its earlier value, which is null on the first attempt.
                if (response.hasError()) {
                    loadingHelper.showError();
                } else {
                    filterData = response.getData();

                    refreshFilterViews();

                    loadingHelper.showContent();
                }
            }
        });
    }

    private void resetFilter() {
        if (filterData == null) {
            return;
        }
        // Only the play, match and product flags are cleared. Sequence entries are left alone, and
        // the sort choice is reset through the order delegate instead.
        orderState.setSelectedId("");
        clearSelection(filterData.getPlay());
        clearSelection(filterData.getMatch());
        clearSelection(filterData.getProduct());
        // Redraws from the same data object so the cleared flags show.
        refreshFilterViews();
    }

    /**
     * Runs after a successful load and after a reset. Each visible section gets a brand-new
     * adapter every time. It expects filterData and all four of its lists to be non-null.
     */
    private void refreshFilterViews() {
        if (filterData.getSequence().isEmpty()) {
            mOrderLl.setVisibility(View.GONE);
        } else {
            mOrderLl.setVisibility(View.VISIBLE);

            OrderFilterAdapter orderAdapter = new OrderFilterAdapter(context, filterData.getSequence());
            mOrderRfl.setAdapter(orderAdapter);

            // The sequence list feeds both the order flow layout and the order grid.
            adapter.setItems(filterData.getSequence());

        }

        if (filterData.getPlay().isEmpty()) {
            mLotteryLl.setVisibility(View.GONE);
        } else {
            mLotteryLl.setVisibility(View.VISIBLE);

            KindFilterAdapter kindAdapter = new KindFilterAdapter(context, filterData.getPlay());
            mLotteryRfl.setAdapter(kindAdapter);

        }

        if (filterData.getMatch().isEmpty()) {
            mLeagueLl.setVisibility(View.GONE);
        } else {
            mLeagueLl.setVisibility(View.VISIBLE);

            KindFilterAdapter kindAdapter = new KindFilterAdapter(context, filterData.getMatch());
            mLeagueRfl.setAdapter(kindAdapter);

        }

        if (filterData.getProduct().isEmpty()) {
            mProductLl.setVisibility(View.GONE);
        } else {
            mProductLl.setVisibility(View.VISIBLE);

            KindFilterAdapter kindAdapter = new KindFilterAdapter(context, filterData.getProduct());
            mProductRfl.setAdapter(kindAdapter);

        }
    }

    @Override
    public void onRetry() {
        loadData();
    }

    /**
     * Both buttons share this handler, told apart by view id. Nothing happens before data has
     * loaded.
     */
    @OnClick({R.id.ok_tv, R.id.default_tv})
    public void onViewClicked(View view) {
        if (filterData == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ok_tv) {
            if (listener != null) {
                // The popup does not dismiss itself here. The listener receives the popup and can
                // dismiss it.
                listener.onConfirm(this, collectFilterParams(), analysisId);
            }
        } else if (id == R.id.default_tv) {
            resetFilter();
        }
    }

    /**
     * Builds request parameters from the current selections. Example: play items with id 5 kind 1
     * (selected) and id 6 (not selected), a selected match item with id 9 kind 2, and no product
     * selected give filter "5|1,9|2". With nothing selected the filter key is left out. The method
     * is public but reads filterData, which is null before a successful load.
     */
    public Map<String, Object> collectFilterParams() {
        Map<String, Object> map = new HashMap<>();

        //综合排序[orderType]
        if (orderState != null) {
            // orderType and order are added only when the order delegate has a selected view.
            // order is "2" if that view reports its order selected, otherwise "1".
            if (orderState.getSelectedView() != null) {
                OrderFilterView selectedView = orderState.getSelectedView();
                String orderType = orderState.getSelectedId();
                String order = "1";
                if (selectedView.isOrderSelected()) {
                    order = "2";
                }
                map.put("orderType", orderType);
                map.put("order", order);
            }
        }

        //彩种[filter],彩种玩法[play],联赛赛事[match],厂商产品[product]
        List<HomeTjFilterData.FilterItem> playSelections = filterData.getPlay();
        List<HomeTjFilterData.FilterItem> matchSelections = filterData.getMatch();
        List<HomeTjFilterData.FilterItem> productSelections = filterData.getProduct();

        StringBuilder filterSb = new StringBuilder();
        appendSelected(filterSb, playSelections);
        appendSelected(filterSb, matchSelections);
        appendSelected(filterSb, productSelections);
        String filterStr = filterSb.toString();
        if (!TextUtils.isEmpty(filterStr)) {
            // Removes the trailing comma that appendSelected writes after each item, so "5|1,9|2,"
            // becomes "5|1,9|2".
            map.put("filter", filterStr.endsWith(",") ?
                    filterStr.substring(0, filterStr.length() - 1) : filterStr);
        }

        return map;
    }


    public void setListener(FilterConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * For each selected item, in list order, writes id, a pipe, kind and a comma.
     */
    private void appendSelected(StringBuilder builder, List<HomeTjFilterData.FilterItem> items) {
        for (HomeTjFilterData.FilterItem i : items) {
            if (i.isSelected()) {
                builder.append(i.getId());
                builder.append("|");
                builder.append(i.getKind());
                builder.append(",");
            }
        }
    }

    private void clearSelection(List<HomeTjFilterData.FilterItem> items) {
        for (HomeTjFilterData.FilterItem i : items) {
            i.setSelected(false);
        }
    }

    public void showAt(View anchor) {
        // Gravity.END with zero offsets puts the popup against the end edge of the anchor's
        // window. The anchor only supplies that window.
        popupWindow.showAtLocation(anchor, Gravity.END, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onDismiss() {

    }

    public interface FilterConfirmListener {
        void onConfirm(HomeTjFilterPopWin popWin, Map<String, Object> params, String analysisId);
    }
}
