/*
 * Spaces grid items evenly and, when built with a colour, paints the gaps. getItemOffsets reads
 * the span count from the GridLayoutManager on each call and stores it in spanCount. onDrawOver
 * needs that stored count before it draws anything, and it fills the area between each child and
 * its decorated bounds.
 */
package com.lansator.bst.common.selectMedia.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 可设置颜色的间隔线
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    private Paint paint;
    private Rect bounds;

    /**
     * 只设置间隔，不绘制颜色
     * @param spanCount
     * @param spacing
     * @param includeEdge
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount=spanCount;
        this.spacing=spacing;
        this.includeEdge=includeEdge;
    }

    /**
     * 带颜色
     * @param spacing 间隔大小，单位为像素
     * @param includeEdge
     * @param color
     */
    public GridSpacingItemDecoration(int spacing, boolean includeEdge, @ColorInt int color) {
        this.spacing=spacing;
        this.includeEdge=includeEdge;
        this.bounds = new Rect();
        this.paint = new Paint();
        this.paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        RecyclerView.LayoutManager lm=parent.getLayoutManager();
        if (lm == null || ! (lm instanceof GridLayoutManager)) return;
        spanCount=((GridLayoutManager)lm).getSpanCount();

        if (spanCount==0) return;

        int position=parent.getChildAdapterPosition(view);
        int column=position%spanCount;

        if (includeEdge){
            // Edge mode spreads spacing*(span+1) across the columns. With 3 columns and spacing
            // 30, lefts are 30, 20, 10 and rights are 10, 20, 30, so both outer edges get 30 and
            // each inner gap is 10+20 = 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top margin while every row gets a bottom one, so each
            // vertical gap is one spacing.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;

        } else {
            // Without edges the outer sides get 0. With 3 columns and spacing 30, lefts are 0, 10,
            // 20 and rights are 20, 10, 0, which still gives inner gaps of 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount)
                outRect.top = spacing;
        }

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // spanCount stays 0 until getItemOffsets has seen a GridLayoutManager, and paint is null
        // with the spacing-only constructor; in either case nothing is drawn.
        if (spanCount==0||paint==null||bounds==null) return;

        c.save();

        final int childCount = parent.getChildCount();
        View child;
        for (int i = 0; i < childCount; i++) {
            child=parent.getChildAt(i);

            // Four strips are drawn per child (left, above, below, right), each shifted by the
            // child's translation so the gaps follow animating items.
            parent.getDecoratedBoundsWithMargins(child, this.bounds);
            int translationX = Math.round(child.getTranslationX());
            int translationY = Math.round(child.getTranslationY());
            c.drawRect(this.bounds.left + translationX,
                    this.bounds.top + translationY,
                    child.getLeft() + translationX, this.bounds.bottom + translationY, this.paint);

            c.drawRect(child.getLeft() + translationX,
                    this.bounds.top + translationY,
                    child.getRight() + translationX, child.getTop() + translationY, this.paint);

            c.drawRect(child.getLeft() + translationX,
                    child.getBottom() + translationY,
                    child.getRight() + translationX, this.bounds.bottom + translationY, this.paint);

            int left = child.getRight() + translationX;
            int top = this.bounds.top + translationY;
            int right = this.bounds.right + translationX;
            int bottom = this.bounds.bottom + translationY;
            // For the last visible child, when its index does not complete a row, the right strip
            // is cut to one spacing wide instead of running to the decorated right edge.
            if (i == childCount - 1 && (i + 1)%spanCount != 0) {
                right = left + spacing;
            }

            c.drawRect(left, top, right, bottom, this.paint);

        }
        c.restore();
    }
}
