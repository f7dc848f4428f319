/*
 * Lines up queued views in a wrap-content LinearLayout inside a HorizontalScrollView and scrolls
 * it a fixed step on every animation frame while running. startScroll begins the frame loop and
 * detachment stops it. When the scroll passes either end, it jumps to the other end.
 */
package com.lansator.sportsapp.widget.RecycView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 横向跑马灯：排队加入的 View 依次排开并持续滚动，滚到尽头后从头再来。
 * 方向 1 为向右移动，2 为向左移动；速度为每帧移动的像素；间距为相邻 View 之间的像素。
 */
public class MarqueeView extends HorizontalScrollView {

    /**
     * DIRECTION_LEFT raises scrollX so the content moves left; DIRECTION_RIGHT lowers it.
     */
    public static final int DIRECTION_RIGHT = 1;
    public static final int DIRECTION_LEFT = 2;

    private final LinearLayout container;
    private int speed = 2;
    private int direction = DIRECTION_LEFT;
    private int viewMargin;
    /**
     * Checked on every frame, so a task still posted does nothing after stopScroll.
     */
    private boolean running;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            // The limit is how much wider the content is than the view. It is 0 when the content
            // fits, so the scroll stays at 0.
            int max = Math.max(0, container.getWidth() - getWidth());
            int x = getScrollX() + (direction == DIRECTION_LEFT ? speed : -speed);
            // Passing the right end jumps to 0, and going below 0 jumps to max. Example: max 500,
            // scrollX 499 and speed 2 give 501, which wraps to 0.
            if (x > max) x = 0;
            if (x < 0) x = max;
            scrollTo(x, 0);
            // postOnAnimation runs the step again on the next frame.
            postOnAnimation(this);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void addViewInQueue(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Only the first view has no left margin, so the margins fall between views.
        params.leftMargin = container.getChildCount() == 0 ? 0 : viewMargin;
        container.addView(view, params);
    }

    public void setScrollSpeed(int pixelsPerFrame) {
        speed = pixelsPerFrame;
    }

    public void setScrollDirection(int direction) {
        this.direction = direction;
    }

    public void setViewMargin(int margin) {
        viewMargin = margin;
        // Starts at 1 so the first view keeps its zero margin; requestLayout then applies the
        // changed params.
        for (int i = 1; i < container.getChildCount(); i++) {
            ((LinearLayout.LayoutParams) container.getChildAt(i).getLayoutParams()).leftMargin = margin;
        }
        container.requestLayout();
    }

    public void startScroll() {
        running = true;
        // Removing before posting stops repeated calls from running two loops.
        removeCallbacks(scrollTask);
        postOnAnimation(scrollTask);
    }

    private void stopScroll() {
        running = false;
        removeCallbacks(scrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }
}
