/*
 * Draws a line chart on a grid, with y labels down the left, x labels under the plot, and any
 * number of point series placed within ranges set by the four min/max scale setters. onMeasure
 * turns the label sets into the column width and plot size that the grid and drawSeries both use,
 * so the scales must be set before layout. Each added series is revealed one point per draw.
 * LineAnimator keeps posting redraws, and every onDraw asks the series for one more visible point.
 * This stops once all points show, the view is hidden, or the series is finished or removed.
 * textPaint is shared by the background, labels and grid, each setting its own color first.
 */
package com.lansator.sportsapp.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.util.ListViewUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

public class ScoreLineChartView extends View {
    private List<ChartSeries> seriesList = new ArrayList<>();

    /**
     * The two default empty x labels give two x positions one column apart; yScales starts as the
     * shared Y_SCALES array itself.
     */
    private String[] xScales={"",""}, yScales=Y_SCALES;
    public static final String[] Y_SCALES={"3.5f","3.0f","2.5f","2.0f","1.5f","1.0f"};

    private Paint textPaint, linePaint;
    private float textSize;

    private int rowHeight;//每行高度
    private int columnWidth;//每列宽度
    private int columnGap;

    private int xLabelWidth, labelMaxWidth, labelHeight;
    private int padding;
    private int plotWidth;
    private int plotHeight;
    private int lineWidth;
    private double xMaxScale;
    private double xMinScale;
    private double yMaxScale;
    private double yMinScale;
    private float pointRadius;
    private static final String TAG = "ScoreLineChartView";


    public ScoreLineChartView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Posting queues the first run on the UI thread; the 1000 ms total is split evenly over the
     * series' points.
     */
    private void startAnimation(ChartSeries series) {
        post(new LineAnimator(series, 1000));
    }

    private void initPaints() {
        textPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        linePaint.setAntiAlias(true);

        textSize= ViewSizeUtil.spToPx(getContext(), 12);
        textPaint.setTextSize(textSize);

        initDimens();
    }

    private void initDimens(){
        columnGap=(int)ViewSizeUtil.dipToPx(getContext(),0.5f);
        lineWidth=(int)ViewSizeUtil.dipToPx(getContext(),1);
        rowHeight=(int)ViewSizeUtil.dipToPx(getContext(),38);

        padding=(int)ViewSizeUtil.dipToPx(getContext(),4);
        xLabelWidth=(int)ViewSizeUtil.dipToPx(getContext(),38);
        pointRadius=ViewSizeUtil.dipToPx(getContext(),2);
    }

    /**
     * labelMaxWidth only grows and is never reset, so it keeps the widest y label from any earlier
     * measure. xLabelWidth is the width of all x labels joined together; when they are all empty,
     * "0" is measured instead so labelHeight stays above zero.
     */
    private void measureLabels(){
        textPaint.setTextSize(textSize);
        for (String str : yScales) {
            int len= ListViewUtil.getTextWidth(str,textPaint);
            if(len>labelMaxWidth){
                labelMaxWidth=len;
            }
        }

        StringBuilder builder=new StringBuilder();
        for (String xScale : xScales) {
            builder.append(xScale);
        }
        String xScaleStr=builder.toString();
        if(TextUtils.isEmpty(xScaleStr)){
            xScaleStr="0";
        }
        xLabelWidth = ListViewUtil.getTextWidth(xScaleStr, textPaint);
        labelHeight= ListViewUtil.getTextHeight(xScaleStr,textPaint);
    }

    public int getChartCount() {
        return seriesList.size();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        LogUtil.logMessage(TAG, "onDraw");

        drawChart(canvas);
        drawSeries(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LogUtil.logMessage(TAG, "onMeasure");

        measureLabels();
        int rowCount=yScales.length;
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int lastLabelWidth=0;
        if(xScales.length>0){
            lastLabelWidth= ListViewUtil.getTextWidth(xScales[xScales.length-1],textPaint);
        }

        //calculate from self
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            // Under AT_MOST the offered width is replaced by the labels, gaps and padding alone.
            width = labelMaxWidth+columnGap*2 + xLabelWidth + this.getPaddingLeft() + this.getPaddingRight();
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Unless the height is exact, it is one rowHeight per y label plus padding, plus room
            // for the x labels: 1.5 label heights, padding and one more label height. AT_MOST caps
            // this at the offered size.
            int contentHeight = rowHeight*rowCount+ this.getPaddingTop() + this.getPaddingBottom();
            contentHeight+= labelHeight *3/2+padding+labelHeight;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(contentHeight, height);
            } else {
                height = contentHeight;
            }
        }
        setMeasuredDimension(width, height);

