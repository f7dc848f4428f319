/*
 * Tints an ImageView's drawable to a color resource with SRC_IN, which keeps the image's alpha
 * shape and replaces its colors, so an icon of any color becomes a flat shape in that color.
 */
package com.lansator.bst.util;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

public class ColorFilterUtil {


    /**
     * 给图片设置tint
     */
    public static void setTintColor(ImageView imageView,@ColorRes int colorId){
        if(imageView == null || imageView.getContext() == null){
            return;
        }

        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(
                ContextCompat.getColor(imageView.getContext(), colorId), PorterDuff.Mode.SRC_IN);

        imageView.setColorFilter(colorFilter);
    }
}
