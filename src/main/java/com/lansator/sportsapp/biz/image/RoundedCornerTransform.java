/*
 * Glide bitmap transformation that draws each image into a same-size bitmap with its corners
 * rounded by a radius given in dp. The constructor converts dp to pixels once and transform
 * delegates to roundCorners. getId keys Glide's cache on the rounded pixel radius, so results with
 * different rounding are not mixed up.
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
public class RoundedCornerTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    private float radius = 0f;
    /**
     * @param dp 圆角半径的dp值
     */
    public RoundedCornerTransform(Context context, int dp) {
        super(context);
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Pixels come from the system display density, so 6dp at density 2.0 gives a radius of 12.
        radius = dm.density * dp;
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCorners(pool, toTransform);
    }

    /**
     * 对图片进行圆角处理
     * @param pool BitmapPool
     * @param source 需要处理的图片
     * @return 处理后的圆角图片
     */
    private Bitmap roundCorners(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        Bitmap result = pool.get(source.getWidth(), source.getHeight(),
                Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                    Bitmap.Config.ARGB_8888);
        }
        // 进行圆角处理;
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP extends edge pixels past the bounds, but the drawn rectangle matches the source
        // exactly, so only source pixels show inside the rounded shape.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }


    @Override
    public String getId() {
        return RoundedCornerTransform.class.getName() + Math.round(radius);
    }
}
