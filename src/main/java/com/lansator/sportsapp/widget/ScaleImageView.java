/*
 * Image view that sets its own height from its width times a ratio attribute. The ratio is read
 * once at construction and applied the first time the view is sized with a nonzero width.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lansator.bstapplib.R;

/**
 * 可以按宽度按比例缩放的ImageView
 *
 */
public class ScaleImageView extends ImageView {

    private float ratio;
    private int fixedWidth;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs,
                    R.styleable.ScaleImageView);

            // Reads -1 when the attribute is absent.
            ratio = a.getFloat(R.styleable.ScaleImageView_ratio, -1);
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // fixedWidth stays 0 until a nonzero width arrives, and after that later size changes
        // leave the height alone. For example, a width of 1080 with ratio 0.5 sets the layout
        // height to 540.
        if (fixedWidth == 0) {
            fixedWidth = w;
            getLayoutParams().height = (int) (fixedWidth * ratio);
        }

    }
}
