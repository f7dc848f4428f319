/*
 * Lets a horizontal RecyclerView take its height from its items rather than from its parent. When
 * the recycler already holds scrapped views, onMeasure measures a fixed number of items one at a
 * time and keeps the tallest height. It passes each item through measureItem, which fetches the
 * item's view, measures it and hands it back to the recycler. The width is taken from the spec
 * only when the spec is EXACTLY; the height spec's mode and size are not used in the custom path.
 */
package com.lansator.bst.biz.homepage.bubbleWindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A LayoutManager that allows it's height to be adjusted to wrap_content
 */
public class AdaptiveHeightLayoutManager extends LinearLayoutManager {

    /**
     * Scratch buffer that measureItem fills on each call: index 0 holds the width and index 1 the
     * height of the item just measured.
     */
    private int[] measuredSizes = new int[2];
    /**
     * Number of positions measured, fixed when the manager is built; it is not read from the
     * adapter, so it has to stay within the adapter's count because getViewForPosition rejects
     * positions past it.
     */
    private int itemCount;

    public AdaptiveHeightLayoutManager(Context context,int itemCount) {
        // The orientation is always horizontal and not reversed, so only the tallest-item branch
        // of onMeasure runs unless setOrientation is called later.
        super(context, RecyclerView.HORIZONTAL, false);
        this.itemCount =itemCount;
    }

    /**
     * Measures the view for one adapter position within the given parent specs, after subtracting
     * this manager's padding, and writes the result into the shared array.
     */
    private void measureItem(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredSizes) {
        View view = recycler.getViewForPosition(position);
        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight(), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(childWidthSpec, childHeightSpec);

            measuredSizes[0] = view.getMeasuredWidth();
            measuredSizes[1] = view.getMeasuredHeight();
            // The view is handed back to the recycler after measuring, so it can be reused for the
            // real layout.
            recycler.recycleView(view);
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // With no scrapped views, the normal LinearLayoutManager measurement is used unchanged.
        if (recycler.getScrapList().isEmpty()) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        // Each item is measured without a size limit. For example, items 40, 60 and 50 px tall
        // give a height of 60 in the horizontal branch, and a height of 150 with the first item's
        // width in the vertical branch.
        for (int i = 0; i < itemCount; i++) {
            // Measure each item
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSizes);

            if (getOrientation() == RecyclerView.HORIZONTAL) {
                // if item is higher, set the current height to its height
                if (height < measuredSizes[1]) {
                    height = measuredSizes[1];
                }
            } else {
                // total up the heights of each item
                height += measuredSizes[1];

                // set the width to the first item's width
                if (i == 0) {
                    width = measuredSizes[0];
                }
            }
        }

        // if EXACTLY was set, keep the original width, otherwise set it to calculated width
        width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : width;

        setMeasuredDimension(width, height);
    }
}
