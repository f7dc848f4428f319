/*
 * Grid divider for RecyclerViews using GridLayoutManager or StaggeredGridLayoutManager.
 * getItemOffsets picks, through the isLastSpan and isLastRow position tests, whether to reserve
 * size pixels to the right, below, or both. onDraw then paints a strip below and a strip to the
 * right of every attached child with one shared Paint. size is raw pixels, and color is a resource
 * id resolved once in init.
 */
package com.lansator.sportsapp.pull;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.lansator.bstapplib.R;

public class MyGridItemDecoration extends RecyclerView.ItemDecoration {
    protected Paint paint;
    private int color = R.color.lisview_line;// 分隔线颜色
    private int size = 1;// 分隔线尺寸

    public MyGridItemDecoration(Context context, int size, int color) {
        init(context, size, color);
    }

    public MyGridItemDecoration(Context context) {
        // Field initialisers have already run at this point, so this passes the defaults
        // lisview_line and 1 pixel to init.
        init(context, size, color);
    }


    private void init(Context context, int size, int color) {
        this.size = size;
        this.color = color;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(color));
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 布局管理器的判断
     * 1.GridLayoutManager
     * 2.StaggeredGridLayoutManager
     * @param spanCount  共有多少列
     * @param childCount 共有多少项
     */
    private boolean isLastSpan(RecyclerView view, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // This is true for items in the trailing incomplete group. With 10 items and 3 spans,
            // the bound is 10 - 10 % 3 = 9, so only position 9 matches; with 9 items the bound is
            // 9 and no position matches.
            if (pos >= childCount - childCount % spanCount)
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (pos >= childCount - childCount % spanCount)
                    return true;
            } else {
                // For a horizontal staggered grid, the test instead matches the last item of each
                // group of spanCount, for example positions 2, 5 and 8 with 3 spans.
                if ((pos + 1) % spanCount == 0)
                    return true;
            }
        }
        return false;
    }

    /**
     * 列数
     */
    private int getSpanCount2(RecyclerView view) {
        // The value stays -1 for any other layout manager; both position tests then return false
        // without using it.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    private boolean isLastRow(RecyclerView view, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // In a grid, this matches every spanCount-th item: with 3 spans, positions 2, 5 and 8.
            if ((pos + 1) % spanCount == 0)
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                // Horizontal staggered grids reuse the trailing-group bound from isLastSpan; for
                // example, 10 items and 3 spans give 9.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)
                    return true;
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int spanCount = getSpanCount2(parent);
        // This counts all adapter items, not just attached children, so the position tests work
        // over the whole data set.
        int childCount = parent.getAdapter().getItemCount();

        // isLastSpan is checked first, so an item matching both tests gets only a right offset.
        // With 10 items and 3 spans, position 9 gets (0,0,size,0), position 2 gets (0,0,0,size),
        // and position 0 gets both.
        if (isLastSpan(parent, itemPosition, spanCount, childCount)) {
            outRect.set(0, 0, size, 0);
        } else if (isLastRow(parent, itemPosition, spanCount, childCount)) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, size);
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Both passes run for every attached child, whatever offsets getItemOffsets reserved.
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // Extending the strip right by size fills the corner where this child's bottom strip
            // meets its right strip.
            final int right = child.getRight() + params.rightMargin + size;
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + size;
            c.drawRect(left, top, right, bottom, paint);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // The strip covers the child's full height plus vertical margins and starts just past
            // its right margin.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + size;

            c.drawRect(left, top, right, bottom, paint);

        }
    }
}
