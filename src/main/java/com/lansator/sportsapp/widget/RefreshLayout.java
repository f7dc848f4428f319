/*
 * Extends SwipeRefreshLayout so that, when enabled, a drag that is mainly horizontal is never
 * intercepted and stays with the child view. onInterceptTouchEvent remembers the down point and
 * decides on the first move past the touch slop. It keeps that decision until the gesture ends.
 * setOnChildScrollUpCallback adapts this class's callback type to the one the superclass expects.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 下拉刷新布局（SwipeRefreshLayout）。
 * 可让横向滑动交给子 View（如横滑的列表、ViewPager），由回调判断内容能否继续上滑。
 */
public class RefreshLayout extends SwipeRefreshLayout {

    /**
     * Adds nothing to the superclass listener.
     */
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    public interface OnChildScrollUpCallback {
        boolean canChildScrollUp(RefreshLayout parent, View child);
    }

    /**
     * Distance in pixels a finger must move before a drag can count as horizontal.
     */
    private final int touchSlop;
    private boolean interceptHorizontalScroll;
    private float downX;
    private float downY;
    private boolean horizontalDrag;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** true 时横向的拖动不拦截，留给子 View */
    public void setInterceptHorizontalScroll(boolean interceptHorizontalScroll) {
        this.interceptHorizontalScroll = interceptHorizontalScroll;
    }

    public void setOnChildScrollUpCallback(final OnChildScrollUpCallback callback) {
        // Passing null clears the superclass callback.
        super.setOnChildScrollUpCallback(callback == null ? null : new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                return callback.canChildScrollUp(RefreshLayout.this, child);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptHorizontalScroll) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    horizontalDrag = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Once a gesture is judged horizontal, the rest of it is left to the child.
                    if (horizontalDrag) return false;
                    float dx = Math.abs(ev.getX() - downX);
                    // A drag is horizontal only when its x movement exceeds both the slop and its
                    // y movement. Example: slop 16, dx 30 and dy 10 count as horizontal; dx 30 and
                    // dy 40 do not.
                    if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                        horizontalDrag = true;
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    horizontalDrag = false;
                    break;
            }
        }
        // Downs, vertical moves, ups, cancels and all events while the flag is off go through the
        // superclass's own interception.
        return super.onInterceptTouchEvent(ev);
    }
}
