/*
 * Lays out children in a fixed number of equal-width columns, filling them left to right and row
 * by row by visible index, and skipping any child whose visibility is GONE. onMeasure computes
 * each cell's box into the custom LayoutParams, and onLayout later places each child at that
 * stored box, so measuring must run before layout. A cell's top is the bottom of the visible cell
 * one row above it in the same column, so columns stack independently and rows need not line up.
 * Children can come from an OnCellClickListener adapter, which reuses existing children and hides
 * extras, and each click is forwarded with its cell's position.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.lansator.bstapplib.R;

public class GridLayout extends ViewGroup {

    /**
     * Read from numColumns with a default of 2. It divides the width in onMeasure, and a cell's
     * column is its visible index modulo this value.
     */
    private int columnCount;
    private int minChildCount;
    private OnCellClickListener adapter;
    private OnItemClickListener onItemClickListener;

    public GridLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public GridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, R.styleable.GridLayout);
            columnCount = (ta.getInt(R.styleable.GridLayout_numColumns, 2));
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(final ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /**
     * Takes a visible index and returns the bottom of the cell one row above it in the same
     * column, or 0 for the first row. For example, with 3 columns, index 4 reads index 1's stored
     * top plus its measured height. This relies on that earlier cell's top having been set earlier
     * in the same onMeasure pass.
     */
    private int getRowBottom(int pos) {
        int prevRowIndex = pos - columnCount;
        if (prevRowIndex >= 0) {
            View rowView = getVisibleChildAt(prevRowIndex);
            LayoutParams rowLP = (LayoutParams) rowView.getLayoutParams();
            int rowBottom = rowLP.top + rowView.getMeasuredHeight();
            return rowBottom;
        } else {
            return 0;
        }
    }

    /**
     * Counts only children that are not GONE, so the index matches the visible index used in
     * onMeasure. Short-circuit evaluation means visible is incremented only after the GONE check
     * passes. Returns null when there are fewer visible children.
     */
    private View getVisibleChildAt(int index) {
        for (int i = 0, visible = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && visible++ == index) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.layout(lp.left, lp.top, lp.right, lp.bottom);
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Every child gets exactly an equal share of the width, e.g. 600 px over 3 columns gives
        // 200 px, while its height is left unconstrained so it reports its natural height.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                widthSize / columnCount, MeasureSpec.EXACTLY);
        int heightSpecUnspecified = MeasureSpec.makeMeasureSpec(
                0, MeasureSpec.UNSPECIFIED);

        int rowsHeight = 0;
        int rowHeight = 0;
        int childCount = getChildCount();
        int implIndex = -1;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            // Advances only for children that are not GONE, so hidden children leave no gap in the
            // grid.
            implIndex++;

            child.measure(childWidthSpec, heightSpecUnspecified);
            int columnWidth = child.getMeasuredWidth();
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childHeight = child.getMeasuredHeight();

            // With 3 columns of 200 px, visible index 4 falls in column 1, so left is 200.
            lp.left = (implIndex % columnCount) * columnWidth;
            lp.top = getRowBottom(implIndex);
            lp.right = lp.left + columnWidth;
            lp.bottom = lp.top + childHeight;

            // Keeps the start and height of the cell with the lowest bottom seen so far. The
            // total height is then that start plus that height. For example, tops 0, 0, 200 with
            // last height 150 give 350.
            if (lp.bottom >= rowsHeight + rowHeight) {
                rowsHeight = lp.top;
                rowHeight = childHeight;
            }

        }

        int width = widthSize;
        int height = rowsHeight + rowHeight;

        width =
                resolveSize(width, widthMeasureSpec);
        // resolveSize honours the parent's spec: an EXACTLY height replaces the computed height,
        // and AT_MOST caps it.
        height =
                resolveSize(height, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    public OnCellClickListener getAdapter() {
        return adapter;
    }

    /**
     * A null adapter is ignored and the current one is kept. The field is set before
     * fillMinChildren because that method reads it through getAdapter.
     */
    public void setAdapter(final OnCellClickListener adapter) {
        if (adapter == null) {
            return;
        }
        this.adapter = adapter;
        fillMinChildren();
        int oldCount = getChildCount();
        int count = adapter.getCount();
        // Children beyond the adapter's count are hidden rather than removed, so a later call can
        // reuse them.
        for (int i = count; i < oldCount; i++) {
            getChildAt(i).setVisibility(GONE);
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View convertView = null;
            // An existing child at this index is made visible and passed as convertView so the
            // adapter can rebind it.
            if (i < oldCount) {
                convertView = getChildAt(i);
                convertView.setVisibility(VISIBLE);
            }
            View itemView = adapter.getView(i, convertView, this);
            // Final copy captured by the click listener, which reports this position; with no item
            // listener set, a click does nothing.
            final int position = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(GridLayout.this, adapter, position);
                    }
                }
            });
            // A reused child already has this view as its parent, so only views without a parent
            // are added.
            if (itemView.getParent() == null) {
                addView(itemView);
            }
        }
    }

    private void fillMinChildren() {
        if (getChildCount() >= getMinChildCount()) {
            return;
        }
        OnCellClickListener adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        int count = getMinChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = adapter.createItemView(this);
            addView(itemView);
        }
    }

    public int getMinChildCount() {
        return minChildCount;
    }

    public void setMinChildCount(int minChildCount) {
        this.minChildCount = minChildCount;
    }

    /**
     * Carries the cell box that onMeasure writes and onLayout reads.
     */
    public static class LayoutParams extends MarginLayoutParams {

        public int left;
        public int top;
        public int right;
        public int bottom;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(final ViewGroup.LayoutParams p) {
            super(p);
        }

    }

    public interface OnCellClickListener extends ListAdapter {

        View createItemView(ViewGroup parent);

    }

    public interface OnItemClickListener {

        void onItemClick(GridLayout parent, ListAdapter adapter, int position);

    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