        //calculate plot and column
        this.plotWidth = width - padding - labelMaxWidth - this.getPaddingLeft() - this.getPaddingRight()-lastLabelWidth/2;
        this.plotHeight=rowHeight*rowCount;

        int columnCount=xScales.length;
        if(columnCount<2){
            columnWidth=plotWidth;
        }else{
            // Spreads the columnCount - 1 gaps between x labels over the plot, then trims
            // plotWidth to whole columns: plotWidth 600, gap 1 and count 5 give (600 - 5) / 4 =
            // 148 and a plotWidth of 149 * 4 = 596.
            columnWidth=(plotWidth-columnGap*columnCount)/(columnCount-1);
            this.plotWidth=(columnWidth+columnGap)*(columnCount-1);
        }
    }

    public void setXMaxScale(double xMaxScale) {
        this.xMaxScale = xMaxScale;
    }

    public void setXMinScale(double xMinScale) {
        this.xMinScale = xMinScale;
    }

    /**
     * Does not request layout, so a new label count changes the columns only at the next measure.
     */
    public void setXScales(String[] xScales) {
        this.xScales = xScales;
    }

    public void setYMaxScale(double yMaxScale) {
        this.yMaxScale = yMaxScale;
    }

    public void setYMinScale(double yMinScale) {
        this.yMinScale = yMinScale;
    }

    public void setYScales(String[] yScales) {
        this.yScales = yScales;

        requestLayout();
    }

    private void drawSeries(Canvas canvas) {
        // plotTop is in fact the plot's bottom edge: top padding, half a label height, all rows
        // and one gap. Values rise upward from it.
        int plotLeft=labelMaxWidth+this.getPaddingLeft()+padding;
        int plotTop=this.getPaddingTop()+ListViewUtil.getTextHeight(yScales[0],textPaint)/2+yScales.length*rowHeight+columnGap;

        double xScaleLength=xMaxScale-xMinScale;
        double xScale = xMaxScale;
        // A zero x range falls back to xMaxScale as the divisor.
        if(xScaleLength!=0){
            xScale=xScaleLength;
        }
        double yScaleLength=yMaxScale-yMinScale;

        for (ChartSeries series : seriesList) {
            int cor=series.color;
            linePaint.setColor(cor);
            linePaint.setStrokeWidth(lineWidth);

            // Each call advances this series' reveal by one point, which is what drives the
            // animation. The visible points are a prefix of points, so points.get(i) below reads
            // the same element.
            List<ChartPoint> visiblePoints=series.getVisiblePoints();
            float startX=0,startY=0;
            boolean hasStart=false;
            for (int i = 0,size= visiblePoints.size(); i <size ; i++) {
                ChartPoint point=series.points.get(i);

                //min max
                if(point.getXValue()<xMinScale || point.getXValue()>xMaxScale
                        || point.getYValue()<yMinScale || point.getYValue() >yMaxScale){
                    continue;
                }

                // Example: an x range of 0 to 10, plotWidth 596 and x 5 give plotLeft + 298; a y
                // range of 1.0 to 3.5 and y 2.0 give plotTop - 0.4 * plotHeight.
                double scale = (point.getXValue() - xMinScale) / xScale;
                float x=plotLeft+(float)(scale*plotWidth);

                double scaleY=(point.getYValue() - yMinScale) / yScaleLength;
                float y=plotTop-(float) (scaleY*plotHeight);
                if(series.isDot()){
                    canvas.drawCircle(x,y,pointRadius,linePaint);
                }
                // After a skipped point, the line starts from the last point that was drawn, and
                // no line is drawn if none was.
                if(hasStart){
                    canvas.drawLine(startX,startY,x,y,linePaint);
                }

                startX=x;
                startY=y;
                hasStart=true;
            }
        }
    }

    /**
     * The type stays -1, so this series draws a dot only when it has a single point.
     */
    public void addSeries(List<ChartPoint> points, int color, int id) {
        addChartSeries(new ChartSeries(points, color, id));
    }

    public void addSeriesTyped(List<ChartPoint> points, int color, int id,boolean isDot){
        addChartSeries(new ChartSeries(points, color, id,isDot?1:0));
    }

    public ScoreLineChartView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    private void addChartSeries(ChartSeries series) {
        seriesList.add(series);
        startAnimation(series);
    }

    public ScoreLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Draws one y label per row, right-aligned against labelMaxWidth. Row j shows yScales[length -
     * j - 1], so the last entry sits in the top row and the first in the bottom row.
     */
    private void drawAxisLabels(Canvas canvas) {
        int cor=ContextCompat.getColor(getContext(), R.color.main_color);
        int baseLine = ListViewUtil.getTextHeight(yScales[0],textPaint);

        int startX = this.getPaddingLeft();
        int endX = startX + labelMaxWidth;

        textPaint.setColor(cor);
        //draw score
        for (int j=0;j<yScales.length;j++) {
            String label=yScales[yScales.length-j-1];
            int labelWidth = ListViewUtil.getTextWidth(label, textPaint);

            int startY = this.getPaddingTop()+ rowHeight*j;
            int right=endX-labelWidth;

            Rect rect = new Rect(right, startY, endX, startY + baseLine);

            int y = ListViewUtil.getBaseline(textPaint, rect);
            canvas.drawText(label, right, y, textPaint);
        }

        //draw x labels
        startX=endX+padding;
        // Only the size of this fixed string is used, to find the baseline shared by every x
        // label.
        String text="初始";
        int width=(int) textPaint.measureText(text);
        int height=ListViewUtil.getTextHeight(text,textPaint);
        int startY = this.getPaddingTop() + yScales.length * rowHeight+baseLine/2+padding;
        Rect rect1 = new Rect(startX, startY, startX+width, startY + height);

        startX = this.getPaddingLeft() + labelMaxWidth+padding;
        int y2 = ListViewUtil.getBaseline(textPaint,rect1);
        for (int j=0;j<xScales.length;j++) {
            String label=xScales[j];
            int labelWidth = ListViewUtil.getTextWidth(label, textPaint);

                // Centres each label on the vertical grid line for index j, the same x that
                // drawGrid uses.
                int x = startX + (columnWidth + columnGap) * j + columnGap/2 - labelWidth / 2;

                canvas.drawText(label, x, y2, textPaint);
        }
    }

    /**
     * Fills the plot area white, using textPaint as the fill; drawChart runs this before the
     * labels and grid so they paint over it.
     */
    private void drawBackground(Canvas canvas){
        textPaint.setColor(Color.WHITE);

        int startY=this.getPaddingTop()+ ListViewUtil.getTextHeight(yScales[0],textPaint)/2;
        int startX= this.getPaddingLeft() + labelMaxWidth + padding;

        canvas.drawRect(startX,startY,startX+plotWidth,startY+rowHeight*yScales.length-columnGap,textPaint);
    }

    /**
     * Stops at the first series with this id and breaks right after removing it. Marking it hidden
     * also makes its animator stop on its next run.
     */
    public void removeSeries(int id){
        for (ChartSeries series : seriesList) {
            if(series.id==id){
                series.hidden=true;
                seriesList.remove(series);
                postInvalidate();
                break;
            }
        }
    }
    @RequiresApi(api = 21)
    public ScoreLineChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints();
        setWillNotDraw(false);
    }

    /**
     * Draws yScales.length + 1 horizontal lines at the row edges, then one vertical line per x
     * label.
     */
    private void drawGrid(Canvas canvas){
        textPaint.setColor(ContextCompat.getColor(getContext(),R.color.gray));

        int startY=ListViewUtil.getTextHeight(yScales[0],textPaint)/2+this.getPaddingTop();
        int startX = this.getPaddingLeft() + labelMaxWidth + padding;
        int endX=startX+plotWidth;
        int endY=0;

        for (int i = 0; i < yScales.length+1; i++) {
            int y=startY+rowHeight*i-columnGap;
            // endY ends at the last horizontal line, so the vertical lines below depend on this
            // loop running first.
            endY=y+columnGap;
            canvas.drawLine(startX,y,endX,endY,textPaint);
        }

        for (int i = 0; i < xScales.length; i++) {
            int x=startX+(columnWidth+columnGap)*i;
            canvas.drawLine(x,startY,x+columnGap,endY,textPaint);
        }
    }

    public void clearSeries() {
        finishAnimations();
        seriesList.clear();

        postInvalidate();
    }

    private void drawChart(Canvas canvas) {
        drawBackground(canvas);
        drawAxisLabels(canvas);
        drawGrid(canvas);
    }

    /**
     * Re-posts itself every delay ms to request a redraw; the reveal itself happens in
     * getVisiblePoints during each draw. Example: 1000 ms over 5 points gives a 200 ms delay, and
     * an empty series gets 0.
     */
    private class LineAnimator implements Runnable {
        ChartSeries series;
        long delay;
        boolean stopped;

        LineAnimator(ChartSeries series, long duration) {
            this.series = series;
            int size = series.points.size();
            if (size == 0) {
                this.delay = 0L;
            } else {
                this.delay = duration / (long) size;
            }
        }

        void stop() {
            ScoreLineChartView.this.removeCallbacks(this);
            this.stopped = true;
            this.series.hidden = true;
        }

        @Override
        public void run() {
            LogUtil.logMessage(TAG, "animation running");
            // When the view is not shown, it requests one last redraw, and stop marks the series
            // hidden so that this draw shows every point.
            if (!ScoreLineChartView.this.isShown()) {
                ScoreLineChartView.this.postInvalidate();
                this.stop();
            } else if (!this.series.isFullyVisible() && !this.stopped && ScoreLineChartView.this.seriesList.contains(this.series) && !this.series.hidden) {
                ScoreLineChartView.this.postInvalidate();
                ScoreLineChartView.this.postDelayed(this, this.delay);
            } else {
                this.stop();
            }

        }
    }

    /**
     * Hidden series report all their points as visible at the next draw, and their animators stop
     * at their next run.
     */
    public void finishAnimations() {
        for (ChartSeries series : seriesList) {
            series.hidden = true;
        }
    }

    private static class ChartSeries {
        List<ChartPoint> points = new ArrayList<>();
        int visibleCount = 0;
        /**
         * -1 chooses dots by point count, 1 always draws dots, and 0 draws none.
         */
        int type = -1;
        boolean hidden = false;
        int color;
        int id;

        ChartSeries(List<ChartPoint> points, int color, int id) {
            this.points = points;
            this.color = color;
            this.id = id;
        }

        List<ChartPoint> getPoints() {
            return this.points;
        }

        /**
         * Not a plain getter: each call raises visibleCount by one, up to the point count, or
         * jumps straight to all points once hidden. The result is a subList view over points.
         */
        List<ChartPoint> getVisiblePoints() {
            if (this.points.size() == 0) {
                return this.points;
            } else {
                if (this.hidden) {
                    this.visibleCount = this.points.size();
                }

                if (this.visibleCount < this.points.size()) {
                    ++this.visibleCount;
                }

                return this.points.subList(0, this.visibleCount);
            }
        }

        boolean isDot() {
            // With type -1 only a single-point series draws a dot, because one point has no line
            // to draw; otherwise type 1 means dots.
            return this.type == -1 ? this.points.size() == 1 : this.type == 1;
        }


        boolean isFullyVisible() {
            return this.visibleCount == this.points.size();
        }

        ChartSeries(List<ChartPoint> points, int color, int id, int type) {
            this.points = points;
            this.color = color;
            this.id = id;
            this.type = type;
        }
    }
}
