/*
 * Draws a row or column of filled five-pointed stars straight onto the canvas. The constructors
 * read orientation, colour, radius and spacing from XML once and build the paint. onMeasure sizes
 * the view from those values and starCount, and onDraw paints one star per count, each centred in
 * its own 2*radius cell with space pixels between cells. setStarCount changes the count and asks
 * for a new layout so the measured size follows.
 */
package com.lansator.bst.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.lansator.bstapplib.R;

public class StarView extends View {

    /**
     * Values matched against the star_view_orientation attribute; any other value falls through
     * both switches, so stars are drawn at the origin and the wanted size is 0.
     */
    public static final int ORIENTATION_HORIZONTAL = 1;
    private static final int ORIENTATION_VERTICAL = 2;

    private Paint paint;
    private int radius, space;
    private int orientation;
    private int color;
    private int starCount = 5;


    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray array = null;
        try {
            // Defaults are horizontal, red, radius 10 px and space 3 px when an attribute is
            // absent; the array is recycled in finally even if a read throws.
            array = context.obtainStyledAttributes(attrs, R.styleable.StarView);
            orientation = array.getInt(R.styleable.StarView_star_view_orientation, ORIENTATION_HORIZONTAL);
            color = array.getColor(R.styleable.StarView_star_view_color, Color.RED);
            radius = array.getDimensionPixelOffset(R.styleable.StarView_star_view_radius, 10);
            space = array.getDimensionPixelOffset(R.styleable.StarView_star_view_space, 3);
        } finally {
            if (array != null) {
                array.recycle();
            }
        }
        // The paint takes the colour once here; the color field is not read again when drawing.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    /**
     * Helpers taking whole degrees, used for the vertex angles and the inner radius.
     */
    float sinDegrees(int degrees) {
        return ((float) Math.sin(Math.toRadians(degrees)));
    }

    float cosDegrees(int degrees) {
        return ((float) Math.cos(Math.toRadians(degrees)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < starCount; i++) {
            drawStar(canvas, i);
        }
    }

    private void drawStar(Canvas canvas, int i) {
        // Restoring to this count undoes the translate and rotate, so each star starts from the
        // view's own origin rather than from the previous star's.
        int saveCount = canvas.save();
        float startX = 0, startY = 0;
        switch (orientation) {
            case ORIENTATION_HORIZONTAL:
                // Centre of star i: with radius 10 and space 3, i = 0, 1, 2 give 10, 33 and 56.
                startX = (1 + i * 2) * radius + i * space;
                startY = radius;
                break;
            case ORIENTATION_VERTICAL:
                startX = radius;
                startY = (1 + i * 2) * radius + i * space;
                break;
        }
        float largeR = radius;
        // Inner vertex radius for a regular star: with radius 10, 10 * sin 18° / sin 126° ≈ 10 *
        // 0.309 / 0.809 ≈ 3.82.
        float smallR = largeR * sinDegrees(18) / sinDegrees(126);

        canvas.translate(startX, startY);
        // Outer points sit at 0, 72, ... 288 degrees; turning by -18 moves the 288° point to 270°,
        // which with y pointing down aims it straight up.
        canvas.rotate(-18f);
        canvas.drawPath(createStarPath(largeR, smallR), paint);
        canvas.restoreToCount(saveCount);
    }

    private Path createStarPath(float largeR, float smallR) {
        Path path = new Path();
        // The path alternates outer (largeR) and inner (smallR) vertices every 36 degrees, ten in
        // all, and close() joins the last inner point back to the first outer one.
        path.moveTo(cosDegrees(0) * largeR, sinDegrees(0) * largeR);
        path.moveTo(cosDegrees(0) * largeR, sinDegrees(0) * largeR);
        path.lineTo(cosDegrees(36) * smallR, sinDegrees(36) * smallR);

        path.lineTo(cosDegrees(72) * largeR, sinDegrees(72) * largeR);
        path.lineTo(cosDegrees(108) * smallR, sinDegrees(108) * smallR);

        path.lineTo(cosDegrees(144) * largeR, sinDegrees(144) * largeR);
        path.lineTo(cosDegrees(180) * smallR, sinDegrees(180) * smallR);

        path.lineTo(cosDegrees(216) * largeR, sinDegrees(216) * largeR);
        path.lineTo(cosDegrees(252) * smallR, sinDegrees(252) * smallR);

        path.lineTo(cosDegrees(288) * largeR, sinDegrees(288) * largeR);
        path.lineTo(cosDegrees(324) * smallR, sinDegrees(324) * smallR);
        path.close();
        return path;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;
        switch (orientation) {
            case ORIENTATION_HORIZONTAL:
                // Cells plus gaps: 5 stars, radius 10 and space 3 give 2*10*5 + 4*3 = 112, the
                // right edge of the last star centred at 102.
                width = 2 * radius * starCount + (starCount - 1) * space;
                height = 2 * radius;
                break;
            case ORIENTATION_VERTICAL:
                width = 2 * radius;
                height = 2 * radius * starCount + (starCount - 1) * space;
                break;
        }
        // resolveSize keeps this wanted size unless the parent's spec is exact or caps it lower.
        width = View.resolveSize(width, widthMeasureSpec);
        height = View.resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Only a layout is requested; the new count is used by the next measure and draw.
     */
    public void setStarCount(int starCount) {
        this.starCount = starCount;
        requestLayout();
    }
}
