/*
 * Builds and positions a popup showing a title and a description. One method inflates and
 * configures the window, another places an existing window relative to an anchor view, and
 * showItemDescAt chains the two. Because they are separate, a caller can keep the PopupWindow
 * returned by the first method, for example to dismiss it later.
 */
package com.lansator.bst.biz.product.analysis.list;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.utils.DensityUtil;

public class ItemDescPopup {
    public static PopupWindow createItemDescPopup(Context context, String itemTitle, String desc) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_tj_list_item_desc_pop,null,false);

        TextView titleTv = view.findViewById(R.id.title_tv);
        TextView descTv = view.findViewById(R.id.desc_tv);

        titleTv.setText(itemTitle);
        descTv.setText(desc);

        // Width is the screen width minus dip2px of 80; for example, on a 1080-pixel screen where
        // that gives 160, the popup is 920 pixels wide.
        int w = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 40 * 2);
        PopupWindow popupWindow = new PopupWindow(view, w, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, here transparent, with outside touch and focus enabled, lets a
        // touch outside dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        return popupWindow;
    }

    public static void showPopupAtAnchor(PopupWindow popupWindow,View anchor) {
        Context context = anchor.getContext();
        // x轴向做偏移48dp, y轴向上偏移4dp
        int xOff = DensityUtil.dip2px(context, 48);
        int yOff = DensityUtil.dip2px(context, 4);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // xOff moves the popup right of the anchor's left edge, and subtracting yOff moves it up,
        // since screen y grows downward.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + xOff, location[1] - yOff);
    }

    public static void showItemDescAt(Context context, String itemTitle, String desc,View anchor) {
        PopupWindow popupWindow = createItemDescPopup(context, itemTitle, desc);
        showPopupAtAnchor(popupWindow,anchor);
    }
}
