/*
 * Grid that lets the user long-press an item and drag it to a new position. A touch down on an
 * item takes a bitmap snapshot of it and schedules a long-press task. If the finger stays on the
 * item for dragResponseMS, the item is hidden and the snapshot is shown in a translucent overlay
 * window that follows the finger. While dragging, the grid intercepts touches; each move
 * repositions the overlay, asks the adapter (which must implement OnSelectListener) to swap items
 * when the finger enters another cell, animates the shifted cells, and auto-scrolls near the top
 * or bottom. On release the hidden item is shown again and the listener receives the start and end
 * positions.
 */
package com.lansator.sportsapp.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

public class DragGridView extends GridView {
    /**
     * Top fifth and bottom fifth of the grid height, recomputed on each touch down; a dragging
     * finger above scrollUpBound or below scrollDownBound starts auto-scroll.
     */
    private int scrollUpBound;
    private int scrollDownBound;
    private static final int AUTO_SCROLL_SPEED = 20;
    /**
     * Copies of the values passed to the overridden setters, used by onMeasure to compute the
     * column count when numColumns is AUTO_FIT.
     */
    private int columnWidth, horizontalSpacing;
    private int numColumns;
    private int statusBarHeight;
    /**
     * Difference between the raw screen coordinate and the grid-local coordinate of the down
     * event, used to turn local touch points into screen coordinates for the overlay window.
     */
    private int rawOffsetY;
    private int rawOffsetX;
    /**
     * Finger position inside the pressed item, so the overlay keeps the same grab point under the
     * finger.
     */
    private int touchOffsetY;
    private int touchOffsetX;
    private boolean dragging = false;
    /**
     * Adapter position at touch down; dragPosition tracks the cell the dragged item currently
     * occupies, and dragEndPosition copies it when the drag ends.
     */
    private int dragStartPosition;
    private int dragPosition;
    private int dragEndPosition;
    /**
     * Long-press delay in milliseconds before dragging starts; one second by default.
     */
    private long dragResponseMS = 1000;
    private View dragItemView = null;
    private int downX;
    private int downY;
    /**
     * Latest finger position during a drag, read by autoScrollRunnable to decide whether to keep
     * scrolling.
     */
    private int moveX;
    private int moveY;

    private WindowManager windowManager;
    private WindowManager.LayoutParams dragWindowParams;
    private ImageView dragImageView;
    private Bitmap dragBitmap;
    private Vibrator vibrator;
    /**
     * Set by setNumColumns; when it is still false, the constructor falls back to AUTO_FIT.
     */
    private boolean numColumnsSet;

