/*
 * Converts between dp, sp and pixels and reports screen, status bar and action bar sizes, all from
 * a Context's display metrics or theme. It also measures views that have not been laid out, sizing
 * them by their content, and loads a local image file into an ImageView through Glide. Every
 * method is static and keeps no state.
 */
package com.lansator.sportsapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 尺寸换算与屏幕、状态栏等尺寸
 */
public class ViewSizeUtil {

    public static float dipToPx(Context context, float dip) {
        // Multiplies by density and does not round; at density 2.0, 10 dp becomes 20.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    public static float dp2px(Context context, float dp) {
        return dipToPx(context, dp);
    }

    public static int pxToDip(Context context, float px) {
        // Divides by density and rounds to the nearest int; at density 3, 100 px gives 33 dp
        // (33.33 rounded).
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /** 应用可用区域的宽（不含系统装饰） */
    public static int getAppScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Reads the resource metrics, unlike getScreenHeight, which reads the display's real metrics.
     */
    public static int getAppScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 屏幕物理分辨率的宽 */
    public static int getScreenWidth(Context context) {
        return realMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return realMetrics(context).heightPixels;
    }

    private static DisplayMetrics realMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a WindowManager it falls back to the resource metrics, the same values
        // getAppScreenWidth and getAppScreenHeight return.
        if (wm == null) return context.getResources().getDisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name; getIdentifier returns 0
        // when it is not found, and then the height reported is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getActionBarHeight(Activity activity) {
        TypedValue value = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            // Converts the theme's actionBarSize value to pixels; the result is 0 when the theme
            // does not resolve that attribute.
            return TypedValue.complexToDimensionPixelSize(value.data, activity.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /** 主题中的可点击背景（selectableItemBackground） */
    public static Drawable getSelectableBackground(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        Drawable drawable = a.getDrawable(0);
        // The TypedArray is recycled right after reading; the returned drawable is null if the
        // theme lacks the attribute.
        a.recycle();
        return drawable;
    }

    /** 未布局的 View 按内容测得的高 */
    public static int getViewHeight(View view) {
        return measureViewSize(view)[1];
    }

    /** 按内容测量，返回 {宽, 高} */
    public static int[] measureViewSize(View view) {
        // UNSPECIFIED with size 0 lets the view take whatever its content wants in both
        // directions, so the result can differ from the size it gets once laid out in a real
        // parent.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    /** 显示本地图片文件 */
    public static void loadImage(ImageView imageView, String path) {
        // path must be non-null because new File(null) throws; Glide ties the load to the
        // ImageView's context.
        Glide.with(imageView.getContext()).load(new File(path)).into(imageView);
    }
}
