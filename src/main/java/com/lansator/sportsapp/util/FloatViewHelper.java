/*
 * Adds one full-size view on top of an activity's content frame and removes it again. The view
 * shown is remembered, so showing another first takes the old one down.
 */
package com.lansator.sportsapp.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 在界面内容之上浮一层 View（铺满内容区），同一时间只浮一个
 */
public class FloatViewHelper {

    private final Activity activity;
    private View current;

    public FloatViewHelper(Activity activity) {
        this.activity = activity;
    }

    public void showView(View view) {
        dismiss();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // If the content frame is not found, nothing is shown and current stays null.
        if (content == null) return;
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        current = view;
    }

    public void dismiss() {
        if (current != null && current.getParent() instanceof ViewGroup) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        // Cleared even when the view was already detached, so a later dismiss does nothing.
        current = null;
    }
}
