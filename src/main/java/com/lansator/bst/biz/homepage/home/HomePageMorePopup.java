/*
 * Shows module entries in a grid of up to four columns inside a popup pinned to the right edge of
 * the screen, either just below or just above an anchor view. The constructor fixes one cell width
 * from the screen width. show() inflates a fresh layout, sizes the window from that width and the
 * item count, and fills a RecyclerView through a MultiTypeAdapter. It then measures the content so
 * computePopupOffset can choose the vertical position. The item list is kept as given and is read
 * only when show() runs.
 */
package com.lansator.bst.biz.homepage.home;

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

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.multiType.MultiTypeAdapter;
import com.lansator.sportsapp.biz.homepage.viewBinder.NewModulesChildViewBinder;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class HomePageMorePopup extends PopupWindow {
    private LayoutInflater inflater;
    private Context context;
    private List<HomePageData.ModulesBean> items;
    /**
     * Pixel width of one grid cell, computed once: the screen width minus 24dp of margin, split
     * into four.
     */
    private int itemWidth;

    public HomePageMorePopup(Context context, List<HomePageData.ModulesBean> items) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        // Example: on a 1080 px screen where 24dp converts to 72 px, each cell is (1080 - 72) / 4
        // = 252 px.
        itemWidth = (int) ((ViewSizeUtil.getAppScreenWidth(context) - ViewSizeUtil.dipToPx(context, 24.0F)) / 4);
    }

    /**
     * Returns {x, y} in screen pixels. y is the anchor's bottom edge when the space below the
     * anchor fits the measured content, otherwise the content's height above the anchor's top. x
     * right-aligns the content, but show() uses only y.
     */
    private static int[] computePopupOffset(View anchorView, View contentView) {
        // 结果
        int[] result = new int[2];
        // 声明一个长度为2的数组记录anchor的位置
        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);
        // anchor的高度
        int anchorHeight = anchorView.getHeight();
        // 屏幕高度
        int height = ViewSizeUtil.getAppScreenHeight(anchorView.getContext());
        int width = ViewSizeUtil.getAppScreenWidth(anchorView.getContext());
        // window的高度
        contentView.measure(0, 0);
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();

        // 计算距离底部的长度
        int distance1 = height - anchorLocation[1] - anchorHeight;
        // 底部长度不够则放到顶部
        if (distance1 < windowHeight) {
            // 偏移到anchor上面
            result[0] = width - windowWidth;
            result[1] = anchorLocation[1] - windowHeight;
        } else {
            // 偏移到anchor下面
            result[0] = width - windowWidth;
            result[1] = anchorLocation[1] + anchorHeight;
        }

        return result;
    }

    public void show(View anchorView, int xoff, int yoff) {
        // A new content view is inflated on every call, so each show rebuilds the grid. The
        // throwaway LinearLayout only supplies layout params, because attachToRoot is false.
        View view = inflater.inflate(R.layout.pop_home_page_more, new LinearLayout(context), false);
        setContentView(view);
        setOutsideTouchable(false);

        setFocusable(true);
        setAnimationStyle(0);
        setBackgroundDrawable(new ColorDrawable());
        // The width grows with the item count and is capped at four cells, matching the
        // four-column grid.
        int columns = Math.min(items.size(), 4);
        // Example: 3 items give 3 columns and a window 3 * 252 = 756 px wide; 6 items stay at 4
        // columns, 1008 px, and wrap to a second row.
        setWidth(itemWidth * columns);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.more_rv);
        rv.setLayoutManager(new GridLayoutManager(context, columns));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(HomePageData.ModulesBean.class, new NewModulesChildViewBinder());
        rv.setAdapter(adapter);
        adapter.setItems(items);
        // Runs after the adapter is filled, so the measurement is taken on the populated layout.
        int[] offset = computePopupOffset(anchorView, view);
        // With RIGHT|TOP gravity and an x of 0, the window hugs the right screen edge; offset[1]
        // is an absolute screen y from the top.
        super.showAtLocation(anchorView, Gravity.RIGHT | Gravity.TOP, 0, offset[1]);
    }
}
