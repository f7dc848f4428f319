/*
 * ListView that always measures its height as AT_MOST a very large value, so it reports the full
 * height of all its rows inside a scrolling parent.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView{
    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift right by 2 keeps the size clear of the two mode bits at the top of a
        // MeasureSpec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec( Integer.MAX_VALUE>>2,MeasureSpec.AT_MOST));
    }

}
