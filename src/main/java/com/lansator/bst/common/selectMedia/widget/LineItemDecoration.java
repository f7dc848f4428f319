/*
 * Draws a solid line after each item of a RecyclerView: below items when VERTICAL, to their right
 * when HORIZONTAL. It can add thin edge stripes of a second colour along both long sides.
 * getItemOffsets reserves thickness pixels on that side of each item, and onDraw picks
 * drawVertical or drawHorizontal to paint a line inside that strip. With avoidFooter,
 * getItemOffsets records items to skip in the shared RecyclerView.State, and the draw methods read
 * that record, so skipped items get neither space nor a line.
 */
package com.lansator.bst.common.selectMedia.widget;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.Px;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线条间隔线
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * Added to an adapter position to form the State key that records a skipped item; the writer
     * and both readers must use the same sum.
     */
    private static final int KEY_OFFSET = 1991419;
    private final Rect bounds = new Rect();

    private Paint dividerPaint;
    private Paint secondaryPaint;
    private int thickness;
    private int edgeWidth;

    private int secondaryColor;
    private boolean avoidFooter;
    private int orientation;

    /**
     * The shorter constructors set avoidFooter to false and secondary colour and edge width to 0,
     * which turns the edge stripes off.
     */
    public LineItemDecoration(int orientation, int expectedThickness, @ColorInt int color) {
        this(orientation, expectedThickness, color, false);
    }

    public LineItemDecoration(int orientation, int expectedThickness, @ColorInt int color, boolean avoidFooter) {
        this(orientation, expectedThickness, color, 0, 0, avoidFooter);
    }

    public LineItemDecoration(int orientation, int expectedThickness, @ColorInt int mainColor,
                              @ColorInt int secondaryColor, @Px int edgeWidth) {
        this(orientation, expectedThickness, mainColor, secondaryColor, edgeWidth, false);
    }

    public LineItemDecoration(int orientation, int expectedThickness, @ColorInt int mainColor,
                              @ColorInt int secondaryColor, @Px int edgeWidth, boolean avoidFooter) {

        // Checked first, so an invalid orientation throws before any paint is created.
        setOrientation(orientation);
        this.thickness = expectedThickness;
        this.secondaryColor = secondaryColor;
        this.edgeWidth = edgeWidth;
        this.avoidFooter = avoidFooter;

        this.dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(mainColor);

        this.secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondaryPaint.setAntiAlias(true);
        secondaryPaint.setColor(secondaryColor);
    }

    public void setOrientation(int orientation) {

        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }

        this.orientation = orientation;
    }

    @SuppressLint("NewApi")
    private void drawVertical(Canvas c, RecyclerView parent, RecyclerView.State state) {
        c.save();

        final int left;
        final int right;
        // When the list clips to padding, the line spans only the padded width and the canvas is
        // clipped, so lines under scrolled items do not draw into the padding.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        View child;
        Object stateValue;
        boolean willSkip;
        for (int i = 0; i < childCount; i++) {
            child = parent.getChildAt(i);

            stateValue = state.get(parent.getChildAdapterPosition(child) + KEY_OFFSET);
            // Only a stored Boolean false marks an item as skipped; a missing entry or any other
            // value still draws the line.
            willSkip = stateValue != null && stateValue instanceof Boolean && !((Boolean) stateValue);

            if (avoidFooter && willSkip) continue;

            parent.getDecoratedBoundsWithMargins(child, this.bounds);

            // The line fills the bottom thickness pixels of the decorated bounds and is shifted by
            // translationY so it follows animating items.
            int bottom = bounds.bottom + Math.round(ViewCompat.getTranslationY(child));
            int top = bottom - thickness;
            c.drawRect(left, top, right, bottom, dividerPaint);
            // A secondaryColor of 0 also turns the stripes off. For example, thickness 3,
            // edgeWidth 1 and bottom 100 paint 97–100 in the main colour, then 97–98 and 99–100 in
            // the secondary colour, leaving the middle pixel in the main colour.
            if (edgeWidth != 0 && secondaryColor != 0) {
                c.drawRect(left, top, right, top + edgeWidth, secondaryPaint);
                c.drawRect(left, bottom - edgeWidth, right, bottom, secondaryPaint);
            }
        }
        c.restore();
    }

    @SuppressLint("NewApi")
    private void drawHorizontal(Canvas c, RecyclerView parent, RecyclerView.State state) {
        c.save();

        final int top;
        final int bottom;

        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            c.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        View child;
        Object stateValue;
        boolean willSkip;
        for (int i = 0; i < childCount; i++) {
            child = parent.getChildAt(i);

            stateValue = state.get(parent.getChildAdapterPosition(child) + KEY_OFFSET);
            willSkip = stateValue != null && stateValue instanceof Boolean && !((Boolean) stateValue);

            if (avoidFooter && willSkip) continue;

            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            // The layout manager is non-null here because onDraw returns early when it is missing.
            layoutManager.getDecoratedBoundsWithMargins(child, this.bounds);

            // This mirrors the vertical case on the x axis: the line fills the right thickness
            // pixels of the decorated bounds.
            int right = bounds.right + Math.round(ViewCompat.getTranslationX(child));
            int left = right - thickness;
            c.drawRect(left, top, right, bottom, dividerPaint);

            if (edgeWidth != 0 && secondaryColor != 0) {
                c.drawRect(left, top, left + edgeWidth, bottom, secondaryPaint);
                c.drawRect(right - edgeWidth, top, right, bottom, secondaryPaint);
            }
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        final int pos = parent.getChildAdapterPosition(view);
        Object tagValue = view.getTag();
        // 没有标记或标记为false的item不留间隔
        boolean skip = !(tagValue != null && (!(tagValue instanceof Boolean) || ((Boolean) tagValue)));

        if (avoidFooter && skip) {
            // The false entry lets the draw pass skip this item's line. The item also gets no
            // offset, because the method returns before outRect is set.
            state.put(pos + KEY_OFFSET, false);
            return;
        }

        // Only the trailing side is offset, so the first item gets no space before it.
        if (orientation == HORIZONTAL) {
            outRect.set(0, 0, thickness, 0);
        } else {
            outRect.set(0, 0, 0, thickness);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) return;

        if (orientation == VERTICAL) {
            drawVertical(c, parent, state);
        } else {
            drawHorizontal(c, parent, state);
        }
    }

}
