/*
 * Grid that lets a user long-press an item and drag an enlarged floating snapshot of it over the
 * other cells, animating neighbours aside and asking the adapter to exchange positions. Each press
 * is recorded in onInterceptTouchEvent, which also installs a long-click listener that holds that
 * press event. The long click captures the cell's bitmap, hides the cell and adds the snapshot as
 * a window through WindowManager. Move events then reposition that window and run animateReorder,
 * and up or cancel removes the window and marks the adapter as dropped. onMeasure lets the grid
 * take the full height of its content.
 */
package com.lansator.sportsapp.widget.DragGridViewBak;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.DragGridAdapter;
import com.lansator.sportsapp.core.AppHelper;

/**
 * 支持拖动和排序的GridView
 */
public class DragGridViewBak extends GridView {
    /**
     * Coordinates of the latest press, relative to this view; touchX and touchY feed the
     * finger-to-cell offsets computed on long click.
     */
    public int downX;
    public int downY;
    public int touchX;
    public int touchY;
    // 正在拖拽的position
    public int dragPosition;
    // 手指按下的位置(屏幕上的位置-控件在屏幕上的位置)-->可以得到该点对控件边缘X和Y距离
    private int offsetY;
    private int offsetX;
    // 拖动的View
    private View dragView = null;
    /**
     * Set to the pressed cell when a drag starts.
     */
    private ViewGroup dragItem = null;
    /**
     * Both are created in showDragView and reused by updateDragViewPosition and removeDragView, so
     * they are null until the first drag starts.
     */
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams windowParams = null;

    /**
     * Obtained in init; calling vibrate requires the app to declare the VIBRATE permission.
     */
    private Vibrator vibrator;

    /**
     * dragStartPosition is the adapter position the dragged item currently holds; targetPosition
     * is the position under the finger at the latest reorder or drop.
     */
    private int dragStartPosition, targetPosition;
    /**
     * True while a reorder animation runs; move events skip animateReorder until the tagged
     * animation of a batch ends.
     */
    private boolean animating = false;
    /**
     * Holds the toString of the animation started on the target cell, so onAnimationEnd can tell
     * which of several concurrent animations completes the batch.
     */
    private String lastAnimationTag;

    private int animPosition;

    //拖拽项放大比例
    private double scaleFactor = 1.2;


    // 动画偏移量
    private int animOffsetX = 15;
    /**
     * Unlike animOffsetX, this value is not converted from dp in init, so it stays 15 px.
     */
    private int animOffsetY = 15;

    /**
     * 不进行排序的item的最大位置
     */
    private int noSortCount = 0;

