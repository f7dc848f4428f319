/*
 * Draws a wide, scrollable trend line with a value bubble above each point. setUpdata must run
 * first. It turns the raw values (paintY a number, paintX the x label) into pixel rows for the
 * points and for six evenly spaced y labels. It then fixes the view's size, hands the height and
 * labels to the HeightListener, and requests a redraw. onMeasure reports that size, and onDraw
 * reads the stored lists, fonts and paints by the same index, so pointsList and dataList line up
 * entry for entry. The first entry gets a line segment to the next point but no dot, bubble or x
 * label.
 */
package com.lansator.sportsapp.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.lansator.sportsapp.core.DensityUtil;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.chart.GraphViewDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/***
 * 名将爆大冷详情--走势图
 */

public class RaidersChartView extends View {
    ArrayList<GraphViewDataModel> pointsList = new ArrayList<>();//点坐标集合
    /**
     * Six entries from the bottom (minimum value) to the top (maximum value), each with a pixel
     * row and its value as text.
     */
    ArrayList<GraphViewDataModel> labelList = new ArrayList<>();//y坐标集合
    Context context;
    ArrayList<GraphViewDataModel> dataList;// 数据集合
    int maxHeight;//最大显示高度
    int totalHeight;//包括y轴坐下标文字的总高度
    int pointRadius = 10;//点的半径
    Paint linePaint;
    int textSize = 18;
    Paint textPaint;
    int barWidth; //x坐标的宽度
    int fmTextHeight; //y坐标字体的高度
    int lineWidth;
    int axisY; //x轴的高
    int totalWidth;//全局宽
    int addHeight;//加上了下边部分的高度
    int textBaseline;//最后一条水平固定线与x轴之间文字的baseline
    int textTop;//数值文字的top
    int chartHeight;//数值文字框的高
    int lastLabelWidth;//最后一个label的长度
    int lineColor = Color.parseColor("#E7E7E7");
    int orangeColor = Color.parseColor("#FF9C19");
    int blueColor = Color.parseColor("#5294A5");
    int spacing = 30;
    int padding;
    HeightListener heightListener;

    /**
     * Receives the chart's full height and its y labels once setUpdata has computed them, so a
     * separate axis view can match them.
     */
    public interface HeightListener {
        void onHeightChanged(int totalHeight, ArrayList<GraphViewDataModel> labelList);
    }

