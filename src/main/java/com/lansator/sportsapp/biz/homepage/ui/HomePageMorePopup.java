/*
 * Popup that lists home page modules in a grid of up to four columns, each a quarter of the screen
 * width minus 24dp. The constructor only stores the modules and measures the item width; showMenu
 * builds fresh content on every call. It inflates the layout, sets the window options and width,
 * fills a RecyclerView through a delegation adapter with ModulesChildItemDelegate, and shows the
 * window pinned to the right edge, below the anchor when there is room and above it when not.
 */
package com.lansator.sportsapp.biz.homepage.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.homepage.home.itemDelegate.ModulesChildItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class HomePageMorePopup extends PopupWindow {
    private Context context;
    private LayoutInflater inflater;
    private List<HomePageBean.ModulesBean> modules;
    private int itemWidth;

    public HomePageMorePopup(Context context, List<HomePageBean.ModulesBean> modules) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.modules = modules;
        // E.g. a 1080px screen with 24dp at density 3 (72px) gives (1080 - 72) / 4 = 252px per
        // column.
        this.itemWidth = (int)((ViewSizeUtil.getAppScreenWidth(context) - ViewSizeUtil.dipToPx(context, 24f)) / 4f);
    }

    /**
     * Returns screen coordinates {x, y}, with y just below the anchor or, when the space below is
     * too small, just above it. E.g. screen 1920, anchor top 1700, height 100: 120px remain below,
     * so 300px of content goes up to y = 1400.
     */
    private static int[] computePopupOffset(View anchor, View contentView) {
        // 计算出anchor view关于屏幕左上角的相关坐标
        int[] windowPos = new int[2];
        anchor.getLocationOnScreen(windowPos);
        int anchorLoc = windowPos[1];
        int anchorHeight = anchor.getHeight();
        int screenHeight = ViewSizeUtil.getAppScreenHeight(anchor.getContext());
        int screenWidth = ViewSizeUtil.getAppScreenWidth(anchor.getContext());
        // 获得contentView高度
        contentView.measure(0, 0);
        int contentViewHeight = contentView.getMeasuredHeight();
        int contentViewWidth = contentView.getMeasuredWidth();
        // anchor view底部距离屏幕底部的距离
        int bottomToScreen = screenHeight - anchorLoc - anchorHeight;
        // 底部距离不足时，添加一个向上偏移量
        boolean isNeedShowUp = (bottomToScreen < contentViewHeight);
        int[] result = new int[2];
        if (isNeedShowUp) {
            result[0] = screenWidth - contentViewWidth;
            result[1] = anchorLoc - contentViewHeight;
        } else {
            result[0] = screenWidth - contentViewWidth;
            result[1] = anchorLoc + anchorHeight;
        }
        return result;
    }

    public void showMenu(View parent, int xOffset, int yOffset) {
        View view = inflater.inflate(R.layout.pop_home_page_more, new LinearLayout(context), false);
        this.setContentView(view);
        this.setOutsideTouchable(false);
        this.setFocusable(true);
        this.setAnimationStyle(0);
        this.setBackgroundDrawable(new ColorDrawable());
        // Width follows the module count, capped at the 4 columns that fit.
        int columns = Math.min(modules.size(), 4);
        this.setWidth(itemWidth * columns);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rv = view.findViewById(R.id.more_rv);
        rv.setLayoutManager(new GridLayoutManager(context, columns));
        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new ModulesChildItemDelegate(context));
        rv.setAdapter(adapter);
        adapter.setItems(modules);
        int[] location = computePopupOffset(parent, view);
        // Only the vertical value from computePopupOffset is used; right gravity with x 0 puts the
        // window flush against the right edge.
        super.showAtLocation(parent, Gravity.TOP | Gravity.RIGHT, 0, location[1]);
    }
}
