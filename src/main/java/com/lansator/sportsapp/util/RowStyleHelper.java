/*
 * Colors a row view by the parity of its adapter position, so rows alternate however the list is
 * scrolled.
 */
package com.lansator.sportsapp.util;

import android.graphics.Color;

import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

/**
 * 表格行的斑马纹：偶数行白色，奇数行浅灰
 */
public class RowStyleHelper {

    private static final int EVEN_COLOR = Color.WHITE;
    private static final int ODD_COLOR = 0xFFF5F5F5;

    public static void applyDefaultRowColors(ViewHolder holder, List<?> rows, int rowViewId) {
        int position = holder.getItemPosition();
        // Skips holders whose position is negative or beyond the row list, and a null list.
        if (position < 0 || rows == null || position >= rows.size()) return;
        holder.setBackgroundColor(rowViewId, position % 2 == 0 ? EVEN_COLOR : ODD_COLOR);
    }

    /** 表格（title 为其标题）的行着色，与默认相同 */
    public static void applyRowColors(ViewHolder holder, List<?> rows, int rowViewId, String title) {
        // title is not used; every table gets the same alternation.
        applyDefaultRowColors(holder, rows, rowViewId);
    }
}