    public DragGridViewBak(Context context) {
        super(context);
        init(context);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Recording the press here, before any child can consume it, makes its coordinates
        // available when the long click fires later.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) ev.getX();
            downY = (int) ev.getY();
            touchX = (int) ev.getX();
            touchY = (int) ev.getY();
            // A new long-click listener is installed on every press so that it closes over this
            // press's MotionEvent.
            setOnItemClickListener(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 系统初始化、测量时调用此方法
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);

        // An AT_MOST spec of Integer.MAX_VALUE >> 2, the largest size a MeasureSpec can carry,
        // makes GridView measure every row and report its full content height instead of scrolling
        // its own rows.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }


    /**
     * 处理拖动事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Drag handling runs only after a long click has created the floating view; otherwise
        // events go straight to GridView.
        if (dragView != null && dragPosition != INVALID_POSITION) {
            super.onTouchEvent(ev);
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) ev.getX();
                    touchX = (int) ev.getX();
                    downY = (int) ev.getY();
                    touchY = (int) ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Raw coordinates place the floating window on screen, while x and y stay in
                    // grid coordinates for hit testing.
                    updateDragViewPosition(x, y, (int) ev.getRawX(), (int) ev.getRawY());
                    if (!animating) {
                        animateReorder(x, y);
                    }
                    // Get target position
                    pointToPosition(x, y);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The floating window is removed before the adapter is refreshed, and
                    // interception is re-enabled so that parents can handle touches again.
                    removeDragView();
                    finishDrag(x, y);
                    requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Positions up to and including count are fixed: they can neither start a drag nor become a
     * target; a count of 2 locks positions 0, 1 and 2.
     */
    public void setNoSortIndex(int count) {
        this.noSortCount = count;
    }

    /*
     * 设置拖动点击事件
     */
    public void setOnItemClickListener(final MotionEvent event) {
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapter, View view, int position, long id) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                dragStartPosition = position;
                dragPosition = position;

                // The test is <=, so with the default of 0 the first item is fixed as well.
                if (dragStartPosition <= noSortCount) {
                    return false;
                }

                /* 获取点击项 */
                ViewGroup dragger = (ViewGroup) getChildAt(dragPosition - getFirstVisiblePosition());
                // Every cell layout must contain a TextView with id text_item; marking it selected
                // and disabled changes how the dragged cell's label is drawn before the snapshot
                // is taken.
                TextView otherText = (TextView) dragger.findViewById(R.id.text_item);
                otherText.setSelected(true);
                otherText.setEnabled(false);

                // 获取点击项的高、宽

                itemHeight = dragger.getHeight();
                itemWidth = dragger.getWidth();

                // 获取item条目各个参数

                itemCount = getCount();
                // rowCount is the ceiling of itemCount / columnCount: 9 items in 4 columns give 2
                // with remainder 1, so 3 rows.
                rowCount = itemCount / columnCount;
                remainder = itemCount % columnCount;
                if (remainder != 0) {
                    rowCount = rowCount + 1;
                }

                if (dragPosition != AdapterView.INVALID_POSITION) {
                    // 计算手指按下的坐标点（x,y）对应于当前view（child）原点的偏移量
                    offsetX = touchX - dragger.getLeft();
                    offsetY = touchY - dragger.getTop();

                    // 通过该计算得到的偏移量可以定位“拖动view”生成于屏幕上的位置

                    // 计算手指按下的坐标点（x,y）放松点击时的偏移量
                    dragOffsetX = (int) (event.getRawX() - x);
                    dragOffsetY = (int) (event.getRawY() - y);

                    dragItem = dragger;

                    // 获取点击项的Bitmap

                    dragger.destroyDrawingCache();
                    dragger.setDrawingCacheEnabled(true);
                    Bitmap bm = Bitmap.createBitmap(dragger.getDrawingCache());

                    // 长按震动|获取Bitmap|显示可以拖动项|重置Adapter
                    vibrator.vibrate(50);
                    showDragView(bm, (int) event.getRawX(), (int) event.getRawY());
                    // Clears the adapter's dropped flag for the duration of the drag; finishDrag
                    // sets it again on release.
                    resetAdapterDrag();

                    // 关闭可见性|设置不再播放动画|是否拦截事件
                    dragger.setVisibility(View.INVISIBLE);
                    animating = false;// 当前没有动画
                    // Stops parents from taking over the move events that follow.
                    requestDisallowInterceptTouchEvent(true);

                    // Returning true consumes the long click, so no normal item click follows it.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 释放被拖拽的item
     *
     * @param x
     * @param y
     */

    private void finishDrag(int x, int y) {
        // Releasing outside any cell yields INVALID_POSITION; the value is only stored, and the
        // adapter just gets the dropped flag and a refresh.
        targetPosition = pointToPosition(x, y);
        DragGridAdapter dragAdapter = (DragGridAdapter) this.getAdapter();
        dragAdapter.setDropped(true);
        dragAdapter.notifyDataSetChanged();
    }


    /**
     * 初始化拖动、排序所需的资源
     *
     * @param context
     */
    public void init(Context context) {

        // 设置长按震动容器

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // 画像偏移量适配

        animOffsetX = AppHelper.dpToPx(context, animOffsetX);

    }


    /*
     * 刷新拖动view的位置
     */
    private void updateDragViewPosition(int x, int y, int raw_x, int raw_y) {
        if (dragView != null) {
            // The floating view turns translucent on its first move; showDragView itself sets no
            // alpha.
            windowParams.alpha = 0.6f;

            // With the finger at raw (500, 800) and offsets (30, 40), the window's top-left lands
            // at (470, 760).
            windowParams.x = raw_x - offsetX;
            windowParams.y = raw_y - offsetY;

            windowManager.updateViewLayout(dragView, windowParams);
        }
    }

    /*
     * 清除DragableView事件
     */
    private void removeDragView() {

        if (dragView != null) {
            // Nulling dragView ends the drag state that onTouchEvent checks, so later events fall
            // back to plain grid behaviour.
            windowManager.removeView(dragView);
            dragView = null;
        }

    }

    /*
     * 获取DragableView的Bitmap，并以其为内容生成ImageView，添加在Activity中
     */
    public void showDragView(Bitmap bitmap, int x, int y) {

        // Any earlier floating view is removed first, so at most one drag window exists.
        removeDragView();

        windowParams = new WindowManager.LayoutParams();
        // TOP|LEFT gravity makes x and y offsets from the screen's top-left corner.
        windowParams.gravity = Gravity.TOP | Gravity.LEFT;
        windowParams.x = x - offsetX;
        windowParams.y = y - offsetY;

        double scaleFactor = this.scaleFactor;

        // The window is scaleFactor times the bitmap size; a 200x240 px cell at 1.2 gives a
        // 240x288 window.
        windowParams.width = (int) (scaleFactor * bitmap.getWidth());
        windowParams.height = (int) (scaleFactor * bitmap.getHeight());
        // NOT_TOUCHABLE lets touches pass through to the grid beneath, which keeps receiving the
        // move events; NOT_FOCUSABLE leaves focus with the current window.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        windowParams.format = PixelFormat.TRANSLUCENT;
        windowParams.windowAnimations = 0;

        ImageView imageView = new ImageView(getContext());
        imageView.setImageBitmap(bitmap);

        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(imageView, windowParams);
        dragView = imageView;
    }

    public DragGridViewBak(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DragGridViewBak(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    // 适配器重置为拖动适配器

    private void resetAdapterDrag() {
        // The grid's adapter must be a DragGridAdapter; any other adapter makes this cast, and the
        // one in finishDrag, throw ClassCastException.
        DragGridAdapter dragAdapter = (DragGridAdapter) this.getAdapter();
        dragAdapter.setDropped(false);
    }

    /*
     * 位移动画
     */
    public Animation createMoveAnimation(float offsetX, float offsetY) {

        // 相对于X轴移动距离0.1f（如果是负值就是向左移动）|相对于Y轴移动距离0.1f（如果是负值就是向上移动）
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, offsetX, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, offsetY);
        // Values are fractions of the view's own size, so 1.0 moves one full cell width; fillAfter
        // keeps the cell at its shifted spot after the 300 ms run until the adapter refresh lays
        // it out again.
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(300);
        return translateAnimation;
    }

    /**
     * columnCount is fixed at 4 and is not read from the GridView, so the row arithmetic below
     * assumes a four-column layout.
     */
    private int rowCount, columnCount = 4, itemHeight, itemWidth, itemCount, remainder;

    /**
     * Screen-minus-view offset of the press, set on long click.
     */
    int dragOffsetX, dragOffsetY;

    /*
     * 重编排序设定
     */
    public void animateReorder(int x, int y) {
        int oldPosition = dragPosition;
        int newPosition = pointToPosition(x, y);
        // A reorder starts only when the finger is over a sortable cell other than the one the
        // dragged item occupies.
        if (newPosition > noSortCount && newPosition != INVALID_POSITION && newPosition != oldPosition) {
            targetPosition = newPosition;

            if (dragPosition != dragStartPosition) {
                dragPosition = dragStartPosition;
            }
            int delta = 0;
            // 不需要移动时移动距离为0
            if (dragPosition != dragStartPosition && dragPosition == targetPosition) {
                delta = 0;
            } else {
                // delta counts the cells between the dragged item and the target, and its sign
                // gives the direction; dragging from 5 to 2 gives -3.
                delta = (targetPosition - dragPosition);
            }
            if (delta == 0) {
                return;
            }

            int absDelta = Math.abs(delta);
            if (newPosition != dragPosition) {
                ViewGroup oldDragger = (ViewGroup) getChildAt(dragPosition);
                oldDragger.setVisibility(View.INVISIBLE);
                // Each step moves a cell by one cell width plus a gap, expressed in cell widths; a
                // 45 px gap on a 300 px cell gives 1.15.
                float x_vlaue = 1 + (float) animOffsetX / (float) itemWidth;
                float y_vlaue = 1 + (float) animOffsetY / (float) itemHeight;
                Log.d("x_vlaue", "x_vlaue = " + x_vlaue);
                float offsetX, offsetY;
                for (int i = 0; i < absDelta; i++) {
                    // Moving forward, each cell in between shifts one slot back; the first cell of
                    // a row wraps to the last column of the row above, moving columnCount-1 slots
                    // right and one row up.
                    if (delta > 0) {
                        animPosition = dragPosition + i + 1;

                        // With 4 columns and a drag from 2 to 5, cell 3 slides left, cell 4 (start
                        // of the next row) jumps 3 slots right and one row up, and cell 5 slides
                        // left.
                        if (dragPosition / columnCount != animPosition / columnCount && animPosition % columnCount == 0) {
                            offsetX = x_vlaue * (columnCount - 1);
                            offsetY = -y_vlaue;
                        } else {
                            offsetX = -x_vlaue;
                            offsetY = 0;
                        }

                    } else {
                        animPosition = dragPosition - i - 1;
                        // Moving backward, each cell shifts one slot forward; the last cell of a
                        // row wraps to the first column of the next row, moving columnCount-1
                        // slots left and one row down.
                        if (dragPosition / columnCount != animPosition / columnCount) {
                            if ((animPosition + 1) % columnCount == 0) {
                                offsetX = -x_vlaue * (columnCount - 1);
                                offsetY = y_vlaue;
                            } else {
                                offsetX = x_vlaue;
                                offsetY = 0;
                            }
                        } else {
                            offsetX = x_vlaue;
                            offsetY = 0;
                        }
                    }

                    // 获取需要动画的View

                    ViewGroup animationItem = (ViewGroup) getChildAt(animPosition);
                    Animation animation = createMoveAnimation(offsetX, offsetY);
                    animationItem.startAnimation(animation);

                    // Only the target cell's animation is tagged, so the swap happens once, when
                    // that animation ends.
                    if (animPosition == targetPosition) {
                        lastAnimationTag = animation.toString();
                    }

                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // Any started animation sets the flag, which blocks new reorders until
                            // the tagged one ends.
                            animating = true;
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Matching on toString, which is the default identity string, picks
                            // out the tagged animation; only then does the adapter exchange the
                            // two positions, and the drag continues from the target.
                            if (animation.toString().equalsIgnoreCase(lastAnimationTag)) {
                                DragGridAdapter dragAdapter = (DragGridAdapter) getAdapter();
                                dragAdapter.exchange(dragStartPosition, targetPosition);

                                dragStartPosition = targetPosition;
                                dragPosition = targetPosition;
                                animating = false;
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            }
        }
    }

}
