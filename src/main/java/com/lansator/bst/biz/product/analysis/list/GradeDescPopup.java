/*
 * Shows a grade description in a popup placed at the screen position of the tapped view; a new
 * PopupWindow is built on each call and not kept.
 */
package com.lansator.bst.biz.product.analysis.list;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lansator.bstapplib.R;

public class GradeDescPopup {

    public static void showGradeDesc(String desc,View anchor) {
        View popView = LayoutInflater.from(anchor.getContext()).inflate(R.layout.view_tj_list_grade_desc_pop, null, false);
        TextView others = popView.findViewById(R.id.desc_tv);
        others.setText(desc);

        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, here fully transparent, together with outside touch and focus,
        // lets a touch outside or the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // The popup's top-left corner is placed at the anchor's top-left screen coordinates, so it
        // covers the anchor.
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // 固定坐标显示
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1]);
    }
}
