/*
 * Draws a horizontal bar split into three coloured segments laid end to end, each as wide as its
 * value's share of maxValue. Colours come from XML attributes. The values start at 30, 40 and 30
 * of 100 and are replaced together by setValues, which redraws.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lansator.bstapplib.R;

public class ThreeProgress extends View {
    private float firstValue = 30;
    private float secondValue = 40;
    private float thirdValue = 30;
    private float maxValue = 100;
    private Paint paint = new Paint();
    private int firstColor;
    private int secondColor;
    private int thirdColor;

    public ThreeProgress(Context context) {
        this(context, null);
    }

    public ThreeProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray mTypedArray = null;
        try {
            mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.ThreeProgress);
            // The fallbacks are fixed opaque ARGB colours, used when an attribute is absent.
            firstColor = mTypedArray.getColor(R.styleable.ThreeProgress_tp_first_color, 0xFFFF0000);
            secondColor= mTypedArray.getColor(R.styleable.ThreeProgress_tp_second_color, 0xFFFFFF00);
            thirdColor= mTypedArray.getColor(R.styleable.ThreeProgress_tp_third_color, 0xFF00FF00);
        }finally {
            if(mTypedArray != null)
            mTypedArray.recycle();
        }
        paint.setAntiAlias(true);
    }

    public void setValues(float max, float first, float second, float third) {
        this.maxValue = max;
        this.firstValue = first;
        this.secondValue = second;
        this.thirdValue = third;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // One unit of value in pixels: a 300 px wide view with max 100 gives 3, so the defaults
        // paint 0-90, 90-210 and 210-300. Values summing to less than max leave the right end
        // unpainted, and values summing to more run past the edge.
        float oneW = width / this.maxValue;
        float fl_firstWidth = firstValue * oneW;
        paint.setColor(firstColor);
        canvas.drawRect(0,0,fl_firstWidth,height,paint);

        // Each segment starts where the previous one ended, so every right edge is a running sum
        // of the widths.
        float fl_secondWidth = secondValue * oneW + fl_firstWidth;
        paint.setColor(secondColor);
        canvas.drawRect(fl_firstWidth,0,fl_secondWidth,height,paint);

        paint.setColor(thirdColor);
        canvas.drawRect(fl_secondWidth,0,thirdValue * oneW +fl_secondWidth,height,paint);

    }
}
