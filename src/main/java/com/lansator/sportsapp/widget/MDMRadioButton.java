/*
 * Radio button that reads one extra dimension from its styleable attributes and uses it when it
 * has a left compound drawable, shifting its drawing so the drawable and the text sit centred as
 * one block. The stored value is subtracted from the measured text width during that centring, and
 * it can be read or replaced through the getter and setter.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.lansator.bstapplib.R;

public class MDMRadioButton extends RadioButton {
    private float textSize;

    public MDMRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public MDMRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MDMRadioButton);
        // A missing attribute gives 0, which leaves the measured text width unchanged in onDraw.
        textSize = typedArray.getDimension(R.styleable.MDMRadioButton_text_size, 0);
        typedArray.recycle();
    }

    public float getTextSize() {
        return textSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 重新绘制背景文字居中
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                float textWidth;
                String text = getText().toString();
                Paint localPaint = getPaint();
                // Example: view width 300, measured text 100, textSize 10, drawable 40, padding 8
                // gives body 90 + 40 + 8 = 138 and a shift of (300 - 138) / 2 = 81 pixels to the
                // right.
                textWidth = localPaint.measureText(text) - textSize;
                int drawablePadding = getCompoundDrawablePadding();
                float bodyWidth = textWidth + drawableLeft.getIntrinsicWidth()
                        + drawablePadding;
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        // The translation comes before super.onDraw, so it moves everything the button draws,
        // including the drawable and the text.
        super.onDraw(canvas);
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
