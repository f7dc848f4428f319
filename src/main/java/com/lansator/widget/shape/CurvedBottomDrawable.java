/*
 * A Drawable that fills a rectangle from the top down to a baseline and adds a quadratic curve
 * that sags below it. The fill is either a solid color or a horizontal gradient. None of the
 * setters invalidate the drawable, so callers must trigger a redraw, and gradient colors take
 * effect only when the bounds next change.
 */
package com.lansator.widget.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class CurvedBottomDrawable extends Drawable {

    /**
     * Depth in pixels of the curve's control point below the baseline.
     */
    private int curveHeight = 0;
    private int color = Color.RED;

    private int paddingTop = 0 ;
    private int paddingBottom = 0 ;

    private Bitmap bitmap;

    private Context context;
    private Paint paint;
    private Path path;

    private int startColor;
    private int endColor;

    public CurvedBottomDrawable(Context context){

        this.context = context;

        path = new Path();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setCurveHeight(int curveHeight) {
        this.curveHeight = curveHeight;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(this.color);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        path.reset();
        path.moveTo(0, 0);

        Rect rect = getBounds();
        // Example: height 300, curveHeight 40 and paddingBottom 10 give a baseline at 250 and a
        // control point at 290. The curve's lowest point, halfway between the baseline and the
        // control point, is at 270.
        int bottom = rect.height() - curveHeight - paddingBottom;

        path.addRect(0, 0, rect.width(), bottom, Path.Direction.CCW);
        path.moveTo(0, bottom);
        // The curve contour is left open; filling closes it along the baseline, which fills the
        // area between the baseline and the curve.
        path.quadTo((rect.width() / 2), bottom + curveHeight, rect.width(), bottom) ;

        canvas.drawPath(path,paint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // If either color is 0, the gradient is skipped and the solid paint color stays in use.
        if(startColor == 0 || endColor == 0)
            return ;

        Rect rect = bounds ;

        // Runs left to right across the full width and clamps at the ends. The shader replaces the
        // paint's solid color.
        LinearGradient linearGradient = new LinearGradient(0,0,rect.width(),0,
                startColor,endColor,
                Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
    }

    @Override
    public void setAlpha(int i) {
        paint.setAlpha(i);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    /**
     * 设置渐变色
     */
    public void setGradientColors(int startColor,int endColor) {
      // These colors are only stored; the shader is built in onBoundsChange, so colors set after
      // the bounds are assigned appear only after the bounds change again.
      this.startColor = startColor ;
      this.endColor = endColor ;
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the area below the curve is left unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
