/*
 * Builds and shows a small drop-down popup with two options, passes the chosen type code to a
 * FootballTypeMenuListener, then closes itself. createTypePopup inflates the layout and wires both
 * options. showDropDown places the window under an anchor. showTypePopup chains the two, so each
 * call makes a fresh PopupWindow.
 */
package com.lansator.bst.biz.product.football;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;

/**
 * 足球专家推荐，类型菜单
 */
public class FootballTypeMenu {

    /**
     * Receives the code of the tapped option, and is called before the popup is dismissed.
     */
    public interface FootballTypeMenuListener {
        /**
         * @param type "1" 临场 , "2" 竞彩
         */
        void onTypeSelected(String type);
    }

    public static PopupWindow createTypePopup(Context context, final FootballTypeMenuListener listener) {
        final View view = LayoutInflater.from(context).inflate(R.layout.view_product_football_type_pop, null, false);

        // Width is fixed at 56dp converted to pixels; height wraps the inflated layout.
        int widthPx = AbViewUtil.dip2px(context, 56);

        final PopupWindow popupWindow = new PopupWindow(view, widthPx, ViewGroup.LayoutParams.WRAP_CONTENT);

        View lcTv = view.findViewById(R.id.lc_tv);
        View jcTv = view.findViewById(R.id.jc_tv);

        lcTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed, and the tap then only closes the popup.
                if (listener != null) {
                    listener.onTypeSelected("1");
                }

                popupWindow.dismiss();
            }
        });

        jcTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTypeSelected("2");
                }
                popupWindow.dismiss();
            }
        });

        // A non-null background, together with outside-touchable and focusable, lets taps outside
        // the window and the back key dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        return popupWindow;
    }

    public static void showDropDown(PopupWindow popupWindow, View anchor){
        // The negative x offset shifts the popup 12dp left of the right-aligned position that
        // Gravity.RIGHT gives, so its right edge sits inside the anchor's right edge.
        int offset = -AbViewUtil.dip2px(anchor.getContext(), 12);
        PopupWindowCompat.showAsDropDown(popupWindow,anchor, offset, 0, Gravity.RIGHT);
    }

    public static void showTypePopup(Context context, View anchor, FootballTypeMenuListener listener){
        PopupWindow window = createTypePopup(context, listener);
        showDropDown(window, anchor);
    }
}
