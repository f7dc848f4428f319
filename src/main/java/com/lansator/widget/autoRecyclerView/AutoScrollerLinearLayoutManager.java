/*
 * Extends LinearLayoutManager with two additions. It forwards window attach and detach events to a
 * single WindowListener, and it replaces smoothScrollToPosition with a LinearSmoothScroller whose
 * time per pixel is multiplied by speedMultiplier.
 */
package com.lansator.widget.autoRecyclerView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

public class AutoScrollerLinearLayoutManager extends LinearLayoutManager {

    /**
     * Scales milliseconds per pixel, so the default of 5 makes each programmatic smooth scroll
     * take five times the stock duration, and values below 1 make it faster.
     */
    private int speedMultiplier = 5;

    /**
     * Holds one listener only; setListener replaces the previous one, and null means no callbacks.
     */
    private WindowListener listener ;

    public AutoScrollerLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * 设置速度的乘数
     */
    public void setSpeedMultiplier(int multiplier) {
        this.speedMultiplier = multiplier;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        // The superclass runs first, so its attach handling is done before the listener reacts.
        super.onAttachedToWindow(view);
        if(listener!=null)
            listener.onAttached(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if(listener!=null)
            listener.onDetached(view,recycler);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = createSmoothScroller(recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    //创建平滑滚动视图(速度控制)
    private LinearSmoothScroller createSmoothScroller(Context context){
        return new LinearSmoothScroller(context){
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The superclass result is a duration per pixel, so a larger multiplier means a
                // slower scroll.
                return speedMultiplier * super.calculateSpeedPerPixel(displayMetrics);
            }
        };
    }

    public AutoScrollerLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setListener(WindowListener listener) {
        this.listener = listener;
    }

    public AutoScrollerLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public interface WindowListener {

        void onAttached(RecyclerView view);
        void onDetached(RecyclerView view, RecyclerView.Recycler recycler);

    }
}
