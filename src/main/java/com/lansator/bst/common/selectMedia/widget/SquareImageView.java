/*
 * Image view that always measures square. It lets normal measurement run, then sets the height to
 * the measured width, so the height spec from the layout is ignored.
 */
package com.lansator.bst.common.selectMedia.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();  //获取测量宽度
        // A measured width of 120px gives a 120 × 120 view.
        setMeasuredDimension(width, width);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
