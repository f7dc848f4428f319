/*
 * Draws a radar chart with one axis per value. It shows five concentric polygons with the outer
 * one filled, an axis line to each vertex labeled with its name and percentage, and a translucent
 * polygon whose vertices sit at each value's fraction of the outer radius. setData replaces labels
 * and values and recomputes the angle between axes, and onSizeChanged sets the center. onDraw
 * recomputes the ring spacing from the measured height, then draws grid, axes and values in that
 * order so each layer paints over the one before.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class RadarView extends View{

    private int pointCount = 3;
    /**
     * Angle in radians between neighboring axes, 2π divided by the axis count. The first axis
     * points right of center and the rest follow clockwise on screen, since y grows downward.
     */
    private float angleStep;
    private int centerX,centerY;
    /**
     * Spacing between rings; the outermost ring lies at five times this distance.
     */
    private float radius;
    private float[] values;
    private String[] labels;

    private Paint outlinePaint, gridPaint,labelPaint,valuePaint;
    private Path gridPath, axisPath, valuePath;

    public RadarView(Context context){
        this(context,null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults of three axes at 0.5 with placeholder labels, shown until setData is called;
        // radius is recomputed in onDraw.
        angleStep = (float) (Math.PI*2/pointCount);
        radius = 50;
        values = new float[]{0.5f,0.5f,0.5f};
        labels = new String[]{"a","b","c"};
        initPaints();
    }

    private void initPaints() {

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.BLACK);
        outlinePaint.setStrokeWidth(1);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.GRAY);
        gridPaint.setStrokeWidth(1);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        labelPaint.setColor(Color.BLACK);
        labelPaint.setStrokeWidth(1);
        labelPaint.setTextSize(20);

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        valuePaint.setColor(Color.parseColor("#7f000000"));
        valuePaint.setStrokeWidth(1);

        gridPath = new Path();
        axisPath = new Path();
        valuePath = new Path();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        centerX = w/2;
        centerY = h/2;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The integer division comes first: height 400 gives 40 * 0.6 = 24, so the outer ring has
        // radius 120, 30% of the height.
        radius = (getMeasuredHeight()/10)*0.6f;

        drawGrid(canvas);
        drawAxes(canvas);
        drawValues(canvas);
    }


    /** 绘制网格*/
    private void drawGrid(Canvas canvas){
        float r;//从中心到某一点的距离
        // Runs from the outer ring inward; i == 0 gives a zero-size polygon at the center.
        for (int i = 5; i >= 0; i--) {
            r = radius * i;//从中心到某一点的距离
            gridPath.moveTo(centerX + r, centerY);
            for (int j = 1; j < pointCount; j++) {
                float x = (float) (centerX + r * Math.cos(angleStep * j));
                float y = (float) (centerY + r * Math.sin(angleStep * j));
                gridPath.lineTo(x, y);
            }
            gridPath.close();

            // The outer ring is filled first so the outlines of the inner rings, drawn after it,
            // stay visible on top.
            if (i == 5){//如果到到了最外层，则填充成黄色
                outlinePaint.setStyle(Paint.Style.FILL);
                outlinePaint.setColor(Color.parseColor("#EEC700"));
            } else {//如果非最外层，则填充成线条
                outlinePaint.setStyle(Paint.Style.STROKE);
                outlinePaint.setColor(Color.BLACK);
            }
            canvas.drawPath(gridPath, outlinePaint);
            // Reset so the next ring starts a new path.
            gridPath.reset();
        }
    }

    /** 绘制标签*/
    private void drawAxes(Canvas canvas) {
        float r = radius * 5;//从中点到某一个点的距离
        for (int i = 0; i < pointCount; i++) {
            axisPath.moveTo(centerX,centerY);
            float x = (float) (centerX + r * Math.cos(angleStep * i));
            float y = (float) (centerY + r * Math.sin(angleStep * i));
            axisPath.lineTo(x, y);
            canvas.drawPath(axisPath,gridPaint);

            String text = labels[i] + " "
                    + (String.valueOf(values[i]*100).substring(0, String.valueOf(values[i]*100).indexOf(".")))+"%";
            if (x > centerX) {
                x = x + 10;//如果数值点的x值大于中间点的x值，则标签用的文字则后移，数值点在中间点的右方
            } else if (x < centerX) {//如果数值点的x值小于中间点的x值，则标签用的文字则前移，数值点在中间点的左方
                // Shifts left by the full width of label plus percentage, so the text ends 10px
                // left of the vertex.
                x = x - (labelPaint.measureText(text) + 10);
            }
            if (y > centerY) {// 如果数值点的y值大于中间点的y值，则标签用的Y轴的位置下移,数值点在中间点的下方
                y = y + 10;
            } else if (y < centerY) {//如果数值点的y值小于中间点的y值，则标签用的Y轴的位置上移,数值点在中间点的上方
                y = y - 10;//用于调节文字位置
            }
            labelPaint.setColor(Color.BLACK);
            canvas.drawText(labels[i], x, y, labelPaint);
            labelPaint.setColor(Color.parseColor("#16AD3C"));
            // The percentage follows the label in green, starting where the label's measured width
            // ends.
            canvas.drawText((String.valueOf(values[i]*100).substring(0, String.valueOf(values[i]*100).indexOf(".")))+"%",
                    x+labelPaint.measureText(labels[i]), y, labelPaint);

        }
        axisPath.reset();
    }

    /** 绘制数值区域*/
    private void drawValues(Canvas canvas) {
        float r = radius * 5;//从中点到某一个点的距离
        for (int i = 0; i < pointCount; i++) {
            // Each vertex is scaled by its value: radius 120 and value 0.5 on the first axis put
            // it 60px right of center, and value 1 reaches the outer ring.
            float x = (float) (r * Math.cos(angleStep * i) * values[i]);
            float y = (float) (r * Math.sin(angleStep * i) * values[i]);
            if (i == 0){
                // The first vertex is on the zero-angle axis, where the y offset is always 0.
                valuePath.moveTo(centerX+x, centerY);
            }else {
                valuePath.lineTo(centerX+x, centerY+y);
            }
        }
        valuePath.close();
        canvas.drawPath(valuePath, valuePaint);
        valuePath.reset();
    }

    /**
     * labels must have at least values.length entries, or drawAxes indexes past its end. An empty
     * array draws no axes or values, and angleStep still divides by at least 1.
     */
    public void setData(String[] labels, float[] values) {
        this.labels = labels;
        this.values = values;
        pointCount = values.length;
        angleStep = (float) (Math.PI*2/Math.max(pointCount, 1));
        invalidate();
    }

}
