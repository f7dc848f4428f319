/*
 * Vertical scroll view that leaves a gesture to its children once the finger has travelled further
 * sideways than up or down. Movement since ACTION_DOWN is summed as absolute distance on each
 * axis, and the sums are compared on every move.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 *
 * 横向滑动距离大于纵向时不拦截事件的ScrollView
 *
 */

public class ScrollViewExtend extends ScrollView {

    private float lastX;
    private float lastY;
    private float totalDx;
    private float totalDy;

    public ScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        float x = ev.getX();
        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // The totals restart with each new gesture so an earlier swipe cannot bias this
                // one.
                totalDy = 0;
                totalDx = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = x - lastX;
                float dy = y - lastY;
                totalDx += Math.abs(dx);
                totalDy += Math.abs(dy);
                lastX = x;
                lastY = y;
                // The totals decide, not a single step. Moves of (5, 3) then (1, 6) give 5 > 3 and
                // then 6 < 9, so the second move falls through to the ScrollView's own check.
                if (totalDx > totalDy) {
                    // 如果x轴的偏移明显大于Y轴，则子控件获得该事件，自己不拦截
                    return false;
                }
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
