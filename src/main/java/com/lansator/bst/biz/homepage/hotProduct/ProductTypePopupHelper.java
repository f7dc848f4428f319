/*
 * Builds and shows a small drop-down menu with two choices, football and basketball. They report
 * "1" or "2" to a listener and then close the menu. showPopup chains createPopup, which inflates
 * the layout and wires both buttons, with showAsDropDown, which places it under an anchor. Both
 * steps are public, so a caller can create a popup once and show it again later.
 */
package com.lansator.bst.biz.homepage.hotProduct;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;

/**
 * 产品类型弹出框帮助类
 */
public class ProductTypePopupHelper {

    public static void showPopup(Context context, View anchor, final OnTypeSelectedListener listener) {
        PopupWindow popup = createPopup(context, listener);
        showAsDropDown(popup, anchor);
    }

    public static void showAsDropDown(PopupWindow popup, View anchor) {
        // 12dp is converted to pixels and negated, so the popup moves left by that amount from the
        // anchor's right edge, which Gravity.RIGHT aligns it to.
        int xOff = AbViewUtil.dip2px(anchor.getContext(), 12);
        PopupWindowCompat.showAsDropDown(popup, anchor, -xOff, 0, Gravity.RIGHT);

    }

    public static PopupWindow createPopup(Context context, final OnTypeSelectedListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.view_product_football_type_pop, null, false);
        // Fixed 56dp width; the height wraps the two buttons.
        int w = AbViewUtil.dip2px(context, 56);
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;
        final PopupWindow popup = new PopupWindow(contentView, w, h);

        final TextView ftBtn = contentView.findViewById(R.id.lc_tv);
        ftBtn.setText("足球");
        ftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed, and the popup still dismisses itself.
                if (listener != null) {
                    listener.onTypeSelected("1");
                }
                popup.dismiss();
            }
        });

        final TextView btBtn = contentView.findViewById(R.id.jc_tv);
        btBtn.setText("篮球");
        btBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTypeSelected("2");
                }
                popup.dismiss();
            }
        });


        // A non-null background, together with outside-touchable and focusable, lets a tap outside
        // or the back key dismiss the popup. The transparent colour keeps the layout's own look.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        return popup;
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(String type);
    }
}
