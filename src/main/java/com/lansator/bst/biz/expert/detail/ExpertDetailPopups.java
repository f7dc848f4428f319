/*
 * Builds and shows a small popup holding a description text: createDescPopup inflates the layout,
 * sets the text and sizes the window to a fixed 200dp width with content height, and
 * showPopupDropDown places it below an anchor view, aligned to the anchor's right edge and shifted
 * 12dp left; showDescPopup chains the two.
 */
package com.lansator.bst.biz.expert.detail;

import android.content.Context;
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

public class ExpertDetailPopups {

    public static PopupWindow createDescPopup(Context context,String desc){
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_expert_detail_group_desc_pop,null,false);
        TextView descText = (TextView) contentView.findViewById(R.id.desc_tv);
        descText.setText(desc);

        int bend = AbViewUtil.dip2px(context,200.0F);

        PopupWindow pw = new PopupWindow(contentView,bend, ViewGroup.LayoutParams.WRAP_CONTENT);
        // On older platform versions a popup only closes on an outside touch when it has a
        // background; the color 0 is fully transparent, so the layout keeps its own look while
        // outside taps can still dismiss it.
        pw.setBackgroundDrawable(new ColorDrawable(0));
        pw.setTouchable(true);
        pw.setOutsideTouchable(true);
        pw.setFocusable(true);

        return pw;
    }

    public static void showPopupDropDown(PopupWindow pw,View anchor){
        // Gravity.RIGHT lines the popup's right edge up with the anchor's right edge, and the
        // negative x offset then moves it a further 12dp to the left.
        PopupWindowCompat.showAsDropDown(pw,anchor,-AbViewUtil.dip2px(anchor.getContext(),12.0F),0,Gravity.RIGHT);
    }

    public static void showDescPopup(Context context, String desc, View anchor) {
        PopupWindow pw = createDescPopup(context, desc);
        showPopupDropDown(pw,anchor);
    }
}
