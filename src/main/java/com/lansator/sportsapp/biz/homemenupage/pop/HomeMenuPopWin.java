/*
 * Builds and shows a drop-down menu below an anchor view. Callers add titles, each with an
 * optional red dot, set a click listener if they want one, then call build and show. build lays
 * out one horizontal row per title inside a vertical LinearLayout. Tapping a row closes the popup
 * first and then reports the row's holder and its position.
 */
package com.lansator.sportsapp.biz.homemenupage.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题栏右上角的下拉菜单；带红点的条目表示有新内容
 */
public class HomeMenuPopWin extends PopupWindow {

    public interface OnMenuItemClickListener {
        void onItemClick(MenuHolder holder, int position);
    }

    public static class MenuHolder {
        public final TextView titleTv;
        public final View dotView;

        MenuHolder(TextView titleTv, View dotView) {
            this.titleTv = titleTv;
            this.dotView = dotView;
        }
    }

    /**
     * Private, so a menu can only be made through Builder.build. Focusable true with outside touch
     * on lets a tap outside the menu close it, and the white ColorDrawable gives the window its
     * fill.
     */
    private HomeMenuPopWin(View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public static class Builder {
        private final Context context;
        /**
         * These lists run in parallel and share indexes: addItem always appends to both, so item i
         * has title titles.get(i) and dot dots.get(i).
         */
        private final List<String> titles = new ArrayList<>();
        private final List<Boolean> dots = new ArrayList<>();
        private OnMenuItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addItem(String title) {
            return addItem(title, false);
        }

        public Builder addItem(String title, boolean showDot) {
            titles.add(title);
            dots.add(showDot);
            return this;
        }

        public Builder setListener(OnMenuItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public HomeMenuPopWin build() {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            HomeMenuPopWin popWin = new HomeMenuPopWin(root);
            // Each row gets 12 dp of padding on every side and a 6 dp square dot, converted to
            // pixels for this context's density.
            int padding = (int) ViewSizeUtil.dipToPx(context, 12);
            int dotSize = (int) ViewSizeUtil.dipToPx(context, 6);
            for (int i = 0; i < titles.size(); i++) {
                LinearLayout row = new LinearLayout(context);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(padding, padding, padding, padding);
                TextView titleTv = new TextView(context);
                titleTv.setText(titles.get(i));
                View dotView = new View(context);
                dotView.setBackgroundColor(Color.RED);
                dotView.setVisibility(dots.get(i) ? View.VISIBLE : View.GONE);
                row.addView(titleTv);
                row.addView(dotView, new LinearLayout.LayoutParams(dotSize, dotSize));
                MenuHolder holder = new MenuHolder(titleTv, dotView);
                // Copied into an effectively final local so each row's lambda keeps its own index;
                // the third item added reports position 2.
                int position = i;
                row.setOnClickListener(v -> {
                    // The lambda reads the Builder's listener field at click time, so a listener
                    // set after build still receives clicks.
                    popWin.dismiss();
                    if (listener != null) listener.onItemClick(holder, position);
                });
                root.addView(row);
            }
            return popWin;
        }
    }
}
