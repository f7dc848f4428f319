/*
 * Draws a circular progress gauge: an outer ring, a filled inner disc, a label line, a
 * whole-number percentage and an arc sized by progress over max. Colours, sizes, label, max and
 * drawing style come from XML attributes in the constructor and can be changed through setters.
 * setMax and setProgress are synchronized, and setProgress requests a redraw with postInvalidate.
 * Progress can therefore be pushed from a background thread while onDraw reads the fields on the
 * UI thread.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.lansator.bstapplib.R;

/**
 * 带百分比的圆环
 * <p>
 * 包含的属性有文字颜色大小setTextColor,setTextSize,
 * 内环颜色setCricleColor,
 * 内环进度条颜色setCricleProgressColor,
 * 内环实心圆的颜色roundColorSmall,
 * 内环的宽度setRoundWidth,
 * 最大进度值setMax,
 * 内环进度值setProgress
 *
 */
public class RoundProgressBar extends View {

    private Paint paint;
    private int cricleColor;//内环颜色
    private int roundSmallColor;//内环实心圆的颜色
    private int cricleProgressColor;//内环进度条颜色
    private int textColor;//文字颜色
    private float textSize;//文字大小
    private float roundWidth;//内环的宽度
    private int max;//总进度值
    private String textStr;

    private boolean textIsDisplayable;
    /**
     * Either STYLE_STROKE, an open arc over the ring, or STYLE_FILL, a filled wedge; any other
     * value draws no arc.
     */
    private int style;

    public static final int STYLE_STROKE = 0;
    public static final int STYLE_FILL = 1;

    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        cricleColor = mTypedArray.getColor(R.styleable.RoundProgressBar_roundColor, getResources().getColor(R.color.white));
        roundSmallColor = mTypedArray.getColor(R.styleable.RoundProgressBar_roundColorSmall, getResources().getColor(R.color.roundcolorsmall));
        cricleProgressColor = mTypedArray.getColor(R.styleable.RoundProgressBar_roundProgressColor, getResources().getColor(R.color.roundProgressColor));
        // The fallbacks apply only when the XML leaves an attribute out; the textSize and
        // roundWidth fallbacks are raw pixels, not dp.
        textColor = mTypedArray.getColor(R.styleable.RoundProgressBar_textColor, 0xFF00FF00);
        textSize = mTypedArray.getDimension(R.styleable.RoundProgressBar_textSize, 15);
        textStr = mTypedArray.getString(R.styleable.RoundProgressBar_textstr);
        roundWidth = mTypedArray.getDimension(R.styleable.RoundProgressBar_roundWidth, 5);
        max = mTypedArray.getInteger(R.styleable.RoundProgressBar_max, 100);
        textIsDisplayable = mTypedArray.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);

        style = mTypedArray.getInt(R.styleable.RoundProgressBar_style, 0);
        mTypedArray.recycle();
    }

    public int getCricleColor() {
        return cricleColor;
    }

    public int getCricleProgressColor() {
        return cricleProgressColor;
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * 获取进度.需要同步
     *
     * @return
     */
    public synchronized int getProgress() {
        return progress;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public String getTextStr(){ return textStr; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both the x and y of the centre come from the width, so the drawing is centred only when
        // the view is square. For a 200 px wide view with roundWidth 5, centre is 100 and radius
        // is (int) 97.5 = 97, which puts the middle of the stroke on that radius so the ring stays
        // inside the bounds.
        int centre = getWidth() / 2; //获取圆心的x坐标
        int radius = (int) (centre - roundWidth / 2); //圆环的半径
        paint.setColor(cricleColor); //设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setAntiAlias(true);  //消除锯齿
        canvas.drawCircle(centre, centre, radius, paint); //画出圆环

        float dd = roundWidth;
        paint.setColor(roundSmallColor); //设置实心圆颜色
        paint.setStyle(Paint.Style.FILL); //设置为实心
        paint.setStrokeWidth(0); //宽度
        paint.setAntiAlias(true);
        // The disc reaches the ring's inner edge plus one pixel of overlap: with centre 100 and
        // roundWidth 5 it is (int)(100 - 2.5 - 2.5 + 1) = 96.
        int smallRadius=(int)(centre- roundWidth/2 -dd/2+1);
        canvas.drawCircle(centre, centre, smallRadius, paint);//画出实心圆
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD); //设置字体
        // A missing label is replaced once and stored back into textStr, so getTextStr returns the
        // default after the first draw.
        if (textStr==null){
            textStr = "周胜率";

        }

        float textWidth = paint.measureText(textStr);   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
        // The measured width centres each line horizontally; the label's baseline is 15 px above
        // centre + textSize / 2, and the percentage's baseline is at centre + textSize.
        canvas.drawText(textStr, centre - textWidth / 2, centre+textSize/2-15, paint);
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD); //设置字体
        // Progress 37 of max 80 gives 46.25, truncated to 46. With max and progress both 0 the
        // quotient is NaN, which casts to 0.
        int percent = (int) (((float) progress / (float) max) * 100);  //中间的进度百分比，先转换成float在进行除法运算，不然都为0

        String textPer = percent + "%";

        float textPerWidth = paint.measureText(textPer);   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
        canvas.drawText(textPer, centre - textPerWidth / 2, centre+textSize, paint);

        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setColor(cricleProgressColor);  //设置进度的颜色
        // The arc uses the outer ring's radius so the progress stroke lies exactly over the ring.
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius); //用于定义的圆弧的形状和大小的界限

        switch (style) {
            case STYLE_STROKE:{
                paint.setStyle(Paint.Style.STROKE);
                // Starts at 270 degrees, the top, because canvas angles run clockwise from 3
                // o'clock. The sweep uses integer arithmetic, so 37 of 80 sweeps 13320 / 80 = 166
                // degrees.
                canvas.drawArc(oval, 270, max == 0 ? 0 : 360 * progress / max, false, paint);  //根据进度画圆弧
                break;
            }
            case STYLE_FILL:{
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // The wedge starts at 3 o'clock and is skipped entirely at zero progress.
                if(progress !=0)
                    canvas.drawArc(oval, 0, max == 0 ? 0 : 360 * progress / max, true, paint);  //根据进度画圆弧
                break;
            }
        }

    }

    /**
     * The colour and size setters do not request a redraw; a new value shows on the next draw.
     */
    public void setCricleColor(int cricleColor) {
        this.cricleColor = cricleColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
    }

    /**
     * 设置进度的最大值
     *
     * @param max
     */
    public synchronized void setMax(int max) {
        // Zero is accepted; onDraw's max == 0 checks keep the arc sweep at 0 in that case.
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
     * 刷新界面调用postInvalidate()能在非UI线程刷新
     *
     * @param progress
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped, so 150 with max 100 stores 100.
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }

    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextStr(String textStr) {this.textStr=textStr;}
}
