/*
 * Shows one view at a time as a TYPE_PHONE window through WindowManager. showAtBottom places it at
 * its own size at the bottom with no visible dimming, and a tap on it closes it. showCentered
 * fills the screen and dims what lies behind it. Each show first calls dismiss, and anchorView
 * records the attached view so that dismiss can remove it.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lansator.sportsapp.core.LogUtil;

public class PopupViewManager {
    private WindowManager windowManager;
    private View anchorView;

    public PopupViewManager(Context context) {
        // Uses the WindowManager of the context passed in; TYPE_PHONE windows need the overlay
        // permission to be added.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void showAtBottom(final View anchorView) {
        // Removes any earlier view first; passing the view that is already shown removes it and
        // adds it again.
        dismiss();
        this.anchorView = anchorView;

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_DIM_BEHIND is set, but with amount 0 nothing behind the window is darkened.
        layoutParams.dimAmount = 0.0F;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;

        windowManager.addView(anchorView, layoutParams);
        LogUtil.logMessage("aaaaaa", "windowManageraddView");
        // A tap on the view itself removes the window.
        anchorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showCentered(final View anchorView) {
        dismiss();
        this.anchorView = anchorView;

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        // Darkens the content behind the window by 56 percent.
        layoutParams.dimAmount = 0.56F;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;

        // No click listener is set here, so the caller must call dismiss.
        windowManager.addView(anchorView, layoutParams);
    }

    public void dismiss() {
        if (anchorView != null && windowManager != null) {
            windowManager.removeView(anchorView);
            // Clearing the reference makes a repeated dismiss a no-op.
            anchorView = null;
        }
    }
}
