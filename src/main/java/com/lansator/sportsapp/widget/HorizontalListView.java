/*
 * Lays out every adapter item as a child in one left-to-right row and scrolls the whole row with
 * scrollX. A GestureDetector drives drags, flings and taps. populate rebuilds all children
 * whenever the adapter is set or reports a change, and resets the scroll to zero. onMeasure gives
 * each child its natural width, and onLayout places the children edge to edge. maxScroll takes the
 * scroll limit from the last child's right edge, and clamp, the fling and computeScroll all use
 * that limit. No views are recycled: every item is created at once.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * 横向排列的列表：各项依次从左到右排开，可左右滑动（含惯性），点击项回调 OnItemClickListener
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private int selection;

    /**
     * Any data change, including invalidation, rebuilds the whole row from scratch.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching down stops a running fling. Returning true lets the detector go on to
                // see the scrolls, flings and taps that follow.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the old finger x minus the new one, so dragging left (positive
                // distanceX) raises scrollX. clamp keeps the result within 0..maxScroll.
                scrollTo(clamp(getScrollX() + (int) distanceX), 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because a leftward fling (negative velocityX) must move
                // toward higher scrollX. The scroller is bounded to 0..maxScroll, and
                // computeScroll then plays it out frame by frame.
                scroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, maxScroll(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Converts the tap to content coordinates so it can be compared with child bounds,
                // which are laid out without the scroll offset. Example: a tap at x=50 with
                // scrollX=300 hits the child spanning 300..400.
                int x = (int) e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        // The child index is used as the adapter position, because populate adds
                        // one child per item in adapter order.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter first, so its later changes no longer rebuild this
        // view.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        populate();
    }

    private void populate() {
        removeAllViewsInLayout();
        scrollTo(0, 0);
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // convertView is always null, so the adapter creates a new view for every item.
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                // Items without layout params default to wrap-content width and full height.
                if (params == null) params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                // preventRequestLayout is true, so adding a child does not trigger a layout pass.
                // The single requestLayout below covers all the children.
                addViewInLayout(child, -1, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A child may be as tall as this view's measured height but no taller. Its width is
        // unspecified, so each child takes its natural width.
        int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Unless the height is exact, the view shrinks to the tallest child plus vertical padding.
        // The width stays as super.onMeasure set it.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), maxHeight + getPaddingTop() + getPaddingBottom());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children sit edge to edge from the left padding with no gaps. Scrolling is done with
        // scrollX, not by moving the children.
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    private int maxScroll() {
        // With no children, getChildAt returns null and the limit is 0. Example: a last right edge
        // of 900, right padding 10 and width 400 give 510.
        View last = getChildAt(getChildCount() - 1);
        return last == null ? 0 : Math.max(0, last.getRight() + getPaddingRight() - getWidth());
    }

    private int clamp(int x) {
        return Math.max(0, Math.min(x, maxScroll()));
    }

    @Override
    public void computeScroll() {
        // On each frame of a fling, moves to the scroller's clamped position and schedules the
        // next frame until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(clamp(scroller.getCurrX()), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes over the gesture from children only on move events the detector consumed, so downs
        // and taps still reach the item views.
        return gestureDetector.onTouchEvent(ev) && ev.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the detector does not consume fall back to the default view handling.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public View getSelectedView() {
        // selection is set only by setSelection; touches do not change it.
        return getChildAt(selection);
    }

    /** 滚到第 position 项 */
    @Override
    public void setSelection(int position) {
        selection = position;
        View child = getChildAt(position);
        // Scrolls so the item's left edge meets the left padding, clamped so the end of the row is
        // never overscrolled. If no child exists at that index, only the index is stored.
        if (child != null) scrollTo(clamp(child.getLeft() - getPaddingLeft()), 0);
    }
}
