/*
 * Scrolls text items from right to left across the view, one after another, moving every visible
 * item left by speed pixels each frame. Texts wait in pendingItems, and drawItems moves the head
 * of that queue into activeItems once the last active item's tail is inside the view. It drops
 * items whose tail has passed the left edge. The drawing loop reschedules itself while items
 * remain and the view is not paused, and calls the view listener's onFinish when it stops. Each
 * item's own listener hears when that item enters and leaves.
 */
package com.lansator.bst.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Function: 跑马灯
 */
public class MarqueeView extends View {

    /**
     * Pixels moved per frame, and pixels of gap added after each item's text.
     */
    public static final int DEFAULT_SPEED = 1;
    public static final int DEFAULT_SPACE = 10;

    private Paint paint;
    private Rect textBounds;
    private Queue<TextItem> pendingItems;  //待绘制的item
    private Queue<TextItem> activeItems;    //正在动画的item
    private MarqueeScrollListener scrollListener;

    private int viewHeight;
    private int viewWidth;
    /**
     * True until start; while true the drawing loop stops scheduling frames.
     */
    private boolean paused;

    private int speed;  //速度
    private int space;  //两个item的间距

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        pendingItems = new LinkedList<>();
        activeItems = new LinkedList<>();

        viewHeight = 0;
        viewWidth = 0;
        paused = true;

        speed = DEFAULT_SPEED;
        space = DEFAULT_SPACE;
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setTextSize(spToPx(getContext(), 14));

        textBounds = new Rect();
    }

    public void start() {
        paused = false;

        // Schedules the first frame; each onDraw then schedules the next.
        postInvalidateDelayed(12);

        if (scrollListener != null) {
            scrollListener.onStart();
        }
    }

    public void stop() {
        // Only sets the flag; the next draw sees it, stops scheduling and calls onFinish.
        paused = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawItems(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Keeps the spec sizes, which under AT_MOST are limits rather than the final size; they
        // set where items enter and how they are centred.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    private void drawItems(Canvas canvas) {
        int tailOffset = 0;

        Iterator<TextItem> iterator = activeItems.iterator();
        while (iterator.hasNext()) {
            TextItem item = iterator.next();

            // tailOffset ends as the tail of the last item in the queue, the one started most
            // recently.
            tailOffset = drawItem(canvas, item);
            if (tailOffset < 0) {
                iterator.remove();

                MarqueeScrollListener listener = item.listener;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }

        //如果尾部的offset小于屏幕宽度，开始展示等待队列中的item
        if (tailOffset < viewWidth && pendingItems.size() > 0) {
            TextItem item = pendingItems.poll();
            item.offset = viewWidth;
            activeItems.add(item);

            if (item.listener != null)
                item.listener.onStart();
        }

        // When nothing is left or the view is paused, the loop ends here. paused is set so that a
        // later addText restarts it, and the view listener gets onFinish.
        if ((activeItems.size() > 0 || pendingItems.size() > 0) && !paused) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                postInvalidateOnAnimation();
            } else {
                postInvalidateDelayed(12);
            }
        } else {
            paused = true;
            if (scrollListener != null) {
                scrollListener.onFinish();
            }
        }
    }

    private int drawItem(Canvas canvas, TextItem item) {
        int tailOffset;
        int offset = item.offset;
        tailOffset = offset + item.totalWidth; //尾部的offset

        // Items already past the left edge are not drawn; the negative tail tells drawItems to
        // remove them.
        if (tailOffset < 0) {
            return tailOffset;
        }


        //居中显示
        textBounds.top = (viewHeight - item.height) / 2;
        textBounds.bottom = textBounds.top + item.height;
        canvas.drawText(item.text, offset, baselineOffset(textBounds), paint);

        item.offset -= speed;   //更新offset

        // Returns the tail after this frame's move, so drawItems removes the item as soon as a
        // move brings its tail below 0.
        tailOffset = item.offset + item.totalWidth;
        return tailOffset;
    }

    public void setOnMarqueeScrollListener(MarqueeScrollListener listener) {
        scrollListener = listener;
    }

    public void addText(String text) {
        addText(text, true, null);
    }

    public void addText(String text, boolean autoStart, @Nullable MarqueeScrollListener listener) {
        TextItem item = new TextItem();

        item.text = text;
        // Provisional; drawItems sets offset to the view width again when the item actually
        // starts.
        item.offset = viewWidth;
        item.listener = listener;

        paint.getTextBounds(text, 0, text.length(), textBounds);
        // Space is added here, so setSpace affects only texts added afterwards. The shared
        // textBounds rect serves as scratch for this measurement and later for centring.
        item.totalWidth = textBounds.width() + space;
        item.height = textBounds.height();
        pendingItems.add(item);

        // A text added while running just joins the queue; autoStart false leaves a paused view
        // paused.
        if (paused && autoStart) {
            start();
        }
    }

    public void reset() {
        // Empties both queues without calling any item listener.
        paused = true;
        pendingItems.clear();
        activeItems.clear();
    }

    private float spToPx(Context context, float spValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    private int baselineOffset(Rect textRect) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();

        int fontHeight = fontMetricsInt.bottom - fontMetricsInt.top;

        // Centres the font's full box, top to bottom, inside textRect; top is negative, so
        // subtracting it moves down to the baseline. Example: with rect top 20, height 20, font
        // top -16 and bottom 4, the result is 20 + (10 - 10) + 16 = 36.
        int baseline = textRect.top + (textRect.height() / 2 - fontHeight / 2) - fontMetricsInt.top;
        return baseline;
    }

    private static class TextItem {
        String text;
        /**
         * X of the text's left edge in pixels; totalWidth includes the trailing space.
         */
        int offset;
        int totalWidth;
        int height;
        MarqueeScrollListener listener;
    }

    public interface MarqueeScrollListener {
        void onStart();

        void onFinish();
    }

}
