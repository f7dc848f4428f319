/*
 * Solid-colour GradientDrawable with one pixel corner radius on all four corners, set at
 * construction.
 */
package com.lansator.sportsapp.widget.drawable;

import android.graphics.drawable.GradientDrawable;

/**
 * 纯色圆角背景
 */
public class RoundedColorDrawable extends GradientDrawable {

    public RoundedColorDrawable(float radius, int color) {
        setColor(color);
        setCornerRadius(radius);
    }
}
