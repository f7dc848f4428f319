/*
 * Grid without dragging that measures with an AT_MOST spec of Integer.MAX_VALUE >> 2, so it takes
 * the full height of all its rows instead of scrolling them itself.
 */
package com.lansator.sportsapp.widget.DragGridViewBak;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 非拖动gridview
 */
public class OtherGridView extends GridView {
    public OtherGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 系统初始化、测量时调用此方法
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