    private Handler handler = new Handler();
    private OnSelectListener dragAdapter;
    private OnDragCompleteListener dragListener;
    /**
     * Cleared while a reorder animation runs, so no further swap can start until that animation
     * ends.
     */
    private boolean canSwap = true;

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // 获取状态栏高度
        statusBarHeight = getStatusBarHeight(context);
        if (!numColumnsSet) {
            numColumns = AUTO_FIT;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once dragging has started, all further events are taken from the children so that
        // onTouchEvent receives the moves and the release.
        if (dragging) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                dragPosition = pointToPosition(downX, downY);
                dragStartPosition = dragPosition;
                // Only a down on an item starts the long-press timer; a down on empty space passes
                // straight through.
                if (dragPosition == AdapterView.INVALID_POSITION) {
                    return super.dispatchTouchEvent(event);
                }
                handler.postDelayed(longPressRunnable, dragResponseMS);
                //使用Handler延迟dragResponseMS执行longPressRunnable
                dragItemView = getChildAt(dragPosition - getFirstVisiblePosition());

                // touchOffset is the finger position inside the item; rawOffset converts
                // grid-local to screen coordinates, e.g. rawX 300 with local x 250 gives
                // rawOffsetX 50.
                touchOffsetY = downY - dragItemView.getTop();
                touchOffsetX = downX - dragItemView.getLeft();
                rawOffsetY = (int) (event.getRawY() - downY);
                rawOffsetX = (int) (event.getRawX() - downX);
                // Auto-scroll zones: for a grid 1000 px high, scrolling starts above 200 and below
                // 800.
                scrollUpBound = getHeight() / 5;
                scrollDownBound = 4 * getHeight() / 5;

                /**获取可拖动的View**/
                dragItemView.setDrawingCacheEnabled(true);
                // The item is snapshotted now, before it can be hidden, so the overlay has an
                // image; this happens on every down on an item, even if no long press follows.
                dragBitmap = Bitmap.createBitmap(dragItemView.getDrawingCache());
                dragItemView.destroyDrawingCache();
                break;
            // Moves here only cancel the pending long press; once dragging has started, moves are
            // handled in onTouchEvent.
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) event.getX();
                int moveY = (int) event.getY();
                // 移动超出按下的Item范围时，取消长按拖动的回调
                if (!isPointInView(dragItemView, moveX, moveY)) {
                    handler.removeCallbacks(longPressRunnable);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel stops both the pending long press and any running auto-scroll
                // loop.
                handler.removeCallbacks(longPressRunnable);
                handler.removeCallbacks(autoScrollRunnable);
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("aa", "onTouchEvent-------------");
        // Outside a drag, or before the overlay exists, the grid behaves like a plain GridView.
        if (!dragging || dragImageView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                Log.e("aa", "move-------------");
                moveX = (int) event.getX();
                moveY = (int) event.getY();
                moveDragView(moveX, moveY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the drag by restoring the hidden item, removing the overlay and notifying
                // the listener.
                onDragFinished();
                dragging = false;
                break;
        }
        // Every event during a drag is consumed here without calling the parent, so the grid
        // neither scrolls nor fires item clicks from it.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only when auto-fitting, this picks the largest column count whose widths plus spacing
        // fit. E.g. width 1000, columnWidth 300 and spacing 20 give 1000/300 = 3, and 3*300 + 2*20
        // = 940 fits, so 3; with spacing 60 the total is 1020, so 2. The result overwrites
        // numColumns, so this branch runs only until the first measure. The count is kept only in
        // this field, which animateReorder uses to find row ends.
        if (numColumns == AUTO_FIT) {
            int r = 2;
            if (columnWidth > 0) {
                int requestedWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()
                        - getPaddingRight();
                r = Math.max(requestedWidth / columnWidth, 0);
                // 根据列宽和水平间距，逐个减少列数直到能放下，至少保留1列
                r = calculateAllColumnWidth(
                        r, horizontalSpacing, requestedWidth);
            }
            numColumns = r;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Reduces the column count until columns of columnWidth plus the gaps between them fit the
     * given width; it never returns less than 1, and a non-positive input also yields 1.
     */
    private int calculateAllColumnWidth(int columns,
                                        int columnSpacing, int requestedHorizontalSpace) {
        int actualWidth;
        if (columns > 0) {
            while (true) {
                if (columns == 1) {
                    break;
                }
                actualWidth = columns * columnWidth + (columns - 1)
                        * columnSpacing;
                if (actualWidth > requestedHorizontalSpace) {
                    columns--;
                } else {
                    break;
                }
            }
        } else {
            columns = 1;
        }
        return columns;
    }

    @Override
    public void setColumnWidth(int columnWidth) {
        super.setColumnWidth(columnWidth);
        this.columnWidth = columnWidth;
    }

    public void setOnDragComplateListener(OnDragCompleteListener listener) {
        dragListener = listener;
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        numColumnsSet = true;
        this.numColumns = numColumns;
    }

    @Override
    public void setHorizontalSpacing(int horizontalSpacing) {
        super.setHorizontalSpacing(horizontalSpacing);
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setDragResponseMS(long dragResponseMS) {
        this.dragResponseMS = dragResponseMS;
    }

    /**
     * Hit test in the grid's coordinate space with inclusive edges; a null view counts as outside.
     */
    private boolean isPointInView(View v, int x, int y) {
        if (v == null) {
            return false;
        }
        int left = v.getLeft();
        int right = v.getWidth() + left;
        int top = v.getTop();
        int bottom = v.getHeight() + top;
        return (x >= left && x <= right && y >= top && y <= bottom);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The adapter must implement OnSelectListener, which receives the swap and selection
        // calls; otherwise this throws after the adapter has already been set on the grid.
        if (adapter instanceof OnSelectListener) {
            dragAdapter = (OnSelectListener) adapter;
        } else {
            throw new IllegalStateException("the adapter must be implements DragGridAdapter");
        }
    }

    private void moveDragView(int x, int y) {
        // Places the overlay so the grab point stays under the finger: local x, minus the offset
        // inside the item, plus the local-to-screen offset, with the status bar height taken off
        // y.
        dragWindowParams.x = x - touchOffsetX + rawOffsetX;
        dragWindowParams.y = y - touchOffsetY + rawOffsetY - statusBarHeight;
        windowManager.updateViewLayout(dragImageView, dragWindowParams);
        // Restarting the auto-scroll task on each move keeps a single loop running instead of
        // stacking posts.
        updateDragPosition(x, y);
        handler.removeCallbacks(autoScrollRunnable);
        handler.post(autoScrollRunnable);
    }

    private void addDragView(Bitmap bitmap, int x, int y) {
        // Translucent overlay at 55% alpha, positioned from the top-left corner; it is not
        // focusable or touchable, so touches keep going to the grid.
        dragWindowParams = new WindowManager.LayoutParams();
        dragWindowParams.format = PixelFormat.TRANSLUCENT;
        dragWindowParams.gravity = Gravity.TOP | Gravity.LEFT;
        dragWindowParams.x = x - touchOffsetX + rawOffsetX;
        dragWindowParams.y = y - touchOffsetY + rawOffsetY - statusBarHeight;
        dragWindowParams.alpha = 0.55f;
        dragWindowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        dragWindowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dragWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        dragImageView = new ImageView(getContext());
        dragImageView.setImageBitmap(bitmap);
        windowManager.addView(dragImageView, dragWindowParams);
    }

    private void removeDragView() {
        if (dragImageView != null) {
            // Clearing the reference makes a second call do nothing, and it stops onTouchEvent
            // from treating later events as a drag.
            windowManager.removeView(dragImageView);
            dragImageView = null;
        }
    }

    /**
     * Runs after the long-press delay unless cancelled: it enters drag mode, vibrates for 50 ms,
     * hides the real item and shows its snapshot at the down point.
     */
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            dragging = true;
            vibrator.vibrate(50);
            dragItemView.setVisibility(View.INVISIBLE);
            addDragView(dragBitmap, downX, downY);
        }
    };
    /**
     * Repeats every 25 ms while the finger stays in the top or bottom zone, scrolling 20 px per
     * step; leaving the zone stops the loop.
     */
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            int scrollY;
            if (getFirstVisiblePosition() == 0 || getLastVisiblePosition() == getCount() - 1) {
                handler.removeCallbacks(autoScrollRunnable);
            }
            if (moveY > scrollDownBound) {
                scrollY = AUTO_SCROLL_SPEED;
                handler.postDelayed(autoScrollRunnable, 25);
            } else if (moveY < scrollUpBound) {
                scrollY = -AUTO_SCROLL_SPEED;
                handler.postDelayed(autoScrollRunnable, 25);
            } else {
                scrollY = 0;
                handler.removeCallbacks(autoScrollRunnable);
            }
            smoothScrollBy(scrollY, 10);
        }
    };


