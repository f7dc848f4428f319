/*
 * Makes solid rounded-rectangle backgrounds from a color resource and a radius in dp. The shared
 * instance holds no state.
 */
package com.lansator.sportsapp.widget.shape;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;

/**
 * 生成圆角纯色背景
 */
public class ShapeDrawableFactory {

    private static final ShapeDrawableFactory instance = new ShapeDrawableFactory();

    public static ShapeDrawableFactory getInstance() {
        return instance;
    }

    /** radiusDp 为圆角（dp），colorRes 为颜色资源 */
    public Drawable createRoundDrawable(Context context, float radiusDp, int colorRes) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(context, colorRes));
        // The radius is converted from dp to pixels by screen density; for example, 4 dp at
        // density 3 gives 12 px.
        drawable.setCornerRadius(radiusDp * context.getResources().getDisplayMetrics().density);
        return drawable;
    }
}