    public RaidersChartView(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * 获得集合中y坐标值最大值；
     *
     * @param list
     * @return
     */
    private Integer getMaxValue(ArrayList<GraphViewDataModel> list) {
        // Copies every paintY, sorts ascending and takes the last; an empty list throws
        // IndexOutOfBoundsException.
        List<Integer> dataList = new ArrayList<>();
        dataList.clear();
        for (int j = 0; j < list.size(); j++) {
            dataList.add(list.get(j).getPaintY());
        }
        Collections.sort(dataList);
        Integer maxValue = dataList.get(dataList.size() - 1);
        return maxValue;
    }

    /**
     * 获得集合中y坐标值的最小值
     *
     * @param list
     * @return
     */
    private Integer getMinValue(ArrayList<GraphViewDataModel> list) {
        // Works like getMaxValue but takes the first, smallest value; it also throws on an empty
        // list.
        List<Integer> dataList = new ArrayList<>();
        dataList.clear();
        for (int j = 0; j < list.size(); j++) {
            dataList.add(list.get(j).getPaintY());
        }
        Collections.sort(dataList);
        Integer minValue = dataList.get(0);
        return minValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.setBackgroundColor(Color.WHITE);
        Paint pp = new Paint();
        pp.setColor(blueColor);
        pp.setStyle(Paint.Style.FILL);
        pp.setAntiAlias(true);
        // This local shadows the linePaint field: connecting segments use it, while the x labels
        // below use the field through this.
        Paint linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(2.0f);
        linePaint.setAntiAlias(true);

        Paint paappint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paappint.setStyle(Paint.Style.FILL);
        paappint.setColor(lineColor);
        paappint.setStrokeWidth(2.0f);

        canvas.drawLine(0, 0, totalWidth, 0, paappint);//第一条固定的线,此条不用画文字
        canvas.drawLine(0, totalHeight - chartHeight, totalWidth, totalHeight - chartHeight, paappint);//最后一条固定的线
        paappint.setColor(lineColor);
        // The loop uses this.linePaint and textPaint, which only setUpdata creates; before that
        // call pointsList is empty, so none of this runs.
        for (int i = 0; i < pointsList.size(); i++) {
            this.linePaint.setColor(orangeColor);
            // Measures the index digits rather than the label, and the x label below is centred by
            // that width.
            int length = (int) this.linePaint.measureText(String.valueOf(i));
            canvas.drawLine(barWidth * i, 0, barWidth * i, totalHeight - chartHeight, paappint);//x坐标
            linePaint.setColor(blueColor);
            if (i + 1 < pointsList.size()) {
                int x1 = barWidth * i;
                int y1 = pointsList.get(i).getPaintY();
                int x2 = barWidth * (i + 1);
                int y2 = pointsList.get(i + 1).getPaintY();
                canvas.drawLine(x1, y1, x2, y2, linePaint);//点画线
            }
            if (i != 0) {
                canvas.drawCircle(barWidth * i, pointsList.get(i).getPaintY(), pointRadius, pp);//点
                String x = dataList.get(i).getPaintX();
                canvas.drawText(x, barWidth * i - (length / 2), textBaseline, this.linePaint);//横坐标的值
                String yValue = String.valueOf(dataList.get(i).getPaintY());
                Log.d("aaaaa", "dataText>>>" + yValue + "<<>>>>i>>" + i);
                Path myPath = new Path();
                int dataTextLength = (int) textPaint.measureText(yValue);
                // The pointer triangle is half the text width across, and its tip sits spacing px
                // above the point's centre, pointRadius px below the bubble's bottom edge.
                int length1 = dataTextLength / 4;
                myPath.moveTo((barWidth * i) - length1, pointsList.get(i).getPaintY() - pointRadius - spacing);
                myPath.lineTo((barWidth * i), pointsList.get(i).getPaintY() - spacing);
                myPath.lineTo((barWidth * i) + length1, pointsList.get(i).getPaintY() - pointRadius - spacing);
                myPath.close();
                textPaint.setAntiAlias(true);
                textPaint.setColor(blueColor);
                canvas.drawPath(myPath, textPaint);
                int halfLength = (dataTextLength / 2);
                // The bubble spans the text width plus 6 px on each side and is chartHeight tall.
                // Its bottom edge sits pointRadius + spacing above the point.
                RectF rect = new RectF(barWidth * i - halfLength - 6, pointsList.get(i).getPaintY() - chartHeight - pointRadius - spacing, barWidth * i + halfLength + 6, pointsList.get(i).getPaintY() - pointRadius - spacing);
                textPaint.setColor(blueColor);
                canvas.drawRoundRect(rect, 5, 5, textPaint);
                int dataTextX = (barWidth * i) - halfLength;
                // Subtracting the negative font top puts the text's top on the bubble's top edge;
                // with LEFT alignment, starting half a width to the left centres it.
                int dataTextY = pointsList.get(i).getPaintY() - chartHeight - pointRadius - spacing - textTop;
                textPaint.setColor(Color.WHITE);
                canvas.drawText(yValue, dataTextX, dataTextY, textPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(totalWidth, totalHeight);
    }

    /**
     * Keeps the caller's list itself, not a copy, and reads its last label, so the list must be
     * non-empty. Sizes are given in dp and converted to px: maxHeight is the plot height, barWidth
     * the gap between points, and lineWidth extra room above the top bubble.
     */
    public void setUpdata(ArrayList<GraphViewDataModel> dataList) {
        maxHeight = 180;
        barWidth = 40;
        lineWidth = 15;
        maxHeight = DensityUtil.dpToPx(context, maxHeight);
        barWidth = DensityUtil.dpToPx(context, barWidth);
        lineWidth = DensityUtil.dpToPx(context, lineWidth);

        this.dataList = dataList;
        pointsList.clear();
        labelList.clear();

        //获得集合中y坐标最大值最小值
        int maxValue = getMaxValue(dataList);
        int minValue = getMinValue(dataList);
        // When every value is equal this is 0, and the point mapping below then places every point
        // on the axis.
        int valueDifference = maxValue - minValue;//最大值与最小值的差

        linePaint = new Paint();
        linePaint.setTextSize(textSize);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setTextAlign(Paint.Align.LEFT);
        linePaint.setAntiAlias(true);
        Paint.FontMetricsInt metricsInt1 = linePaint.getFontMetricsInt();
        // padding is added to both top and bottom, so it cancels out of fmTextHeight.
        int textTop1 = metricsInt1.top + padding;//x坐标的top
        int textbottom = metricsInt1.bottom + padding;//x坐标的bottom
        //y坐标文字高度
        fmTextHeight = textbottom - textTop1;

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.RED);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        Paint.FontMetricsInt metricsInt2 = textPaint.getFontMetricsInt();
        textTop = metricsInt2.top;
        int textTop2 = textTop + padding;
        int textbottom2 = metricsInt2.bottom + padding;
        lastLabelWidth = (int) textPaint.measureText(dataList.get(dataList.size() - 1).getPaintX());
        // Height of one value bubble; addHeight reserves room for a bubble, its spacing and
        // lineWidth above the highest point, which lands at y = addHeight.
        chartHeight = textbottom2 - textTop2;
        addHeight = chartHeight + spacing + lineWidth;
        LogUtil.logMessage("aaa", "maxHeigh>>>" + maxHeight);
        LogUtil.logMessage("aaa", "addHeight>>>" + addHeight);
        LogUtil.logMessage("aaa", "fmTextHeight>>>" + fmTextHeight);
        // A strip of fmTextHeight for the x labels sits below the axis, so axisY equals maxHeight
        // + addHeight.
        totalHeight = maxHeight + addHeight + fmTextHeight;
        axisY = totalHeight - fmTextHeight; //x轴的高

        // Floating-point division, so the label step keeps its fraction.
        // For example, a difference of 12 gives 2.4.
        double section = valueDifference / 5.0; //每个值之间相差的分数
        int scale = valueDifference / (axisY);  //值与y轴像素的比例

        //把要显示的y坐标轴的点存入集合
        for (int i = 0; i < 6; i++) {
            double number = i * section + minValue;
            // Label i sits i fifths of the plot height above axisY, using integer division: label
            // 0 is on the axis beside minValue, and label 5 is near addHeight beside maxValue. Its
            // text is the double, for example 12.4 for min 10, step 2.4 and i 1.
            GraphViewDataModel model = new GraphViewDataModel(axisY - (axisY - addHeight) / 5 * i, number + "");
            labelList.add(model);
        }
        //把要显示的点的坐标存入点集合
        for (int i = 0; i < dataList.size(); i++) {
            GraphViewDataModel model = dataList.get(i);
            // Maps each value linearly to a pixel row, minValue to axisY and maxValue to
            // addHeight. With maxHeight 540, addHeight 100, min 10, max 20 and value 15, it gives
            // 640 - 0.5 * 540 = 370.
            GraphViewDataModel points = new GraphViewDataModel((int) (axisY - ((double) (model.getPaintY() - minValue) / (double) Math.max(valueDifference, 1) * (double) (axisY - addHeight))), model.getPaintX());
            pointsList.add(points);
        }

        // Fires before totalWidth is computed and reports only the height.
        if (heightListener != null) {
            heightListener.onHeightChanged(totalHeight, labelList);
        }
        //设备宽高
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;

        // Leaves room for every gap between points plus the last label's width and 12 px on both
        // sides: 6 points, barWidth 120 and a 40 px label give 5 * 120 + 104 = 704. The screen
        // width is used instead when it is wider.
        totalWidth = (dataList.size() - 1) * barWidth + (lastLabelWidth + 12) * 2; //总宽
        totalWidth = (widthPixels > totalWidth) ? widthPixels : totalWidth;

        // Subtracting the negative top puts the top of the x labels on axisY.
        textBaseline = totalHeight - fmTextHeight - metricsInt1.top;//最后一条水平固定线与x轴之间文字的baseline

        postInvalidate();
    }

    public void setiViewHeight(HeightListener iViewHeight) {
        heightListener = iViewHeight;
    }

    public RaidersChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public RaidersChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RaidersChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }
}
