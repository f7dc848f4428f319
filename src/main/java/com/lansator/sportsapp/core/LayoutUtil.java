/*
 * Converts between dp and px using the display density, and sizes a view's height from a
 * width-to-height ratio, either after layout from the view's own width or at once from a share of
 * the screen width.
 */
package com.lansator.sportsapp.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 布局工具类
 */

public class LayoutUtil {
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(Context context, float dpValue) {
        if (context == null) return 0;
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; e.g. 10.3 dp
        // at density 2.0 is 20.6 + 0.5 = 21.1, giving 21. A null context gives 0.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDp(Context context, float pxValue) {
        if (context == null) return 0;
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 控件布局完成后按宽高比设置其高度
     *
     * @param view 指定控件
     * @param w    宽
     * @param h    高
     */
    public static void applyAspectHeight(final View view, final int w, final int h) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first because setLayoutParams triggers another
                // layout pass that would otherwise call it again.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // w must be non-zero; integer math truncates, e.g. a width of 1080 with w 16 and h
                // 9 gives 607.
                lp.height = view.getWidth() * h / w;
                view.setLayoutParams(lp);
            }
        });
    }

    /**
     * 按屏幕宽度比例设置控件高度 需指定平分控件的数量
     *
     * @param w                 宽
     * @param h                 高
     * @param mWidthNoContainDp 宽度中不包含的部分
     * @param num               平分控件的数量
     */
    public static void setScreenRatioHeight(Context context, View view, int w, int h, int mWidthNoContainDp,
                                            int num) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Each of num equal columns gets screenWidth / num minus the excluded dp width in px; e.g.
        // screen 1080, num 2 and 10 dp at density 3 give (540 - 30) * h / w.
        lp.height = (MyApplication.screenWidth / num - dpToPx(context, mWidthNoContainDp)) * h / w;
        view.setLayoutParams(lp);
    }
}
