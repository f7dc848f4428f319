/*
 * Shows a right-aligned popup listing league filters in a flow layout and reports the chosen
 * league ids to a listener. The filter objects passed in are kept by reference, and their selected
 * flags, toggled by the item views, are both the popup's state and what is read when the user
 * confirms. Construction inflates and binds the layout at once, so show can be called straight
 * away; the reset button clears every flag and rebuilds the adapter.
 */
package com.lansator.bst.biz.homepage.hotProduct.match;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.bst.model.home.hot.HomeHotProductMatchList;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:首页热门产品赛程筛选
 */

public class HomeHotMatchFilterPop implements PopupWindow.OnDismissListener {

    private PopupWindow popupWindow;
    private Context context;
    private OnConfirmListener listener;

    @BindView(R.id.league_rfl)
    RecyclerFlowLayout mLeagueRfl;
    private List<HomeHotProductMatchList.LeagueFilter> filters;

    public HomeHotMatchFilterPop(Context context, List<HomeHotProductMatchList.LeagueFilter> filters) {
        this.context = context;
        this.filters = filters;
        initPopup();
    }

    /**
     * Joins the ids of selected filters, each followed by a comma, into one "leagueIds" entry; for
     * example, ids 3 and 7 selected give "3,7,".
     */
    private Map<String, String> buildFilterParams() {
        StringBuilder builder = new StringBuilder();
        for (HomeHotProductMatchList.LeagueFilter filter : filters) {
            if (filter.isSelected()) {
                builder.append(filter.getId());
                builder.append(",");
            }
        }

        Map<String, String> params = new HashMap<>();
        params.put("leagueIds", builder.toString());
        return params;
    }

    /**
     * Describe: 重置过滤条件
     */
    private void resetFilters() {
        for (HomeHotProductMatchList.LeagueFilter filter : filters) {
            filter.setSelected(false);
        }
        // A fresh adapter makes the flow layout redraw every item unselected, because item views
        // read the flag only when they are built in getView.
        LeagueFilterAdapter adapter = new LeagueFilterAdapter(context, this.filters);
        mLeagueRfl.setAdapter(adapter);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        // Also called by the confirm listener to close the popup.
        popupWindow.dismiss();
    }

    public interface OnConfirmListener {
        /**
         * Describe: 确认筛选
         *
         * @param pop    弹窗对象，可执行dispose操作
         * @param params 筛选参数
         */
        void onConfirm(HomeHotMatchFilterPop pop, Map<String, String> params);
    }

    @OnClick({R.id.default_tv, R.id.ok_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.default_tv) {
            resetFilters();
        } else if (id == R.id.ok_tv) {
            if (listener != null) {
                listener.onConfirm(this, buildFilterParams());
            }
        }
    }

    public void initPopup() {
        View root = View.inflate(context, R.layout.view_home_hot_match_filter_pop, null);
        // Binding must come first: it sets mLeagueRfl and the two click handlers, and the adapter
        // below needs that field.
        ButterKnife.bind(this, root);

        // Width is 334 dp converted to pixels for this screen; height fills the parent.
        int dp = AbViewUtil.dip2px(context, 334.0F);
        popupWindow = new PopupWindow(root, dp, ViewGroup.LayoutParams.MATCH_PARENT);
        int color = ContextCompat.getColor(context, R.color.transparent0);
        // A transparent background, together with outside touch and focus turned on, lets a tap
        // outside or the back key close the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(color));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(this);

        LeagueFilterAdapter adapter = new LeagueFilterAdapter(context, this.filters);
        mLeagueRfl.setAdapter(adapter);
    }

    public void show(View view) {
        // Placed at the end edge of the window holding the given view, with no offset.
        popupWindow.showAtLocation(view, Gravity.END, 0, 0);
    }
}
