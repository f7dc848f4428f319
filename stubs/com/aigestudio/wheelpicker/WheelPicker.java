// Stand-in for AigeStudio's WheelPicker: the library is served by no registry; a vertical wheel of text items that scrolls, snaps to the middle row and reports the selection.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * Fixed at seven rows here; the library's WheelPicker lets setVisibleItemCount change it.
     */
    private static final int VISIBLE_ITEMS = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private List data = new ArrayList();
    private OnItemSelectedListener listener;
    private VelocityTracker tracker;
    private int itemHeight, offset, selected;
    private float lastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    /**
     * Reads no wheel attributes from attrs, unlike the library view, so text size, colours and row
     * height stay at the values set here.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (paint.getTextSize() * 2);
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        setSelectedItemPosition(selected < this.data.size() ? selected : 0);
        requestLayout();
    }

    public void setSelectedItemPosition(int position) {
        scroller.forceFinished(true);
        selected = Math.max(0, Math.min(position, data.size() - 1));
        offset = selected * itemHeight;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (Object item : data) {
            maxWidth = Math.max(maxWidth, paint.measureText(String.valueOf(item)));
        }
        setMeasuredDimension(resolveSize((int) maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float baseline = centerY - (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < data.size(); i++) {
            float dy = i * itemHeight - offset;
            if (Math.abs(dy) > centerY + itemHeight) {
                continue;
            }
            float closeness = 1 - Math.min(1f, Math.abs(dy) / centerY);
            paint.setColor(Math.abs(dy) < itemHeight / 2f ? 0xFF333333 : 0xFF999999);
            paint.setAlpha((int) (80 + 175 * closeness));
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, baseline + dy, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset = clamp(offset + (int) (lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000);
                int target = clamp(offset - (int) tracker.getYVelocity() / 4);
                int snapped = Math.round(target / (float) Math.max(itemHeight, 1)) * itemHeight;
                scroller.startScroll(0, offset, 0, snapped - offset, 300);
                tracker.recycle();
                tracker = null;
                invalidate();
                break;
        }
        return true;
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(value, Math.max(0, data.size() - 1) * itemHeight));
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
            if (scroller.isFinished()) {
                settle();
            }
        }
    }

    private void settle() {
        int position = Math.round(offset / (float) Math.max(itemHeight, 1));
        if (position < data.size() && position != selected) {
            selected = position;
            if (listener != null) {
                listener.onItemSelected(this, data.get(position), position);
            }
        }
    }
}
