/*
 * A touch base layout that sorts a drag into horizontal, left-half vertical or right-half vertical
 * once it passes the touch slop along its larger axis, then reports start, change and end to the
 * subclass's three abstract methods. Down and last coordinates plus the move state are kept across
 * events and reset on ACTION_UP, so one gesture keeps one kind until the finger lifts. Vertical
 * values are negated, so dragging up gives positive numbers. Every path returns
 * super.onTouchEvent, so later MOVE and UP events arrive only if the superclass consumes the DOWN,
 * for example when the view is clickable.
 */
package com.lansator.playVideo;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.IntDef;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Describe: 手势控制播放控制器
 */

public abstract class GestureVideoController extends RelativeLayout {

    /**
     * Source-only annotation that limits the state argument of the callbacks to the three MOVE
     * constants.
     */
    @IntDef({MOVE_START, MOVE_CHANGE, MOVE_END})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MoveState {
    }

    /**
     * Internal kind of the current gesture; it stays fixed from the locking MOVE until ACTION_UP.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_HORIZONTAL = 1;
    private static final int STATE_LEFT = 2;
    private static final int STATE_RIGHT = 3;

    //开始滑动
    public static final int MOVE_START = 1;

    //发生变化
    public static final int MOVE_CHANGE = 2;

    //滑动结束
    public static final int MOVE_END = 3;

    /**
     * Gesture origin, shifted by the slop once the gesture locks so reported totals begin near
     * zero instead of jumping by the slop.
     */
    private float downX, downY;

    /**
     * Position of the previous event, used for the per-event deltas.
     */
    private float lastX, lastY;

    /**
     * System slop scaled for screen density; drags shorter than this never start a gesture.
     */
    private int touchSlop;

    private int moveState = STATE_IDLE;

    public GestureVideoController(Context context) {
        this(context, null);
    }

    public GestureVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop(context);
    }

    @TargetApi(21)
    public GestureVideoController(Context context, AttributeSet attrs,
                                  int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTouchSlop(context);
    }

    private void initTouchSlop(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        int actionMask = event.getActionMasked();
        switch (actionMask) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;

                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaLastX = x - lastX;
                float deltaLastY = y - lastY;

                float deltaDownX = x - downX;
                float deltaDownY = y - downY;

                boolean result = false;

                // Horizontal wins when the horizontal travel from the down point is larger and
                // beyond the slop. E.g. with a slop of 8, moving from x 100 to 112 moves downX to
                // 108, so the start callback gets a total of 4.
                if (moveState == STATE_IDLE && Math.abs(deltaDownX) > Math.abs(deltaDownY)
                        && Math.abs(deltaDownX) > touchSlop) {
                    //请求不拦截
                    getParent().requestDisallowInterceptTouchEvent(true);

                    moveState = STATE_HORIZONTAL;

                    if (deltaDownX > 0) {
                        downX += touchSlop;
                    } else {
                        downX -= touchSlop;
                    }

                    deltaDownX = x - downX;

                    result = true;

                    onHorizontalMove(MOVE_START, deltaDownX, 0);
                }

                // Only one of the two locking blocks can run per event, because the first sets
                // moveState away from STATE_IDLE.
                if (moveState == STATE_IDLE && Math.abs(deltaDownY) > Math.abs(deltaDownX)
                        && Math.abs(deltaDownY) > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(true);

                    // The side comes from the x position at the moment of locking, not from where
                    // the finger went down.
                    boolean isLeftSide = x < getWidth() / 2;

                    moveState = isLeftSide ? STATE_LEFT : STATE_RIGHT;

                    if (deltaDownY > 0) {
                        downY += touchSlop;
                    } else {
                        downY -= touchSlop;
                    }

                    deltaDownY = y - downY;

                    result = true;

                    if (isLeftSide) {
                        // The per-event delta is 0 on start because no movement has been reported
                        // yet.
                        onLeftVerticalMove(MOVE_START, -deltaDownY, 0);
                    } else {
                        onRightVerticalMove(MOVE_START, -deltaDownY, 0);
                    }
                }

                // Updated before the early return so the next change delta is measured from the
                // locking event.
                lastX = x;
                lastY = y;

                // The locking event only produces the start callback and skips the change switch.
                if (result) {
                    return super.onTouchEvent(event);
                }

                // An idle state, meaning movement still within the slop, produces no callback.
                switch (moveState) {
                    case STATE_HORIZONTAL:
                        onHorizontalMove(MOVE_CHANGE, deltaDownX, deltaLastX);
                        break;
                    case STATE_LEFT:
                        onLeftVerticalMove(MOVE_CHANGE, -deltaDownY, -deltaLastY);
                        break;
                    case STATE_RIGHT:
                        onRightVerticalMove(MOVE_CHANGE, -deltaDownY, -deltaLastY);
                        break;
                }

                break;
            case MotionEvent.ACTION_UP:
                // End values are the final totals plus the step since the last MOVE.
                deltaDownX = x - downX;
                deltaDownY = y - downY;

                deltaLastX = x - lastX;
                deltaLastY = y - lastY;

                switch (moveState) {
                    case STATE_HORIZONTAL:
                        onHorizontalMove(MOVE_END, deltaDownX, deltaLastX);
                        break;
                    case STATE_LEFT:
                        onLeftVerticalMove(MOVE_END, -deltaDownY, -deltaLastY);
                        break;
                    case STATE_RIGHT:
                        onRightVerticalMove(MOVE_END, -deltaDownY, -deltaLastY);
                        break;
                }

                if (moveState != STATE_IDLE) {
                    //设置ACTION_CANCEL消息

                    MotionEvent event1 = MotionEvent.obtain(event);
                    event1.setAction(MotionEvent.ACTION_CANCEL);
                    onTouchEvent(event1);

                    event1.recycle();
                }

                // Cleared so the next DOWN starts a new gesture from idle.
                downX = downY = 0;
                lastX = lastY = 0;

                moveState = STATE_IDLE;

                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Arguments are the move state, the total since the adjusted down point, and the change since
     * the previous event.
     */
    public abstract void onHorizontalMove(@MoveState int state, float totalDeltaX, float deltaX);

    /**
     * Both values are negated, so an upward drag is positive.
     */
    public abstract void onLeftVerticalMove(@MoveState int state, float totalDeltaY, float deltaY);

    public abstract void onRightVerticalMove(@MoveState int state, float totalDeltaY, float deltaY);

}