    /**
     * When the finger enters another valid cell and no reorder animation is running, the adapter
     * is told to move the item from dragPosition to the new position and to mark it selected. The
     * code then waits for the next pre-draw, when the children show the new order, to animate the
     * shifted cells; the pre-draw listener removes itself so it fires once.
     */
    private void updateDragPosition(int x, int y) {
        final int position = pointToPosition(x, y);
        int offset = dragPosition;
        if (position != offset && position != AdapterView.INVALID_POSITION && canSwap) {
            dragAdapter.onSelected(offset, position);
            dragAdapter.onSelected(position);
            final ViewTreeObserver observer = getViewTreeObserver();
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    observer.removeOnPreDrawListener(this);
                    // animateReorder must see the old dragPosition, so the field is updated only
                    // after the call.
                    animateReorder(dragPosition, position);
                    dragPosition = position;
                    return true;
                }
            });
        }
    }

    /**
     * Animates the view's translation from (fromX, fromY) to (toX, toY) on both axes together.
     */
    private AnimatorSet createSlideAnimator(View view, float fromX, float toX, float fromY, float toY) {
        ObjectAnimator animX = ObjectAnimator.ofFloat(view, "translationX", fromX, toX);
        ObjectAnimator animY = ObjectAnimator.ofFloat(view, "translationY", fromY, toY);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animX, animY);
        return set;
    }

    /**
     * Each cell between the old and new positions now shows its neighbour's item, so it is moved
     * to where that item was and animated back to zero. Moving forward, the item came from the
     * right, or at a row end from the start of the next row: with 3 columns, position 2 starts two
     * widths left and one row lower. Moving backward, it came from the left, or at a row start
     * from the end of the previous row. Cells not on screen are skipped.
     */
    private void animateReorder(int startPosition, int endPosition) {
        boolean isForward = endPosition > startPosition;
        List<Animator> resultList = new LinkedList<>();

        View mStartView;

        if (isForward) {
            for (int pos = startPosition; pos < endPosition; pos++) {
                mStartView = getChildAt(pos - getFirstVisiblePosition());
                if (mStartView == null) {
                    continue;
                }
                System.out.println(pos);
                if ((pos + 1) % this.numColumns == 0) {
                    resultList.add(createSlideAnimator(mStartView, -mStartView.getWidth() * (this.numColumns - 1), 0, mStartView.getHeight(), 0));
                } else {
                    resultList.add(createSlideAnimator(mStartView, mStartView.getWidth(), 0, 0, 0));
                }
            }
        } else {
            for (int pos = startPosition; pos > endPosition; pos--) {
                mStartView = getChildAt(pos - getFirstVisiblePosition());
                if (mStartView == null) {
                    continue;
                }
                // (pos + numColumns) % numColumns equals pos % numColumns for non-negative pos, so
                // this tests for the first column.
                if ((pos + numColumns) % this.numColumns == 0) {
                    resultList.add(createSlideAnimator(mStartView, mStartView.getWidth() * (this.numColumns - 1), 0, -mStartView.getHeight(), 0));
                } else {
                    resultList.add(createSlideAnimator(mStartView, -mStartView.getWidth(), 0, 0, 0));
                }
            }
        }


        // All slides run together for 300 ms; canSwap stays false from start to end, so
        // updateDragPosition cannot start an overlapping swap.
        AnimatorSet resultSet = new AnimatorSet();
        resultSet.playTogether(resultList);
        resultSet.setDuration(300);
        resultSet.setInterpolator(new AccelerateDecelerateInterpolator());


        resultSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animator) {
                canSwap = true;
            }

            @Override
            public void onAnimationStart(Animator animator) {
                canSwap = false;
            }


        });

        resultSet.start();
    }

    private void onDragFinished() {
        // Makes the child at the final position visible again if it is on screen, then clears the
        // adapter selection with -1, removes the overlay and reports the start and end positions.
        View v = getChildAt(dragPosition - getFirstVisiblePosition());
        dragEndPosition = dragPosition;
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
        dragAdapter.onSelected(-1);
        removeDragView();
        if (dragListener != null) {
            dragListener.onItemMoved(dragStartPosition, dragEndPosition);
        }
    }

    /**
     * The context must be an Activity. The height is the top of the window's visible frame; if
     * that is 0, the status_bar_height dimension is read through reflection on the platform's
     * internal resource class, and any failure there is printed and 0 is returned.
     */
    private static int getStatusBarHeight(Context context) {
        Rect rectangle = new Rect();
        Activity activity = (Activity) context;
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int statusBarHeight = rectangle.top;

        if (statusBarHeight == 0) {
            try {
                Class<?> cls = Class.forName("com.android.internal.R$dimen");
                Object obj = cls.newInstance();
                Field itemNameField = cls.getField("status_bar_height");
                int dpSize = Integer.parseInt(itemNameField.get(obj).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(dpSize);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    /**
     * Receives the adapter positions where the drag started and ended; they are equal when the
     * item was not moved.
     */
    public interface OnDragCompleteListener {
        void onItemMoved(int startPositon, int endPosition);
    }
}
