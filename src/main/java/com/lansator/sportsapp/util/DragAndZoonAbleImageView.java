/*
 * GIF-capable image view that lets the user drag, pinch-zoom and double-tap its image by editing
 * currentMatrix under the MATRIX scale type. On creation it centres the measured content on the
 * screen, scales it to screen width and keeps that matrix in savedMatrix for resets. onTouchEvent
 * drives everything: ACTION_DOWN counts taps for double-tap, single-pointer moves pan through
 * clampTranslate, and moves after a second pointer goes down scale about the pinch midpoint.
 * ACTION_UP then chooses between a delayed click and shrinking back to the fitted size. Clicks and
 * long clicks go through listeners held here, since onTouchEvent never calls super.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lansator.sportsapp.core.LogUtil;

import pl.droidsonroids.gif.GifImageView;

public class DragAndZoonAbleImageView extends GifImageView {
    /**
     * Position of the previous event in a drag; each move's pan is measured from it, while
     * downPoint keeps where the press began.
     */
    private PointF lastTouchPoint = new PointF();

    /**
     * Largest gap in ms between the first and second press for a double tap; a press arriving
     * later than this after lastTapTime restarts tapCount.
     */
    private final static long DOUBLE_TAP_INTERVAL = 200l;

    // matrix of the image fitted to the screen, used to reset
    private Matrix savedMatrix = new Matrix();
    /**
     * Matrix currently applied to the image; every translate and scale is post-multiplied onto it.
     */
    private Matrix currentMatrix = new Matrix();

    private int tapCount;
    /**
     * Time of the first press of the current tap sequence; the click window and the long-press
     * delay are also measured from it.
     */
    private long lastTapTime;
    private long secondTapTime;

    /**
     * Set by the setOnClickListener override and called only from the runnable posted on
     * ACTION_UP.
     */
    private View.OnClickListener clickListener;

    /**
     * Set on a double tap so that its ACTION_UP returns without a click or a scale restore.
     */
    private boolean skipNextClick = false;
    private Context context;
    /**
     * When true, a double tap zooms in; when false, it resets to the fitted matrix. Drag, pinch
     * and zoomAtPoint clear it, and init and resetMatrix set it.
     */
    private boolean canDoubleTapZoomIn = false;
    /**
     * These three gesture flags are read by the delayed click runnable; any one of them being set
     * cancels the click.
     */
    private boolean doubleTapFlag = false;
    private boolean dragFlag = false;
    private boolean pinchFlag = false;

    // indicator is drag or zoom
    private int touchMode = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;

    // pinch to zoom last distance
    private float pinchStartDistance;
    // when zoom start pinch point
    private PointF pinchMidPoint;

    /**
     * Last factor passed to scaleAt; it is relative to the previous matrix, not the total scale.
     */
    private float zoomScale = 1;
    // scale that fits the image to the screen width
    private float fitScale = 1;
    private PointF downPoint;
    private int touchSlop;
    private View.OnLongClickListener longClickListener;
    /**
     * Ensures the long-click listener fires at most once per press.
     */
    private boolean longClickFired = false;


    public DragAndZoonAbleImageView(Context context) {
        super(context);
        init(context);
    }

    public DragAndZoonAbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragAndZoonAbleImageView(Context context, AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 获取当前图片的缩放值
     */
    private float getCurrentScale() {
        // Reads the X scale of the applied matrix; since this class only posts equal X and Y
        // factors, it is the image's total scale.
        float[] values = new float[9];
        getImageMatrix().getValues(values);

        //图片宽度的缩放值
        return values[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // Example: presses at 0 ms and 150 ms give tapCount 2 and a gap below 200, so a
                // double tap; presses at 0 ms and 250 ms reset the count, and the second press
                // starts a new sequence.
                if (lastTapTime != 0 && System.currentTimeMillis() - lastTapTime > DOUBLE_TAP_INTERVAL) {
                    tapCount = 0;
                }

                tapCount++;

                if (tapCount == 1) {
                    lastTapTime = System.currentTimeMillis();
                } else if (tapCount == 2) {
                    secondTapTime = System.currentTimeMillis();
                    if (secondTapTime - lastTapTime < DOUBLE_TAP_INTERVAL) {
                        // deal with double tap
                        skipNextClick = true;
                        doubleTapFlag = true;

                        if (canDoubleTapZoomIn) {
                            zoomAtPoint(event);
                        } else {
                            resetMatrix();
                        }
                        // Returning here leaves touchMode as the previous ACTION_UP set it (0), so
                        // moves are ignored until the finger lifts.
                        return true;
                    }
                }

                float x = event.getX();
                float y = event.getY();

                lastTouchPoint.set(x, y);
                downPoint = new PointF(x, y);
                longClickFired = false;
                touchMode = MODE_DRAG;
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode == MODE_DRAG) {
                    // deal with drag
                    float tranX = event.getX() - lastTouchPoint.x;
                    float tranY = event.getY() - lastTouchPoint.y;

                    float diffX = event.getX() - downPoint.x;
                    float diffY = event.getY() - downPoint.y;

                    // A move past the slop in any direction marks a drag.
                    if (Math.abs(diffX) > touchSlop || Math.abs(diffY) > touchSlop) {
                        dragFlag = true;
                        canDoubleTapZoomIn = false;
                    } else if (!longClickFired && System.currentTimeMillis() - lastTapTime > 2000l && longClickListener != null) {
                        longClickFired = true;
                        longClickListener.onLongClick(this);

                        doubleTapFlag = false;
                        dragFlag = false;
                        pinchFlag = false;
                    }


                    // Panning happens on every move, even within the slop, but clampTranslate may
                    // cancel it.
                    clampTranslate(tranX, tranY);
                    lastTouchPoint.set(event.getX(), event.getY());

                } else if (touchMode == MODE_ZOOM) {
                    // deal with pinch to zoom
                    pinchFlag = true;

                    float pinchEndDistance = pointerDistance(event);
                    // Ratio of the current pointer distance to the previous one, so each move
                    // applies an incremental factor. Example: 100 px to 110 px scales by 1.1, and
                    // 110 becomes the new base. The pivot stays at the midpoint captured when the
                    // second pointer went down.
                    float scale = pinchEndDistance / pinchStartDistance;
                    scaleAt(scale, pinchMidPoint.x, pinchMidPoint.y);

                    pinchStartDistance = pinchEndDistance;
                    canDoubleTapZoomIn = false;
                }


                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // deal with pinch down
                pinchMidPoint = midPoint(event);
                pinchStartDistance = pointerDistance(event);
                touchMode = MODE_ZOOM;

                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any pointer ends the pinch, and the remaining finger's moves are ignored
                // until the next press.
                touchMode = 0;
                break;

            case MotionEvent.ACTION_UP:
                LogUtil.logMessage("aa", "\u6700\u540e\u4e00\u4e2a\u624b\u6307\u5f39\u8d77");

                if (skipNextClick) {
                    skipNextClick = false;
                    return true;
                }

                // 短按时延迟触发点击，期间若发生双击、拖动或缩放则不触发
                if (System.currentTimeMillis() - lastTapTime < 300) {
                    if (clickListener != null) {
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!doubleTapFlag && !dragFlag && !pinchFlag) {
                                    clickListener.onClick(DragAndZoonAbleImageView.this);
                                } else {
                                    if (!doubleTapFlag) restoreScale();

                                    doubleTapFlag = false;
                                    dragFlag = false;
                                    pinchFlag = false;
                                }
                            }
                        }, 300);
                    }
                } else {
                    // Slow or long presses never click; they shrink back to the fitted matrix if
                    // zoomed out below it, except after a double tap.
                    if (!doubleTapFlag) restoreScale();

                    doubleTapFlag = false;
                    dragFlag = false;
                    pinchFlag = false;
                }


                touchMode = 0;

                break;

            default:
                break;
        }

        return true;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        this.clickListener = l;
    }

    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener l) {
        super.setOnLongClickListener(l);

        this.longClickListener = l;
    }

    private void init(Context context) {
        // MATRIX scale type is needed for setImageMatrix to position the drawable.
        setScaleType(ScaleType.MATRIX);
        setBackgroundColor(Color.parseColor("#66000000"));
        this.context = context;
        // center the image and fit it to the screen width
        fitImageToScreen();

        canDoubleTapZoomIn = true;

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    }

    /**
     * Post-translates currentMatrix, applies it and returns the same instance.
     */
    private Matrix translate(float dx, float dy) {
        currentMatrix.postTranslate(dx, dy);
        setImageMatrix(currentMatrix);

        return currentMatrix;
    }

    /**
     * The factor multiplies the existing scale about (cx, cy) in view coordinates; for example, a
     * fitted 0.5 followed by 2 gives 1.0.
     */
    private Matrix scaleAt(float s, float cx, float cy) {
        zoomScale = s;
        currentMatrix.postScale(zoomScale, zoomScale, cx, cy);
        setImageMatrix(currentMatrix);

        return currentMatrix;
    }

    private PointF midPoint(MotionEvent event) {
        // Mean of pointers 0 and 1; needs at least two pointers in the event.
        float x = (event.getX(1) + event.getX(0)) / 2;
        float y = (event.getY(1) + event.getY(0)) / 2;

        return new PointF(x, y);
    }

    private float pointerDistance(MotionEvent event) {
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);

        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Computes where the image edges would land after (dx, dy), then replaces the step.
     * Horizontally, a left edge pushed past 0 is pinned to 0, a right edge pulled inside the width
     * is pinned to it, and a fully visible left edge blocks movement. Vertically, an image that
     * fits is not moved at all, and otherwise edges are pinned the same way. An image overhanging
     * both sides pans freely. Example: view width 1080, drawn width 2000, transX -500, dx +600
     * gives a left edge of 100, so dx becomes 500 and the left edge lands at 0.
     */
    private Matrix clampTranslate(float dx, float dy) {
        float originalWidth = 0;
        float originalHeight = 0;

        if (getDrawable() != null) {
            Rect bounds = getDrawable().getBounds();

            originalWidth = bounds.width();
            originalHeight = bounds.height();
        }

        float[] values = new float[9];
        currentMatrix.getValues(values);

        float currentLeft = values[Matrix.MTRANS_X] + dx;
        float currentTop = values[Matrix.MTRANS_Y] + dy;
        float currentRight = values[Matrix.MTRANS_X] + dx + values[Matrix.MSCALE_X] * originalWidth;
        float currentBottom = values[Matrix.MTRANS_Y] + dy + values[Matrix.MSCALE_Y] * originalHeight;

        if (currentLeft > 0 && currentRight > getWidth()) {
            dx = -values[Matrix.MTRANS_X];
        } else if (currentLeft < 0 && currentRight < getWidth()) {
            dx = getWidth() - values[Matrix.MTRANS_X] - values[Matrix.MSCALE_X] * originalWidth;
        } else if (currentLeft >= 0 && currentLeft <= getWidth()) {
            dx = 0;
        }

        if (currentTop >= 0 && currentBottom <= getHeight()) {
            dy = 0;
        } else if (currentTop > 0 && currentBottom > getHeight()) {
            dy = -values[Matrix.MTRANS_Y];
        } else if (currentTop < 0 && currentBottom < getHeight()) {
            dy = getHeight() - values[Matrix.MTRANS_Y] - values[Matrix.MSCALE_Y] * originalHeight;
        }

        LogUtil.logMessage("aaaaaaaaa", "trans x : " + values[Matrix.MTRANS_X]);
        LogUtil.logMessage("aaaaaaaaa", "trans y : " + values[Matrix.MTRANS_Y]);

        LogUtil.logMessage("aaaaaaaaa", "dx: " + dx);
        LogUtil.logMessage("aaaaaaaaa", "dy : " + dy);

        currentMatrix.postTranslate(dx, dy);
        setImageMatrix(currentMatrix);

        return currentMatrix;
    }

    private void resetMatrix() {
        setImageMatrix(savedMatrix);
        // Matrix.set copies the values, so later edits to currentMatrix leave savedMatrix intact.
        currentMatrix.set(savedMatrix);
        zoomScale = 1;
        canDoubleTapZoomIn = true;

    }

    private void restoreScale() {
        int[] location = new int[2];
        int[] point1 = new int[2];
        int[] point2 = new int[2];
        int[] point3 = new int[2];
        int[] size = ViewSizeUtil.measureViewSize(this);

        // Only a scale below the fitted one triggers a reset; a zoomed-in image keeps its scale
        // and position.
        if (getCurrentScale() < fitScale) {
            LogUtil.logInfo("aa", "\u7f29\u5c0f\u590d\u539f\u673a\u5236---currentScale:" + getCurrentScale());
            resetMatrix();
        }

        getLocationOnScreen(location);

        point1[0] = location[0] + size[0];
        point1[1] = location[1];

        point2[0] = location[0];
        point2[1] = location[1] + size[1];

        point3[0] = location[0] + size[0];
        point3[1] = location[1] + size[1];


    }

    private void zoomAtPoint(MotionEvent event) {
        // The pivot uses raw screen coordinates, and the factor 2 doubles the current scale;
        // afterwards the next double tap resets instead of zooming in.
        float x = event.getRawX();
        float y = event.getRawY();

        float s = 2;

        scaleAt(s, x, y);

        canDoubleTapZoomIn = false;

    }


    /**
     * Centres the measured content on the screen, then scales it about the screen centre to screen
     * width. Example: screen 1080×1920 and measured 540×960 give a translation of (270, 480) and a
     * fitScale of 2.0.
     */
    public void fitImageToScreen() {
        int[] originalSize = ViewSizeUtil.measureViewSize(this);

        float imageX = ViewSizeUtil.getAppScreenWidth(context) / 2 - originalSize[0] / 2;
        float imageY = ViewSizeUtil.getAppScreenHeight(context) / 2 - originalSize[1] / 2;

        currentMatrix = getImageMatrix();
        currentMatrix = translate(imageX, imageY);

        float px = ViewSizeUtil.getAppScreenWidth(context) / 2;
        float py = ViewSizeUtil.getAppScreenHeight(context) / 2;

        fitScale = (float) ViewSizeUtil.getAppScreenWidth(context) / originalSize[0];

        currentMatrix = scaleAt(fitScale, px, py);

        // Saved as the reset target for resetMatrix; restoreScale compares against fitScale.
        savedMatrix.set(currentMatrix);

    }
}
