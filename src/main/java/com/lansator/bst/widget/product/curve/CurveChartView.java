/*
 * Draws an animated line chart with a translucent fill under the curve. It shows a grid with one
 * horizontal line per Y scale string, a vertical line and a round marker for each data point, Y
 * scale labels on the left and data names below. onMeasure computes text sizes, chart width and
 * height, and the label skip step, and onDraw reuses those values to draw the grid, the labels and
 * then the curve. setData stores the list, sizes the shared points array to match it, requests
 * layout and posts an animation that drives progress from 0 to 1, which scales each point's height
 * above minYScale.
 */
package com.lansator.bst.widget.product.curve;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.ab.util.AbViewUtil;
import com.lansator.sportsapp.util.ListViewUtil;
import com.lansator.utils.ArithUtil;
import com.lansator.utils.DensityUtil;

import java.util.Collections;
import java.util.List;

/**
 * 曲线图
 *
 */

public class CurveChartView extends View {


    /**
     * One Point per data item, reused on every frame; drawCurve fills them and then draws markers
     * from them, so its length must equal the size of dataList, which setData ensures.
     */
    private Point[] points;
    /**
     * Kept so that a new setData cancels a running animation before starting another one.
     */
    private ObjectAnimator progressAnimator;
    /**
     * Created on the first draw and reset on later draws instead of being allocated every frame.
     */
    private Path curvePath;

    /**
     * Drawn from top to bottom in reverse, so "1.2" labels the top grid line and the first entry
     * labels the bottom one; the array length sets the number of grid lines.
     */
    private static final String[] DEFAULT_Y_SCALES = new String[]{"", "0.8", "0.9", "1.0", "1.1", "1.2"};

    private Paint gridPaint;
    private Paint linePaint;
    private TextPaint yLabelPaint;
    private TextPaint xLabelPaint;

    private int gridColor = 0xffdddddd;
    private int labelColor = 0xff999999;
    private int lineColor = 0xfffe580a;

    /**
     * 行的高度，单位：像素
     */
    private int rowHeight;

    /**
     * 轴标签之间的间隔宽度
     */
    private int labelMargin;

    /**
     * Y轴刻度文字的最大宽度
     */
    private int maxYLabelWidth = 0;

    /**
     * Height of the tallest Y scale text; half of it offsets the grid from the top so the top
     * label can center on the first line.
     */
    private int yLabelHeight = 0;

    /**
     * 表格刻度高度
     */
    private int tickHeight = 1;

    /**
     * 表格中曲线区域的宽度
     */
    private int chartWidth;

    /**
     * 表格中曲线区域的高度
     */
    private int chartHeight;

    /**
     * Starts as an empty list so the isEmpty guards work before setData is called.
     */
    private List<? extends DataPoint> dataList = Collections.emptyList();

    /* 刻度值 */
    private String[] yScales = DEFAULT_Y_SCALES;


    /**
     * Value plotted on the bottom grid line, with maxYScale plotted chartHeight above it; both
     * stay zero until set.
     */
    private float minYScale;

    private float maxYScale;

    /**
     * 数据标签的步长，如果数据标签之间发生重叠，就部分展示
     */
    private int labelStep = 0;

    /**
     * 曲线上方数据值文字区域的高度
     */
    private int labelAreaHeight;

    /**
     * Gap in pixels between a point and the bottom of its value text.
     */
    private int valueTextOffset;
    /**
     * Largest value text size measured by getTextHeight in xLabelPaint; adding valueTextOffset to
     * it gives labelAreaHeight.
     */
    private int maxValueTextWidth;
    /**
     * Widest data name in yLabelPaint, used to derive labelStep.
     */
    private int maxDataNameWidth;

    /**
     * Scratch rectangle shared by the draw methods for baseline computation, so nothing is
     * allocated per draw.
     */
    private Rect textBounds = new Rect();

    public CurveChartView(Context context) {
        this(context, null);
    }

