/*
 * Makes a WebView a nested-scrolling child, so a parent such as a collapsing layout can take part
 * of each vertical drag. onTouchEvent works on a copy of every event. It offers each move to the
 * parent before and after the WebView scrolls, and shifts the copy's coordinates by however far
 * the view itself moved in the window. The nested-scrolling methods all delegate to one
 * NestedScrollingChildHelper, which tracks the parent from startNestedScroll on down to
 * stopNestedScroll on up or cancel. windowOffset and consumedScroll are reused across events.
 */
package com.lansator.bst.widget.webview;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.lansator.sportsapp.core.LogUtil;

public class NestedWebView extends WebView implements NestedScrollingChild {
    /**
     * Y of the previous touch, corrected for window shifts, so each move's delta is measured
     * against where the finger was relative to the content.
     */
    private int lastY;
    /**
     * Running sum of window shifts during the current gesture, reset on ACTION_DOWN; it is added
     * to every event copy so the WebView sees a steady gesture even though the view moved under
     * the finger.
     */
    private int totalScrollOffset;
    private NestedScrollingChildHelper childHelper;
    private static final String TAG = "NestedWebView";

    public NestedWebView(Context context) {
        this(context, null);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper must exist before setNestedScrollingEnabled runs, because that method and all
        // the nested-scrolling overrides call into it.
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    private final int[] windowOffset = new int[2];
    private final int[] consumedScroll = new int[2];

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean returnValue = false;

        // Works on a copy so the offsets applied below never change the caller's event.
        MotionEvent event2 = MotionEvent.obtain(event);
        final int action = MotionEventCompat.getActionMasked(event2);
        if (action == MotionEvent.ACTION_DOWN) {
            totalScrollOffset = 0;
        }
        // Raw y is read before the offset is applied, so dy compares finger positions as the view
        // sees them now.
        int y = (int) event2.getY();
        event2.offsetLocation(0, totalScrollOffset);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                returnValue = super.onTouchEvent(event2);
                lastY = y;
                if (!ViewCompat.canScrollVertically(this, 1) && getScrollY() > 0) {

                } else {
                    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive dy means the finger moved up; for example, lastY 500 and y 480 give dy
                // 20, a scroll toward later content.
                int dy = lastY - y;
                LogUtil.logMessage(TAG, "ACTION_MOVE");
                // If the parent consumed the move first, it may have shifted this view.
                // Subtracting windowOffset[1] keeps lastY in the new frame. Returning true skips
                // the WebView's own scroll for this event.
                if (dispatchNestedPreScroll(0, dy, consumedScroll, windowOffset)) {
                    lastY = y - windowOffset[1];


                    event2.offsetLocation(0, -windowOffset[1]);

                    totalScrollOffset += windowOffset[1];
                    LogUtil.logMessage(TAG, "dispatchNestedPreScroll");
                    return true;
                }
                int oldScrollY = getScrollY();
                returnValue = super.onTouchEvent(event2);
                LogUtil.logMessage(TAG, "super.onTouchEvent(event)");
                int scrolledDeltaY = getScrollY() - oldScrollY;
                // Reports what the WebView actually scrolled and passes the rest on; for example,
                // dy 30 with scrolledDeltaY 10 hands 20 unconsumed pixels to the parent.
                if (dispatchNestedScroll(0, scrolledDeltaY, 0, dy - scrolledDeltaY, windowOffset)) {
                    event2.offsetLocation(0, windowOffset[1]);

                    totalScrollOffset = totalScrollOffset + windowOffset[1];
                    lastY -= windowOffset[1];
                    LogUtil.logMessage(TAG, "dispatchNestedScroll");
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                returnValue = super.onTouchEvent(event2);
                // Ends the nested scroll so the parent is released before the next gesture.
                stopNestedScroll();
                break;
            default:
                returnValue = super.onTouchEvent(event2);
                break;
        }
        return returnValue;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }


}
