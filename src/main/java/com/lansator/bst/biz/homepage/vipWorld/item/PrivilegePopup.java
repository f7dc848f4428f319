/*
 * Wraps a PopupWindow that shows a text bubble below an anchor view, with an indicator pointing at
 * the anchor's middle. The constructor inflates and configures the window once. Each showAt call
 * first realigns the indicator for the given anchor and then shows the window as a drop-down.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;

public class PrivilegePopup {

    private Context context;
    private PopupWindow popupWindow;
    private String text;
    private TextView textView;
    private View indicatorView;

    public PrivilegePopup(Context context, String text) {
        this.context = context;
        this.text = text;
        createPopup(text);
    }

    private void createPopup(String text) {
        View popView = View.inflate(context, R.layout.view_vip_world_privilege_pop, null);
        indicatorView = popView.findViewById(R.id.indicator_view);
        textView = popView.findViewById(R.id.text_tv);
        textView.setText(text);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null transparent background together with outside touchability lets a tap outside
        // close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    private void alignIndicator(View anchor) {
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);

        int w = anchor.getWidth();
        Context context = anchor.getContext();
        int iw = AbViewUtil.dip2px(context, 18);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
        // An anchor whose right edge reaches the app screen width gets a right-aligned indicator;
        // any other anchor gets a left-aligned one.
        if (loc[0] + w >= ViewSizeUtil.getAppScreenWidth(context)) {
            params.gravity = Gravity.RIGHT;
            // Half the anchor width minus half the 18dp indicator width puts the indicator over
            // the anchor's middle. A 100px anchor with a 36px indicator gives 50 − 18 = 32px.
            params.rightMargin = w / 2 - iw / 2;
        } else {
            params.gravity = Gravity.LEFT;
            params.leftMargin = w / 2 - iw / 2;
        }

        indicatorView.setLayoutParams(params);
    }

    public PopupWindow showAt(View anchor) {
        // Returns null without showing when the context is a finishing Activity; a context that is
        // not an Activity always passes this check.
        if (popupWindow != null && (!(context instanceof Activity) || !((Activity) context).isFinishing())) {
            alignIndicator(anchor);
            int pad = AbViewUtil.dip2px(anchor.getContext(), 24);
            // The negative 24dp y offset pulls the popup up so it overlaps the bottom of the
            // anchor.
            popupWindow.showAsDropDown(anchor, 0, -pad);
            return popupWindow;
        }
        return null;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