    public CurveChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurveChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @TargetApi(21)
    public CurveChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints();
    }

    /**
     * Text sizes in sp and spacings in dp are converted to pixels once here; onMeasure and the
     * draw methods depend on these values.
     */
    private void initPaints() {
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(gridColor);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        yLabelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        yLabelPaint.setTextSize(DensityUtil.sp2px(getContext(), 10));
        yLabelPaint.setColor(labelColor);
        xLabelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        xLabelPaint.setColor(lineColor);
        xLabelPaint.setTextSize(DensityUtil.sp2px(getContext(), 11));
        rowHeight = DensityUtil.dip2px(getContext(), 30);
        labelMargin = DensityUtil.dip2px(getContext(), 12);
        valueTextOffset = DensityUtil.dip2px(getContext(), 10);
    }

    /**
     * 测量文本边界，在onMeasure中调用
     */
    private void measureTextBounds() {
        // These are running maximums, so they only grow across measure passes.
        for (String scale : yScales) {
            int w = ListViewUtil.getTextWidth(scale, yLabelPaint);
            if (w > maxYLabelWidth) {
                maxYLabelWidth = w;
            }
            int h = ListViewUtil.getTextHeight(scale, yLabelPaint);
            if (h > yLabelHeight) {
                yLabelHeight = h;
            }
        }

        // Without data, labelAreaHeight keeps its previous value, which is zero at first.
        if (dataList.isEmpty()) {
            return;
        }

        for (DataPoint data : dataList) {
            int w = ListViewUtil.getTextHeight(String.valueOf(data.getDataValue()), xLabelPaint);
            if (w > maxValueTextWidth) {
                maxValueTextWidth = w;
            }

            w = ListViewUtil.getTextWidth(data.getDataName(), yLabelPaint);
            if (w > maxDataNameWidth) {
                maxDataNameWidth = w;
            }
        }

        labelAreaHeight = maxValueTextWidth + valueTextOffset;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureTextBounds();

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int size = dataList.size();
        int w = 0;
        if (!dataList.isEmpty()) {
            // Half the width of the last data name is reserved on the right, so that label,
            // centered on the last point, is not cut off.
            w = ListViewUtil.getTextWidth(dataList.get(size - 1).getDataName(), yLabelPaint);
        }
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            // Under AT_MOST, the parent's size is replaced by a computed content width.
            width = tickHeight * (size + 1) + maxYLabelWidth + labelMargin + getPaddingLeft() + getPaddingRight() + w / 2;
        }
        // The desired height is the grid (rowHeight plus one pixel per gap), plus labelMargin and
        // one label height for the names below, plus labelAreaHeight for the value texts above,
        // plus padding. UNSPECIFIED takes it as it is, and AT_MOST caps it at the parent's size.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int desiredHeight = (rowHeight + 1) * (yScales.length - 1) + labelMargin + yLabelHeight + labelAreaHeight + getPaddingTop() + getPaddingBottom();

            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(desiredHeight, height);
            } else {
                height = desiredHeight;
            }
        }

        setMeasuredDimension(width, height);
        // Example: with width 720, maxYLabelWidth 40, labelMargin 36, no padding and a last name
        // 60 wide, chartWidth is 720-40-36-30 = 614.
        chartWidth = width - maxYLabelWidth - labelMargin - getPaddingLeft() - getPaddingRight() - w / 2;
        // With six scales and rowHeight 90 px, chartHeight is 91*5 = 455, the distance from the
        // top grid line to the bottom one.
        chartHeight = (rowHeight + 1) * (yScales.length - 1);


        if (dataList.isEmpty()) {
            return;
        }

        // The divisor is kept at one or more so a single data point does not throw; a chartWidth
        // smaller than size-1 still gives a zero step and the next division throws.
        int xLabelStep = chartWidth / Math.max(size - 1, 1);
        // Example: chartWidth 614 with 5 points gives a step of 153. A widest name of 100 then
        // gives labelStep 1, so every name is shown, while a widest name of 200 gives 2, so only
        // every second name is drawn.
        labelStep = maxDataNameWidth / xLabelStep + 1;
    }

    /**
     * Layout is requested because the text widths and the label step depend on the data;
     * startAnimation is posted to the message queue rather than run inline.
     */
    public void setData(List<? extends DataPoint> dataList) {
        this.dataList = dataList;
        points = new Point[dataList.size()];
        for (int i = 0; i < points.length; i++) {
            points[i] = new Point();
        }
        requestLayout();
        post(new Runnable() {
            @Override
            public void run() {
                startAnimation();
            }
        });
    }

    public void setMaxYScale(float maxYScale) {
        this.maxYScale = maxYScale;
    }

    public void setMinYScale(float minYScale) {
        this.minYScale = minYScale;
    }

    private void startAnimation() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // ObjectAnimator finds setProgressVal and getProgressVal through the property name
        // "progressVal", so renaming those methods would stop the animation without any error.
        progressAnimator = ObjectAnimator.ofFloat(this, "progressVal", 0, 1);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.setDuration(600);
        progressAnimator.start();
    }

    /**
     * Fraction from 0 to 1 that scales each value's height above minYScale. It is 0 until the
     * first animation step, so all points start on the bottom line.
     */
    private float progress = 0;

    public float getProgressVal() {
        return progress;
    }

    /**
     * postInvalidate lets the animator, or any thread, request a redraw.
     */
    public void setProgressVal(float progress) {
        this.progress = progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawGrid(canvas);
        drawLabels(canvas);
        drawCurve(canvas);
    }

    private void drawCurve(Canvas canvas) {
        if (dataList.isEmpty()) {
            return;
        }
        if (curvePath == null) {
            curvePath = new Path();
        } else {
            curvePath.reset();
        }

        linePaint.setColor(0xfffe580a);
        int dataSize = dataList.size();
        // Y of the bottom grid line: the same start as in drawGrid (paddingTop + labelAreaHeight +
        // yLabelHeight/2) plus one row and one tick for each gap.
        int startY = getPaddingTop() + labelAreaHeight + rowHeight * (yScales.length - 1) + tickHeight * (yScales.length - 1) + yLabelHeight / 2;
        int startX = getPaddingLeft() + maxYLabelWidth;
        // Same horizontal spacing as the vertical lines in drawGrid, so each point sits on one.
        // Example: chartWidth 614 with 5 points gives (614-5)/4 = 152, putting the points at
        // offsets 0, 153, 306, 459 and 612.
        int xLabelStep = (chartWidth - tickHeight * dataSize) / Math.max(dataSize - 1, 1);
        int xOffset = startX + labelMargin;

        boolean moved = false;
        // Value span that is mapped onto chartHeight.
        double maxYVal = ArithUtil.sub(maxYScale, minYScale);
        for (int i = 0; i < dataSize; i++) {
            DataPoint data = dataList.get(i);
            double yValue = data.getDataValue();

            int pointX = xOffset + i * (tickHeight + xLabelStep);
            double valueY = ArithUtil.sub(yValue, minYScale);


            valueY = ArithUtil.mul(valueY, progress);

            // Example: min 0.8, max 1.2, value 1.0, progress 1 and chartHeight 455 give
            // 0.2*455/0.4 = 227 px above the bottom line; at progress 0.5 the result is 113.
            int pointY = (int) (valueY * chartHeight / maxYVal);
            int y = startY - pointY;
            points[i].x = pointX;
            points[i].y = y;

            // The first point starts the path, and each later point extends it with a straight
            // segment.
            if (moved) {
                curvePath.lineTo(pointX, y);
            } else {
                curvePath.moveTo(pointX, y);
                moved = true;
            }

            String valueText = data.getValueText();
            int textX = (int) (pointX - xLabelPaint.measureText(valueText) / 2F);
            // The text box ends valueTextOffset above the point and is yLabelHeight tall; the
            // baseline is computed within it.
            textBounds.bottom = y - valueTextOffset;
            textBounds.top = textBounds.bottom - yLabelHeight;
            int textY = ListViewUtil.getBaseline(xLabelPaint, textBounds);
            canvas.drawText(valueText, textX, textY, xLabelPaint);
        }

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(AbViewUtil.dip2px(getContext(), 1));
        // The open curve is stroked before the closing segments are added, so the bottom edge of
        // the fill area gets no stroke.
        canvas.drawPath(curvePath, linePaint);

        // Extends the path down to the bottom line and back to the first point's x, closing an
        // area that is then filled in the same color at low alpha.
        curvePath.lineTo(points[points.length - 1].x, startY);
        curvePath.lineTo(points[0].x, startY);
        curvePath.close();
        linePaint.setStyle(Paint.Style.FILL);

        linePaint.setColor(0x20fe580a);
        canvas.drawPath(curvePath, linePaint);

        /* 画点 */
        int pointRadius = AbViewUtil.dip2px(getContext(), 6);
        int pointRadiusInner = AbViewUtil.dip2px(getContext(), 3);
        // Each marker is a white disc that covers the line, then a 1 px orange ring, then a
        // smaller orange dot.
        for (Point point : points) {
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(0xffffffff);
            canvas.drawCircle(point.x, point.y, pointRadius, linePaint);

            linePaint.setColor(0xfffe580a);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(1);
            canvas.drawCircle(point.x, point.y, pointRadius, linePaint);

            linePaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(point.x, point.y, pointRadiusInner, linePaint);
        }
    }


    /**
     * Y labels are right-aligned within maxYLabelWidth; data names are centered under their
     * points, labelMargin below the bottom grid line.
     */
    private void drawLabels(Canvas canvas) {

        int x = getPaddingLeft();
        int xOrigin = x + maxYLabelWidth;

        int top = getPaddingTop() + labelAreaHeight;
        for (int i = 0; i < yScales.length; i++) {
            // Reads the scales from the end, so the last entry is drawn at the top.
            String scale = yScales[yScales.length - i - 1];
            int w = ListViewUtil.getTextWidth(scale, yLabelPaint);

            int contentTop = top + i * rowHeight;
            int contentBottom = contentTop + yLabelHeight;
            int contentLeft = x + maxYLabelWidth - w;
            int contentRight = xOrigin;
            textBounds.left = contentLeft;
            textBounds.top = contentTop;
            textBounds.right = contentRight;
            textBounds.bottom = contentBottom;
            int textBaseLine = ListViewUtil.getBaseline(yLabelPaint, textBounds);
            canvas.drawText(scale, contentLeft, textBaseLine, yLabelPaint);
        }

        if (dataList.isEmpty()) {
            return;
        }

        int size = dataList.size();

        // All data names share one row, so a single baseline is computed for them.
        int contentTop = getPaddingTop() + labelAreaHeight + (yScales.length - 1) * (rowHeight + tickHeight) + yLabelHeight / 2;
        contentTop += labelMargin;
        // Names are spaced chartWidth/(size-1) apart, without the tick-width subtraction that
        // drawCurve uses for points.
        int stepX = chartWidth / Math.max(size - 1, 1);
        x = xOrigin + labelMargin;

        textBounds.top = contentTop;
        textBounds.bottom = contentTop + yLabelHeight;

        textBounds.left = x;
        textBounds.right = textBounds.left + maxYLabelWidth;
        int textBaseLine = ListViewUtil.getBaseline(yLabelPaint, textBounds);

        for (int i = 0; i < size; i++) {
            // With labelStep n, only indices divisible by n are drawn; for example, n = 2 draws 0,
            // 2, 4 and so on.
            if (labelStep > 0 && i % labelStep > 0) {
                continue;
            }

            String dataName = dataList.get(i).getDataName();
            int w = ListViewUtil.getTextWidth(dataName, yLabelPaint);
            textBounds.left = x + stepX * i - w / 2;
            textBounds.right = textBounds.left + w;
            canvas.drawText(dataName, textBounds.left, textBaseLine, yLabelPaint);
        }
    }

    /**
     * 绘制坐标网格
     *
     * @param canvas
     */
    private void drawGrid(Canvas canvas) {
        // Grid lines span chartWidth and start at the same x as the first point.
        int startX = getPaddingLeft() + maxYLabelWidth + labelMargin;
        int stopX = startX + chartWidth;
        int startY = getPaddingTop() + yLabelHeight / 2 + labelAreaHeight;
        int stopY = startY + chartHeight;
        for (int i = 0; i < yScales.length; i++) {
            // Each line runs from y at the left to y + tickHeight at the right, and successive
            // lines are rowHeight + tickHeight apart.
            int y = startY + i * (rowHeight + tickHeight);
            canvas.drawLine(startX, y, stopX, y + tickHeight, gridPaint);
        }

        if (dataList.isEmpty()) {
            return;
        }

        int dataSize = dataList.size();
        // Matches the point spacing in drawCurve, so each vertical line passes through a data
        // point.
        int stepX = (chartWidth - tickHeight * dataSize) / Math.max(dataSize - 1, 1);
        for (int i = 0; i < dataSize; i++) {
            int x = startX + i * (tickHeight + stepX);
            canvas.drawLine(x, startY, x + tickHeight, stopY, gridPaint);
        }

    }

    /**
     * Implemented by chart items: getDataValue gives the plotted height, getDataName the label
     * under the point and getValueText the text above it.
     */
    public interface DataPoint {

        double getDataValue();

        String getDataName();

        String getValueText();
    }

    /**
     * Only stored here; new scales affect the height and the labels at the next measure and draw.
     */
    public void setYScales(String[] yScales) {
        this.yScales = yScales;
    }
}
