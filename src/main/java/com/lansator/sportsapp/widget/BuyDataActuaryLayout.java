/*
 * A frame layout holding one image view that fills its width and loads an image by URL through
 * Glide; click handling is left to listeners set on the layout itself.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 精算数据的购买入口：显示一张宣传图，点击由调用方处理
 */
public class BuyDataActuaryLayout extends FrameLayout {

    private final ImageView imageView;

    public BuyDataActuaryLayout(Context context) {
        this(context, null);
    }

    public BuyDataActuaryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        // Adjusted bounds with a WRAP_CONTENT height let the view's height follow the image's
        // aspect ratio, and FIT_XY then fills that box.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setImageUrl(String url) {
        Glide.with(getContext()).load(url).into(imageView);
    }
}
