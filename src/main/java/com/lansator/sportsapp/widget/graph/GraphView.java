/*
 * Draws unclipped horizontal grid lines with y labels, then, clipped to the chart area, vertical
 * grid lines with x labels and each series as a line with dots. Axis-step coordinates become
 * pixels through toScreenX and toScreenY. zoomX and offsetX are state shared between the gesture
 * callbacks and drawing, and every offset change passes through clampOffset. Each draw records
 * every point's pixel position for tap lookup.
 */
package com.lansator.sportsapp.widget.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 折线图：按 GraphViewPort 的刻度画坐标轴与网格，再画各条折线及其数据点；点击数据点回调。
 * 可双指横向缩放（坐标区允许时）并拖动查看（允许滚动时）。
 */
public class GraphView extends View {

    public interface OnGraphPointClickListener {
        void onGraphPointClick(GraphSeries.GraphSeriesPoint point);
    }

    /**
     * Drawing follows insertion order; adding under an existing name replaces that series in its
     * original position.
     */
    private final Map<String, GraphSeries> series = new LinkedHashMap<>();
    /**
     * Rebuilt on every onDraw, so taps are matched against the most recent draw.
     */
    private final List<GraphSeries.GraphSeriesPoint> drawnPoints = new ArrayList<>();
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private GraphViewPort viewPort = new GraphViewPort();
    private OnGraphPointClickListener listener;
    private boolean labelsEnabled = true;
    private boolean scrollEnabled = true;
    private float zoomX = 1f;
    private float offsetX;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public GraphView(Context context) {
        this(context, null);
    }

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        axisPaint.setColor(Color.LTGRAY);
        axisPaint.setStrokeWidth(density / 2);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * density);
        linePaint.setStyle(Paint.Style.STROKE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Accepting the down event is what keeps the rest of the gesture coming; returning
                // false would lose scrolls and taps.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!scrollEnabled) return false;
                // dx is the previous position minus the current one, so dragging left gives a
                // positive dx and pushes the offset further negative.
                offsetX = clampOffset(offsetX - dx);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return clickPoint(e.getX(), e.getY());
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!viewPort.scaleEnabled) return false;
                // Multiplies by the pinch factor and clamps, e.g. 3 times 1.5 is 4.5, which
                // becomes 4. The offset is re-clamped because a smaller zoom shrinks its allowed
                // range.
                zoomX = Math.max(1f, Math.min(4f, zoomX * detector.getScaleFactor()));
                offsetX = clampOffset(offsetX);
                invalidate();
                return true;
            }
        });
    }

    public void setViewPort(GraphViewPort viewPort) {
        // Zoom and scroll are reset because the old offset was measured against the previous axes.
        this.viewPort = viewPort;
        zoomX = 1f;
        offsetX = 0;
        invalidate();
    }

    public void addSeries(String name, GraphSeries graphSeries) {
        series.put(name, graphSeries);
        invalidate();
    }

    public void setLabelsEnabled(boolean enabled) {
        labelsEnabled = enabled;
        invalidate();
    }

    public void setScrollEnabled(boolean enabled) {
        // No invalidate here: only gestures after this call are affected.
        scrollEnabled = enabled;
    }

    public void setOnGraphPointClickListener(OnGraphPointClickListener listener) {
        this.listener = listener;
    }

    private float chartLeft() {
        return getPaddingLeft() + viewPort.leftPadding;
    }

    private float chartWidth() {
        return getWidth() - getPaddingRight() - chartLeft();
    }

    private float chartBottom() {
        return getHeight() - getPaddingBottom() - viewPort.bottomPadding;
    }

    private float chartHeight() {
        return chartBottom() - getPaddingTop();
    }

    private float clampOffset(float offset) {
        // The allowed range runs from minus the extra zoomed width up to 0, e.g. width 300 at zoom
        // 2 allows -300 to 0, and zoom 1 allows only 0.
        return Math.max(-(chartWidth() * zoomX - chartWidth()), Math.min(0, offset));
    }

    private float toScreenX(float x) {
        // n labels give n-1 spans across the zoomed width; e.g. 5 labels, width 400, zoom 1 and
        // offset 0 place x=2 at chartLeft+200. The minimum of 1 avoids dividing by zero.
        int steps = Math.max(1, viewPort.xLabels.size() - 1);
        return chartLeft() + offsetX + x / steps * chartWidth() * zoomX;
    }

    private float toScreenY(float y) {
        int steps = Math.max(1, viewPort.yLabels.size() - 1);
        // y grows upward from chartBottom; y equal to the last label index lands on the top
        // padding.
        return chartBottom() - y / steps * chartHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = chartLeft();
        float bottom = chartBottom();
        for (int i = 0; i < viewPort.yLabels.size(); i++) {
            float y = toScreenY(i);
            // Drawn before the clip, so scrolling never moves these lines or the y labels in the
            // left column.
            canvas.drawLine(left, y, getWidth() - getPaddingRight(), y, axisPaint);
            if (labelsEnabled) canvas.drawText(viewPort.yLabels.get(i), getPaddingLeft(), y + textPaint.getTextSize() / 3, textPaint);
        }
        canvas.save();
        // The clip starts at chartLeft, so scrolled or zoomed x content cannot overlap the y
        // labels.
        canvas.clipRect(left, 0, getWidth() - getPaddingRight(), getHeight());
        for (int i = 0; i < viewPort.xLabels.size(); i++) {
            float x = toScreenX(i);
            canvas.drawLine(x, getPaddingTop(), x, bottom, axisPaint);
            if (labelsEnabled) {
                String label = viewPort.xLabels.get(i);
                // Centres each label under its grid line, 1.5 text sizes below chartBottom, in the
                // space bottomPadding reserves.
                canvas.drawText(label, x - textPaint.measureText(label) / 2, bottom + textPaint.getTextSize() * 1.5f, textPaint);
            }
        }
        drawnPoints.clear();
        for (GraphSeries s : series.values()) {
            linePaint.setColor(s.color);
            linePaint.setStrokeWidth(s.strokeWidth);
            Path path = new Path();
            for (int i = 0; i < s.points.size(); i++) {
                GraphItem item = s.points.get(i);
                float x = toScreenX(item.getX());
                float y = toScreenY(item.getY());
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
                drawnPoints.add(new GraphSeries.GraphSeriesPoint(item, x, y));
            }
            canvas.drawPath(path, linePaint);
            // Switches to fill for the dots, whose radius is the stroke width plus 2dp, then back
            // to stroke so the next series' line is not filled.
            linePaint.setStyle(Paint.Style.FILL);
            for (GraphItem item : s.points) {
                canvas.drawCircle(toScreenX(item.getX()), toScreenY(item.getY()), s.strokeWidth + 2 * density, linePaint);
            }
            linePaint.setStyle(Paint.Style.STROKE);
        }
        canvas.restore();
    }

    private boolean clickPoint(float x, float y) {
        // Without a listener the tap is not consumed.
        if (listener == null) return false;
        GraphSeries.GraphSeriesPoint nearest = null;
        // Only points within 16dp qualify; the closest wins, and on an exact tie the earlier-drawn
        // point is kept.
        float best = 16 * density;
        for (GraphSeries.GraphSeriesPoint p : drawnPoints) {
            float d = (float) Math.hypot(p.screenX - x, p.screenY - y);
            if (d < best) {
                best = d;
                nearest = p;
            }
        }
        if (nearest == null) return false;
        listener.onGraphPointClick(nearest);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first, and its result is ignored, so single-finger
        // scrolls and taps still reach the gesture detector.
        scaleDetector.onTouchEvent(event);
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
