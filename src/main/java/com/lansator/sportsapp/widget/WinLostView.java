/*
 * Rebuilds a row of round result badges on every setData call. Each string becomes a fixed-size
 * TextView with a one-character label and a coloured oval background, and the badges are added
 * left to right with a gap after each.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 近期战绩：每场一个小圆标，"1" 为赢（红），"0" 为输（绿），其余为走（灰）
 */
public class WinLostView extends LinearLayout {

    public WinLostView(Context context) {
        this(context, null);
    }

    public WinLostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setData(List<String> results) {
        // Old badges are removed first, so a null list leaves the row empty rather than showing
        // stale results.
        removeAllViews();
        if (results == null) return;
        // The badge side is 16dp rounded to pixels, e.g. 48 at density 3, and the right margin is
        // a quarter of it, here 12.
        int size = Math.round(16 * getResources().getDisplayMetrics().density);
        for (String result : results) {
            TextView tv = new TextView(getContext());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            if ("1".equals(result)) {
                tv.setText("赢");
                dot.setColor(0xFFE53935);
            } else if ("0".equals(result)) {
                tv.setText("输");
                dot.setColor(0xFF43A047);
            } else {
                tv.setText("走");
                dot.setColor(0xFF9E9E9E);
            }
            tv.setBackground(dot);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 4;
            addView(tv, params);
        }
    }
}
