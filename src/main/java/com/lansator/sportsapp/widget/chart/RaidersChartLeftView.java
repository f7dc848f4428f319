/*
 * Draws a fixed-width column of y-axis labels to sit beside a chart. setData copies the label
 * list, builds the text paint and font height, and requests a redraw. onMeasure then sizes the
 * view to 120 px wide and to the height passed in. onDraw writes each label right-aligned and
 * centred on its stored pixel row. Its input has the same shape as the label list RaidersChartView
 * passes to HeightListener: paintY holds a pixel row and paintX the label text.
 */
package com.lansator.sportsapp.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

import com.lansator.sportsapp.core.DensityUtil;
import com.lansator.sportsapp.model.chart.GraphViewDataModel;

import java.util.ArrayList;

public class RaidersChartLeftView extends View {
    int textSize = 18;
    int lineSpacing = 30;//y轴坐标文字间距
    int grayColor = Color.parseColor("#E7E7E7");
    int orangeColor = Color.parseColor("#FF9C19");
    int blueColor = Color.parseColor("#5294A5");
    ArrayList<GraphViewDataModel> dataList = new ArrayList<>();
    int textTop;
    int topMargin;//距离上部的距离
    Context context;
    Paint paint;
    int textHeight; //y坐标字体的高度
    int totalHeight;//y轴左侧view的总高
    int chartHeight;
    int chartWidth;

    public RaidersChartLeftView(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Call before layout: until then chartWidth and chartHeight are 0, so onMeasure reports a 0 by
     * 0 size. The list is copied, so later changes to the caller's list do not show here.
     */
    public void setData(int viewHeight, ArrayList<GraphViewDataModel> dataList) {
        topMargin = 15;
        topMargin = DensityUtil.dpToPx(context, topMargin);
        this.dataList.clear();
        this.dataList.addAll(dataList);
        paint = new Paint();
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setAntiAlias(true);
        paint.setColor(orangeColor);
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        textTop = metricsInt.top;
        //y坐标文字高度
        int textbottom = metricsInt.bottom;
        // FontMetricsInt.top is negative because it lies above the baseline, so this is the full
        // text height; for example, top -19 and bottom 5 give 24.
        textHeight = textbottom - textTop;
        totalHeight = textHeight + lineSpacing + topMargin;
        chartWidth = 120;
        chartHeight = viewHeight;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.setBackgroundColor(Color.WHITE);
        // Starts at index 1, so the first entry is never drawn.
        for (int i = 1; i < dataList.size(); i++) {
            String yData = dataList.get(i).getPaintX();
            int yValue = dataList.get(i).getPaintY().intValue();
            int length = (int) paint.measureText(yData);
            // Turns the label's pixel row into a baseline that centres the text on that row: with
            // paintY 100, textHeight 24 and top -19, the baseline is 100 - 12 + 19 = 107.
            int yPaintValue = dataList.get(i).getPaintY() - textHeight / 2 - textTop;
            // Right-aligns the text 10 px inside the 120 px column.
            canvas.drawText(yData, chartWidth - length - 10, yPaintValue, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(chartWidth, chartHeight);
    }

    public RaidersChartLeftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public RaidersChartLeftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RaidersChartLeftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }
}
