/*
 * Draws a rounded grey track and a red thumb whose width and position mirror the bound
 * RecyclerView's horizontal scroll range, extent and offset. bindRecyclerView adds a scroll
 * listener that redraws the view on every scroll. setPageSize only switches visibility.
 */
package com.lansator.widget.recyclerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A track with a thumb that follows the horizontal scroll of a RecyclerView; with a page size set,
 * it is hidden when there is one page or none.
 */
public class HorizontalScrollIndicatorView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private RecyclerView recyclerView;

    public HorizontalScrollIndicatorView(Context context) {
        this(context, null);
    }

    public HorizontalScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#e5e5e5"));
        thumbPaint.setColor(Color.parseColor("#ed453c"));
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                invalidate();
            }
        });
        invalidate();
    }

    public void setPageSize(int pageSize) {
        // One page or none hides the view; GONE means it also takes no space.
        setVisibility(pageSize > 1 ? VISIBLE : GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height gives the track and thumb round ends.
        float w = getWidth(), h = getHeight(), r = h / 2f;
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, trackPaint);
        if (recyclerView == null) return;
        int range = recyclerView.computeHorizontalScrollRange();
        int extent = recyclerView.computeHorizontalScrollExtent();
        // With no scroll range, or with all content visible, the thumb fills the whole track.
        if (range <= 0 || extent >= range) {
            rect.set(0, 0, w, h);
        } else {
            // Example: width 100, extent 300 and range 1200 give a 25 px thumb. An offset of 450
            // out of a possible 900 puts its left edge at 75 × 450 / 900 = 37.5.
            float thumb = w * extent / range;
            float left = (w - thumb) * recyclerView.computeHorizontalScrollOffset() / (range - extent);
            rect.set(left, 0, left + thumb, h);
        }
        canvas.drawRoundRect(rect, r, r, thumbPaint);
    }
}
