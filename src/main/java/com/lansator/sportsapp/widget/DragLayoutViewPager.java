/*
 * Two-panel layout in which the second child slides horizontally over the first, driven by
 * ViewDragHelper. The second child's offset, currentOffset, runs from 0 (closed) to maxOffset,
 * which is three quarters of the width. Dragging the first child, or an edge drag, moves it, and a
 * release or open()/close() settles it with an animation advanced in computeScroll. Each offset
 * change fades and slides the first child in proportion, reports the fraction to the listener, and
 * recomputes the Open, Close or Draging status, which also decides which swipe direction may start
 * a drag.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nineoldandroids.view.ViewHelper;

public class DragLayoutViewPager extends FrameLayout {
    public DragLayoutViewPager(Context context) {
        this(context, null);
    }

    public DragLayoutViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayoutViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private DragStatus status = DragStatus.Close;
    private boolean dragEnabled = true;

    /**
     * GestureDetector passes distanceX as previous minus current x, so a negative value means the
     * finger moves right. A mostly horizontal rightward scroll qualifies only when the panel is
     * closed, and a leftward one only when it is open; both need dragging enabled.
     */
    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if ((Math.abs(distanceX) > Math.abs(distanceY))
                    && distanceX < 0) {
                return dragEnabled && status == DragStatus.Close;
            }
            return Math.abs(distanceX) > Math.abs(distanceY)
                    && distanceX > 0
                    && dragEnabled && status == DragStatus.Open;
        }
    };

    ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            // An edge drag grabs the sliding second child directly.
            dragHelper.captureChildView(backView, pointerId);
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Direct touches capture only the first child; its movement is turned into an offset
            // of the second child in onViewPositionChanged.
            boolean frontCaptured = child == frontView;
            return frontCaptured;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return maxOffset;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Limits the captured view so the resulting offset stays between 0 and maxOffset.
            if (currentOffset + dx < 0) {
                return 0;
            } else if (currentOffset + dx > maxOffset) {
                return maxOffset;
            }
            return left;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Any rightward fling opens the panel. With no horizontal velocity it opens when past
            // half, e.g. offset 500 with maxOffset 810 opens; leftward velocity closes it.
            if (xvel > 0) {
                open();
            } else if (xvel == 0 && currentOffset > 0.5f * maxOffset) {
                open();
            } else {
                close();
            }
        }

        @Override
        public void onEdgeTouched(int edgeFlags, int pointerId) {
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            super.onViewCaptured(capturedChild, activePointerId);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // The second child's left edge is the offset itself; for the first child only the
            // change is added, then the offset is clamped. The relayout puts the first child back
            // at 0 and the second at the new offset, so dragging the first child moves the second.
            if (changedView == backView) {
                currentOffset = left;
            } else {
                currentOffset += dx;
            }
            if (currentOffset < 0) {
                currentOffset = 0;
            } else if (currentOffset > maxOffset) {
                currentOffset = maxOffset;
            }
            if (changedView == frontView) {
                layoutViews();
            }
            onDragOffset(currentOffset);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
        }
    };

    private ViewDragHelper dragHelper = ViewDragHelper.create(this, dragCallback);
    private GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getContext(), gestureListener);
    private View frontView;
    private View backView;
    private OnLayoutDragListener dragListener;

    private int width;
    private int height;
    private int currentOffset;
    private int maxOffset;

    @Override
    public void computeScroll() {
        // Advances the settle started by smoothSlideViewTo one frame at a time until it finishes.
        if (dragHelper.continueSettling(true))
            ViewCompat.postInvalidateOnAnimation(this);
    }

    public DragStatus getStatus() {
        return status;
    }

    @Override
    protected void onFinishInflate() {
        // Requires at least two ViewGroup children: the first stays still and the second slides;
        // onLayout places only these two.
        if (getChildCount() < 2)
            throw new IllegalStateException("You need two childrens in your content");
        if (!(getChildAt(0) instanceof ViewGroup)
                || !(getChildAt(1) instanceof ViewGroup))
            throw new IllegalArgumentException("Your childrens must be an instance of ViewGroup");
        frontView = getChildAt(0);
        backView = getChildAt(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The non-short-circuit & lets both the detector and the helper see every event, which
        // keeps their state current; intercepting needs both to agree.
        boolean scroll = gestureDetector.onTouchEvent(ev);
        boolean drag = dragHelper.shouldInterceptTouchEvent(ev);
        return scroll & drag;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the size stored in onSizeChanged rather than the given bounds.
        backView.layout(currentOffset, 0, currentOffset + width, height);
        frontView.layout(0, 0, width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        // E.g. a width of 1080 gives a maxOffset of 810.
        maxOffset = (int) (width * 0.75f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every event; exceptions thrown by the helper are discarded.
        try {
            dragHelper.processTouchEvent(event);
        } catch (Exception e) {
        }
        return true;
    }

    public void setDrag(boolean enabled) {
        dragEnabled = enabled;
        if (enabled) {
            // Enabling drag stops any drag or settle in progress.
            dragHelper.abort();
        }
    }

    public void setOnLayoutDragingListener(OnLayoutDragListener l) {
        dragListener = l;
    }

    public void setStatus(DragStatus status) {
        this.status = status;
    }

    /**
     * Offsets strictly between 0 and maxOffset count as Draging.
     */
    private DragStatus resolveStatus(int currentOffset) {
        if (currentOffset == 0) {
            status = DragStatus.Close;
        } else if (currentOffset == maxOffset) {
            status = DragStatus.Open;
        } else {
            status = DragStatus.Draging;
        }
        return status;
    }

    private void layoutViews() {
        backView.layout(currentOffset, 0, currentOffset + width, height);
        frontView.layout(0, 0, width, height);
    }

    protected void onDragOffset(int currentOffset) {
        // Fraction of the way open: offset 405 of 810 gives 0.5, which places the first child at
        // -width/4 with alpha 0.5.
        float percent = (float) currentOffset / maxOffset;
        applyDragProgress(percent);
        if (dragListener != null)
            dragListener.onDrag(percent);
        DragStatus oldStatus = status;
        resolveStatus(currentOffset);
        // onOpen and onClose fire here only when leaving Draging, so open(false) and close(false)
        // report a direct jump between Close and Open themselves.
        if (status == oldStatus || dragListener == null) {
            return;
        }

        if (oldStatus == DragStatus.Draging) {
            if (status == DragStatus.Close) {
                dragListener.onClose();
            } else if (status == DragStatus.Open) {
                dragListener.onOpen();
            }
        }
    }

    public void open() {
        open(true);
    }

    public void open(boolean animate) {
        // The target offset is stored before the slide; the helper then reports the second child's
        // positions back through onViewPositionChanged.
        currentOffset = maxOffset;
        if (animate) {
            if (dragHelper.smoothSlideViewTo(backView, currentOffset, 0)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            layoutViews();
            DragStatus oldStatus = status;
            onDragOffset(currentOffset);
            if (oldStatus == DragStatus.Close && status == DragStatus.Open && dragListener != null) {
                dragListener.onOpen();
            }
        }
    }


    private void applyDragProgress(float progress) {
        // Slides the first child from half a width to the left at progress 0 to its resting place
        // at 1, fading it in at the same rate.
        ViewHelper.setTranslationX(frontView, -width / 2.0f + width / 2.0f * progress);
        ViewHelper.setAlpha(frontView, progress);
    }

    /**
     * Interpolates each ARGB channel separately: fraction 0.5 from 0xFF000000 to 0xFFFFFFFF gives
     * 0xFF7F7F7F, because each 255 step truncates to 127.
     */
    private int blendColor(float fraction, int startValue, int endValue) {
        Integer startInt = startValue;
        int startA = (startInt >> 24) & 0xFF;
        int startR = (startInt >> 16) & 0xFF;
        int startG = (startInt >> 8) & 0xFF;
        int startB = startInt & 0xFF;

        Integer endInt = endValue;
        int endA = (endInt >> 24) & 0xFF;
        int endR = (endInt >> 16) & 0xFF;
        int endG = (endInt >> 8) & 0xFF;
        int endB = endInt & 0xFF;

        return ((startA + (int) (fraction * (endA - startA))) << 24) |
                ((startR + (int) (fraction * (endR - startR))) << 16) |
                ((startG + (int) (fraction * (endG - startG))) << 8) |
                (startB + (int) (fraction * (endB - startB)));
    }

    public void close() {
        close(true);
    }

    public void close(boolean animate) {
        currentOffset = 0;
        if (animate) {
            if (dragHelper.smoothSlideViewTo(backView, currentOffset, 0)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            layoutViews();
            DragStatus oldStatus = status;
            onDragOffset(currentOffset);
            if (oldStatus == DragStatus.Open && status == DragStatus.Close && dragListener != null) {
                dragListener.onClose();
            }
        }
    }

    public enum DragStatus {
        Open, Close, Draging
    }

    /**
     * onDrag receives the open fraction, from 0 to 1, on every offset change.
     */
    public interface OnLayoutDragListener {
        void onOpen();

        void onClose();

        void onDrag(float percent);
    }
}
