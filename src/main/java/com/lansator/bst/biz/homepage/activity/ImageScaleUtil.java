/*
 * Sizes and places activity images from fixed design-pixel dimensions. The background's design
 * width and the screen width give a scale factor, and every later size and margin is multiplied by
 * it, so the whole item grows or shrinks uniformly.
 */
package com.lansator.bst.biz.homepage.activity;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.bst.model.home.activity.NewYearActInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.utils.DensityUtil;

public class ImageScaleUtil {

    /**
     * Passes zero offsets, so any left or top margin the view had is reset to zero.
     */
    public static void setScaledImage(ImageView imageView, String url, float scale, int width, int height) {
        setScaledImageWithMargins(imageView, url, scale, width, height, 0, 0);
    }

    public static void setScaledImageWithMargins(ImageView imageView, String url, float scale, int width, int height, int left , int top) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        // Adding 0.5 before the int cast rounds to nearest for positive values: 97 at scale 1.44
        // is 139.68 and becomes 140.
        layoutParams.width = (int) (width * scale + 0.5f);
        layoutParams.height = (int) (height * scale + 0.5f);
        layoutParams.leftMargin = (int) (left * scale + 0.5f);
        layoutParams.topMargin = (int) (top * scale + 0.5f);
        imageView.setLayoutParams(layoutParams);

        ImageLoader.displayTransformed(url, imageView, 0, layoutParams.width ,layoutParams.height);
    }

    /**
     * 缩放（撑满屏宽）,设置bg
     * @param imageView 目标图
     * @param item      设置内容
     *
     * @return             缩放倍率
     */
    public static float scaleAndSetBg(ImageView imageView,NewYearActInfo.BgItem item){
        float scale = calcScale(item.getPxWidth(), DensityUtil.getScreenWidth(imageView.getContext()));
        setScaledImage(imageView, item.getBg(), scale, item.getPxWidth(), item.getPxHeight());
        return scale;
    }

    public static float calcScale(int baseWidth , int width){
        // Screen width over design width, for example 1080 / 750 = 1.44; a zero base width gives
        // Infinity through float division.
        return  width / (float)(baseWidth);
    }
}
