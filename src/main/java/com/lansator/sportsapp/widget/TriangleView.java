/*
 * Fills a triangle that spans the view's bounds and points left, up, right or down. Colour and
 * direction come from XML attributes and can be changed later through setters that redraw. The
 * path is rebuilt from the current width and height on each draw.
 */
package com.lansator.sportsapp.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.util.AttributeSet;
import android.view.View;

import com.lansator.bstapplib.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TriangleView extends View{

    /**
     * Values for the tl_direction attribute and setDirection; any other value draws nothing
     * because onDraw's switch leaves the path empty.
     */
    public static final int DIRECTION_LEFT = 0x01;
    public static final int DIRECTION_UP = 0x02;
    public static final int DIRECTION_RIGHT = 0x03;
    public static final int DIRECTION_DOWN = 0x04;

    @Retention(RetentionPolicy.SOURCE)
    private @interface Direction {}


    /**
     * The paint and the path are fields reused across draws, so onDraw does not allocate them.
     */
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int color;
    private int direction;
    Path path = new Path();


    public TriangleView(Context context) {
        super(context);
        initAttributes(context,null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context,attrs);
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context,attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TriangleView);
        try {
            // The default is a platform colour resource. The attribute holds a colour value,
            // whereas the setters take resource ids.
            color = attributes.getColor(R.styleable.TriangleView_tl_color,getResources().getColor(android.R.color.secondary_text_dark));
            direction = attributes.getInt(R.styleable.TriangleView_tl_direction,DIRECTION_LEFT);
        } finally {
            attributes.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();

        path.setFillType(Path.FillType.EVEN_ODD);
        paint.setColor(color);

        // The reused path must be cleared, or triangles from earlier draws and earlier sizes would
        // stay in it.
        path.reset();


        switch (direction) {
            case DIRECTION_LEFT: {
                // The apex is at the middle of the left edge and the base runs along the right
                // edge; h / 2 is integer division, so a 25 px tall view puts the apex at y 12.
                path.moveTo(0, h / 2);
                path.lineTo(w, 0);
                path.lineTo(w, h);

                break;
            }
            case DIRECTION_UP: {
                path.moveTo(0, h);
                path.lineTo(w / 2, 0);
                path.lineTo(w, h);
                break;
            }
            case DIRECTION_RIGHT: {
                path.moveTo(0, 0);
                path.lineTo(w, h / 2);
                path.lineTo(0, h);
                break;
            }
            case DIRECTION_DOWN: {
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w / 2, h);
                break;
            }
        }
        canvas.drawPath(path,paint);
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through the view's
     * resources.
     */
    public void setColor(@ColorRes int color) {
        this.color=getResources().getColor(color);
        invalidate();
    }
    public void setDirection(int direction) {
        this.direction = direction;
        invalidate();
    }
    /**
     * Both values are set before a single invalidate, so one redraw shows the whole change.
     */
    public void setDirectionAndColor(int direction,@ColorRes int color) {
        this.direction = direction;
        this.color = getResources().getColor(color);
        invalidate();
    }
}
