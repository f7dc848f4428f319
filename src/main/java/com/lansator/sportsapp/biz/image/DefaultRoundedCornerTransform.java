/*
 * Glide bitmap transformation that clips an image to a rounded rectangle, with 4dp corners unless
 * another dp value is given. The constructor turns the radius into pixels, transform hands each
 * bitmap to roundCorners, and getId folds the rounded pixel radius into the cache key.
 */
package com.lansator.sportsapp.biz.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.DisplayMetrics;

/**
 * 圆角转换
 */
public class DefaultRoundedCornerTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    private static float radius;

    public DefaultRoundedCornerTransform(Context context) {
        this(context, 4);
    }

    /**
     * @param dp 圆角半径的dp值
     */
    public DefaultRoundedCornerTransform(Context context, int dp) {
        super(context);
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Uses the system display density rather than the passed context, so at density 3.0 the
        // default 4dp becomes 12px.
        radius = dm.density * dp;
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        return roundCorners(pool, bitmap);
    }

    @Override
    public String getId() {
        // Radii that round to the same pixel count share one id; for example, 12.0 and 12.4 both
        // give a suffix of 12.
        return DefaultRoundedCornerTransform.class.getName() + Math.round(radius);
    }

    /**
     * 对图片进行圆角处理
     *
     * @param pool   BitmapPool
     * @param source 需要处理的图片
     * @return 处理后的圆角图片
     */
    private static Bitmap roundCorners(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // Reuses a same-size ARGB_8888 bitmap from Glide's pool when one is free and allocates a
        // new one otherwise; the output keeps the source size, not outWidth and outHeight.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

}
