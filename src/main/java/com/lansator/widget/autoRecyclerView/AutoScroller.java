/*
 * Pages a RecyclerView automatically on a fixed timer. A Runnable posted on a Handler fires every
 * intervalMillis and queues a scroll message, and the handler then calls scrollToNextItem. That
 * method finds the child nearest the container's center. If the child is off-center it
 * smooth-scrolls back to it; otherwise it advances one position, wrapping from the last item to
 * the first. Nothing is scheduled unless attachToRecyclerView is called on a RecyclerView whose
 * layout manager is already an AutoScrollerLinearLayoutManager. The same call registers this
 * object as that manager's window listener, so re-attaching to a window restarts the timer and
 * re-centers the current item.
 */
package com.lansator.widget.autoRecyclerView;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.ref.WeakReference;

public class AutoScroller implements AutoScrollerLinearLayoutManager.WindowListener {

    /**
     * Tags scroll requests so handleMessage can recognise them and removeMessages can drop pending
     * ones.
     */
    private static final int SCROLL_MESSAGE = 123456;

    private AutoScrollerLinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private ScrollHandler handler;
    /**
     * Delay in milliseconds between ticks, and also before the first tick after attaching or
     * re-attaching.
     */
    private int intervalMillis = 4000;

    // Helpers for mapping between a position and the distance to the item in that position.
    @Nullable
    private OrientationHelper verticalHelper;
    @Nullable
    private OrientationHelper horizontalHelper;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this must be
     * constructed on a thread that has one, normally the UI thread.
     */
    public AutoScroller() {

        handler = new ScrollHandler(this);
    }

    public AutoScroller(int intervalMillis) {

        this.intervalMillis = intervalMillis ;
        handler = new ScrollHandler(this);
    }

    /**
     * Only ever scheduled after attachToRecyclerView has set recyclerView, so the
     * isAttachedToWindow check below has a view to read.
     */
    private Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(SCROLL_MESSAGE);
            // The task reposts itself at a fixed interval while attached; once detached it stops,
            // the pending scroll message is dropped, and onAttached starts it again.
            handler.postDelayed(this,intervalMillis);

            //如果recyclerView 已经销毁,则可以移除消息
            if(!recyclerView.isAttachedToWindow()) {
                // The message queued a few lines above is still in the queue at this point, so it
                // is cancelled here as well and no scroll runs after detaching.
                handler.removeMessages(SCROLL_MESSAGE);
                handler.removeCallbacks(this);
            }
        }
    };

    /**
     * Example: the center child is at position 3 with offset {0, 0}, so the list scrolls to 4;
     * with offset {-12, 0} the user stopped mid-swipe, so it scrolls back to 3 instead of skipping
     * ahead.
     */
    private void scrollToNextItem() {
        // With no layout manager or no laid-out children the tick is skipped, but the repeating
        // task keeps running.
        if(layoutManager == null || layoutManager.getChildCount() == 0)
            return;

        View centerView = findCenterView(layoutManager);
        if (centerView == null) return;
        int pos = layoutManager.getPosition(centerView);

        int[] snapDistance = calculateDistanceToCenter(layoutManager,centerView);

        if(snapDistance[0] !=0 || snapDistance[1] !=0) {
            scrollToPosition(pos);
        } else {
            scrollToPosition(pos+1);
        }
    }

    /**
     * Wraps out-of-range targets: with 5 items, position 5 becomes 0 and -1 becomes 4. The null
     * state is accepted because the overridden smoothScrollToPosition ignores it.
     */
    private void scrollToPosition(int pos) {

        if ((pos < 0) ) {
            pos = layoutManager.getItemCount() - 1;
        }

        if (pos >= layoutManager.getItemCount()) {
            pos = 0;
        }

        layoutManager.smoothScrollToPosition(recyclerView,null,pos);
    }

    private void scheduleScroll(int time) {
        handler.postDelayed(scrollTask,time);
    }

    /**
     * Holds the scroller only through a weak reference; once the scroller has been collected,
     * queued messages do nothing.
     */
    private static class ScrollHandler extends Handler {

        WeakReference<AutoScroller> ref ;

        ScrollHandler(AutoScroller recyclerViewAutoScroller) {
            ref = new WeakReference<>(recyclerViewAutoScroller) ;
        }

        @Override
        public void handleMessage(Message msg) {
            if(msg.what == SCROLL_MESSAGE) {
                if(ref!=null && ref.get()!=null) {
                    ref.get().scrollToNextItem();
                }
            }
        }
    }

    /**
     * Created lazily and cached for the layout manager passed on the first call; later calls reuse
     * the cached helper whatever layout manager they pass.
     */
    @NonNull
    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    @NonNull
    private OrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    /**
     * If the layout manager is of any other type, the view is stored but no timer or listener is
     * set up.
     */
    public void attachToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if(lm instanceof AutoScrollerLinearLayoutManager) {
            layoutManager = (AutoScrollerLinearLayoutManager) lm ;
            layoutManager.setListener(this);

            scheduleScroll(intervalMillis);
        }
    }

    /**
     * Removing the callbacks first keeps only one copy of scrollTask cycling. After that the timer
     * restarts with a full interval, and the current item is re-centered without advancing.
     */
    @Override
    public void onAttached(RecyclerView view) {

        handler.removeCallbacks(scrollTask);
        scheduleScroll(intervalMillis);
        View centerView = findCenterView(layoutManager);
        if (centerView == null) return;
        int pos = layoutManager.getPosition(centerView);

        int[] snapDistance = calculateDistanceToCenter(layoutManager,centerView);

        if(snapDistance[0] !=0 || snapDistance[1] !=0) {
            scrollToPosition(pos);
        }

    }

    @Override
    public void onDetached(RecyclerView view, RecyclerView.Recycler recycler) {

    }

    /**
     * The vertical axis is checked first. Returns null when neither axis scrolls or there are no
     * children.
     */
    @Nullable
    public View findCenterView(RecyclerView.LayoutManager layoutManager) {

        if (layoutManager.canScrollVertically()) {
            return findCenterChild(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            return findCenterChild(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    /**
     * Returns {x, y}, each being the child's center minus the container's center on that axis, or
     * 0 if the axis can't scroll. Example: a child starting at 100 with width 200 has center 200;
     * a 360-wide container with no padding has center 180; x = 20.
     */
    public int[] calculateDistanceToCenter(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(layoutManager, targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(layoutManager, targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }
    private int distanceToCenter(@NonNull RecyclerView.LayoutManager layoutManager,
                                 @NonNull View targetView, OrientationHelper helper) {
        final int childCenter = helper.getDecoratedStart(targetView)
                + (helper.getDecoratedMeasurement(targetView) / 2);
        final int containerCenter;
        // With clipToPadding the center of the padded area is used; otherwise it is half of the
        // full end coordinate.
        if (layoutManager.getClipToPadding()) {
            containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            containerCenter = helper.getEnd() / 2;
        }
        return childCenter - containerCenter;
    }
    /**
     * Scans the children in index order and replaces the best match only on a strictly smaller
     * distance, so on a tie the lower child index wins.
     */
    @Nullable
    private View findCenterChild(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        final int center;
        if (layoutManager.getClipToPadding()) {
            center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            center = helper.getEnd() / 2;
        }
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(child)
                    + (helper.getDecoratedMeasurement(child) / 2);
            int absDistance = Math.abs(childCenter - center);

            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }
}
