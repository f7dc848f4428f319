/*
 * Draws three adjacent bars across the view's width. Each bar is sized by its share of win plus
 * draw plus lose and shows its rounded percentage in the middle. onDraw recomputes everything from
 * the stored values each time setData invalidates the view.
 */
package com.lansator.sportsapp.widget.rectlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 胜、平、负三段比例条：各段宽度按数值占比，中间写百分数；highlight 为 false 时整条置灰
 */
public class RectListView extends View {

    private static final int[] COLORS = {0xFFFB8181, 0xFF5C9DFF, 0xFF46A046};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] values = new float[3];
    private boolean highlight = true;

    public RectListView(Context context) {
        this(context, null);
    }

    public RectListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().density);
    }

    public void setData(boolean highlight, Float win, Float draw, Float lose) {
        this.highlight = highlight;
        // A null value counts as 0, so its segment gets no width and no label.
        values[0] = win == null ? 0 : win;
        values[1] = draw == null ? 0 : draw;
        values[2] = lose == null ? 0 : lose;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = values[0] + values[1] + values[2];
        // When all values are zero, nothing is drawn and the background shows.
        if (total <= 0) return;
        float x = 0;
        // This baseline centers the text vertically. Ascent is negative, so subtracting half of
        // ascent plus descent moves the baseline below the middle of the view.
        float textY = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < 3; i++) {
            // Example at 500 px wide with values 3, 1 and 1: the total is 5, the widths are 300,
            // 100 and 100, and the labels are 60%, 20% and 20%. Each percentage is rounded on its
            // own, so 1, 1, 1 shows 33% three times.
            float w = getWidth() * values[i] / total;
            paint.setColor(highlight ? COLORS[i] : Color.LTGRAY);
            canvas.drawRect(x, 0, x + w, getHeight(), paint);
            if (values[i] > 0) canvas.drawText(Math.round(values[i] * 100 / total) + "%", x + w / 2, textY, textPaint);
            x += w;
        }
    }
}
