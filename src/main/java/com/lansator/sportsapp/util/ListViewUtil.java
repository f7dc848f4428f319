/*
 * Reads list positions and measures text with a Paint for custom drawing, and sets TextView text
 * while hiding it when empty.
 */
package com.lansator.sportsapp.util;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 列表位置与文字测量
 */
public class ListViewUtil {

    public static int getFirstVisiblePosition(ListView listView) {
        return listView.getFirstVisiblePosition();
    }

    /** 顶部大半露出的那一项的位置 */
    public static int getCurrentPosition(ListView listView) {
        int first = listView.getFirstVisiblePosition();
        View top = listView.getChildAt(0);
        // Example: top row 100px tall with its bottom at 40 → less than half shows, so the next
        // position is returned, unless it would pass the last row.
        if (top != null && top.getBottom() < top.getHeight() / 2 && first + 1 < listView.getCount()) {
            first++;
        }
        return first;
    }

    public static int getTextWidth(String text, Paint paint) {
        return Math.round(paint.measureText(text));
    }

    public static int getTextHeight(String text, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    /** 文字在 rect 中垂直居中时的基线 */
    public static int getBaseline(Paint paint, Rect rect) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: rect top 0, height 100, font top -40, bottom 10 → 0 + (100 - 10 - 40) / 2 + 40
        // = 65.
        return rect.top + (rect.height() - fm.bottom + fm.top) / 2 - fm.top;
    }

    /** 空文本隐藏 TextView */
    public static void setText(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
