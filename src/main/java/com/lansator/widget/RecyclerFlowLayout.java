/*
 * Lays out child views left to right in rows, wrapping to a new row when the next child (with its
 * margins) would pass the available width, and can fill those children from a list adapter.
 * onMeasure measures each child and adds up the widest row and the row heights to size the
 * container. onLayout repeats the same wrapping pass and records each row's views, height and left
 * offset in the shared row lists. It then places children, using the container gravity to align
 * whole rows and each child's layout gravity to align it within its row. setAdapter reuses
 * existing children as recycled views, hides surplus ones with GONE, and reports clicks to the
 * item listener by position.
 */
package com.lansator.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.lansator.commonlib.R;

import java.util.ArrayList;
import java.util.List;

@TargetApi(14)
public class RecyclerFlowLayout extends ViewGroup {

    /**
     * The default is top plus the start edge, or left where relative gravity is unavailable;
     * setGravity fills in the same defaults for any axis a caller leaves empty.
     */
    private int gravity = ((supportsRelativeGravity() ? Gravity.START : Gravity.LEFT) | Gravity.TOP);
    /**
     * Per-row state rebuilt on every onLayout pass: the three lists are index-aligned, so entry i
     * of rows, rowHeights and rowLefts describes the same row.
     */
    private final List<List<View>> rows = new ArrayList<>();
    private final List<Integer> rowHeights = new ArrayList<>();
    private final List<Integer> rowLefts = new ArrayList<>();
    /**
     * Lower bound used by addMinChildViews; it is zero by default, so nothing is created up front.
     */
    private int minChildCount;
    private OnItemClickListener onItemClickListener;
    private ItemViewFactory adapter;

    public RecyclerFlowLayout(Context context) {
        this(context, null);
    }

    public RecyclerFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout, defStyle, 0);
        try {
            int gravity = a.getInt(R.styleable.FlowLayout_android_gravity, -1);
            // Only a positive android:gravity value is applied; the -1 default for an absent
            // attribute, or 0, leaves the field's start-and-top default in place.
            if (gravity > 0) {
                setGravity(gravity);
            }
        } finally {
            a.recycle();
        }
    }

    private static boolean supportsRelativeGravity() {
        // The relative START and END gravity constants exist from API 14 onward.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public ItemViewFactory getAdapter() {
        return adapter;
    }

    public int getGravity() {
        return gravity;
    }

    public int getMinChildCount() {
        return minChildCount;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Reset the tracking state
        rows.clear();
        rowHeights.clear();
        rowLefts.clear();

        int width = getWidth();
        int height = getHeight();

        int paddingTop = getPaddingTop();

        // The row width starts at the horizontal padding, so the wrap test below compares against
        // the full width and leaves room for both paddings.
        int rowWidth = getPaddingLeft() + getPaddingRight();
        int rowHeight = 0;
        List<View> row = new ArrayList<>();

        // colSpacing is the fraction of a row's leftover space placed before it: 0 for left, 0.5
        // to centre, 1 to push to the right edge; START and END reduce to LEFT and RIGHT under the
        // mask, which drops the relative flag.
        float colSpacing = 0;


        int gravityMode = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        switch (gravityMode) {
            case Gravity.CENTER_HORIZONTAL:
                colSpacing = 0.5f;
                break;
            case Gravity.RIGHT:
                colSpacing = 1;
                break;
            default:
                // Default behaviour
                break;
        }
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            RecyclerFlowLayout.LayoutParams lp = (RecyclerFlowLayout.LayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            int totalChildWidth = lp.leftMargin + childWidth + lp.rightMargin;
            int totalChildHeight = lp.topMargin + childHeight + lp.bottomMargin;

            // When this child would overflow the row, the current row is closed, its height and
            // left offset are recorded, and the child starts the next row.
            if (rowWidth + totalChildWidth > width) {
                rowHeights.add(rowHeight);
                rows.add(row);

                // Example: width 500, row content plus padding 380, centred: (500 - 380) * 0.5 =
                // 60, plus the left padding gives the row's starting x.
                int leftOffset = (int) ((width - rowWidth) * colSpacing) + getPaddingLeft();
                rowLefts.add(leftOffset);

                // paddingTop is reused as a running total of row heights, starting from the top
                // padding, and ends as the bottom edge of the content.
                paddingTop += rowHeight;

                row = new ArrayList<>();
                // The next row starts with the horizontal padding too, as onMeasure wraps at the
                // width minus padding.
                rowWidth = getPaddingLeft() + getPaddingRight();
                rowHeight = 0;
            }

            rowWidth += totalChildWidth;
            rowHeight = Math.max(rowHeight, totalChildHeight);
            row.add(child);
        }
        // The last row is never closed inside the loop, so it is recorded here; with no visible
        // children it is an empty row of height 0.
        rowHeights.add(rowHeight);
        rows.add(row);

        int leftOffset = (int) ((width - rowWidth) * colSpacing) + getPaddingLeft();
        rowLefts.add(leftOffset);

        paddingTop += rowHeight;

        int heightOffset;
        // The whole block of rows shifts by the vertical gravity: half the spare height to centre,
        // all of it for bottom. Example: height 300 and content bottom 200 give an offset of 50
        // when centred; a negative spare height moves the rows up.
        int verticalGravityMode = gravity & Gravity.VERTICAL_GRAVITY_MASK;

        switch (verticalGravityMode) {
            case Gravity.CENTER_VERTICAL:
                heightOffset = (height - paddingTop) / 2;
                break;

            case Gravity.BOTTOM:
                heightOffset = height - paddingTop;
                break;

            case Gravity.TOP:
            default:
                heightOffset = 0;
                break;
        }

        int lineNum = rows.size();
        int lineY = getPaddingTop();

        for (int i = 0; i < lineNum; i++) {
            int lineHeight = rowHeights.get(i);
            List<View> row1 = rows.get(i);
            int x = rowLefts.get(i);
            int cnt = row1.size();

            for (int j = 0; j < cnt; j++) {
                View child = row1.get(j);
                if (child.getVisibility() == GONE) {
                    continue;
                }

                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                RecyclerFlowLayout.LayoutParams 	lp = (RecyclerFlowLayout.LayoutParams ) child
                        .getLayoutParams();
                // Children that ask for match-parent height are measured again to fill their row's
                // height minus their vertical margins; an explicit lp.width is used as an exact
                // width, and otherwise rowWidth becomes an exact size or an upper bound.
                if (lp.height == ViewGroup.LayoutParams.FILL_PARENT) {
                    int childWidthMode;
                    if (lp.width == ViewGroup.LayoutParams.FILL_PARENT) {
                        childWidth = rowWidth;
                        childWidthMode = MeasureSpec.EXACTLY;
                    } else if (lp.width < 0) {
                        childWidth = rowWidth;
                        childWidthMode = MeasureSpec.AT_MOST;
                    } else {
                        childWidth = lp.width;
                        childWidthMode = MeasureSpec.EXACTLY;
                    }

                    int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(lineHeight
                            - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY);

                    child.measure(MeasureSpec.makeMeasureSpec(childWidth, childWidthMode), childHeightMeasureSpec);
                }

                // Read again after a possible re-measure so that placement uses the new size.
                childWidth = child.getMeasuredWidth();
                childHeight = child.getMeasuredHeight();

                // The child's layout gravity is matched as a whole value, so a combination such as
                // BOTTOM with a horizontal flag falls into the default top case, as does the -1 of
                // params without gravity.
                int gravity = lp.gravity;
                int topOffset = 0;

                if (Gravity.isVertical(gravity)) {
                    switch (gravity) {
                        default:
                        case Gravity.TOP:
                            // Default behaviour.
                            break;

                        case Gravity.CENTER_VERTICAL:
                        case Gravity.CENTER:
                            // Example: row height 60, child 40, no margins: the centred offset is
                            // 10 and the bottom offset is 20.
                            topOffset = (lineHeight - childHeight - lp.topMargin - lp.bottomMargin) / 2;
                            break;

                        case Gravity.BOTTOM:
                            topOffset = (lineHeight - childHeight - lp.topMargin - lp.bottomMargin);
                            break;
                    }
                }

                x += lp.leftMargin;
                int childTop = lineY + lp.topMargin;

                // The top adds the row's y, the child's top margin, its offset within the row and
                // the offset for the whole block; x then moves past the child and its right
                // margin.
                child.layout(x, childTop + topOffset + heightOffset, x + childWidth, childTop + childHeight + topOffset + heightOffset);
                x += childWidth + lp.rightMargin;
            }

            lineY += lineHeight ;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets a provisional size, which the value computed below replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int paddingHor = getPaddingLeft() + getPaddingRight();

        // The available row width excludes horizontal padding; onLayout gets the same limit by
        // counting the padding into each row's running width.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - paddingHor;
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = getPaddingTop() + getPaddingBottom();

        int rowWidth = 0;
        int rowHeight = 0;

        int maxRowWidth = widthSize;

        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            // The totals are folded in when the last child is reached, even when it is GONE; with
            // no children the height stays at the vertical padding and the width at zero before
            // padding is added.
            boolean lastChild = (i == count - 1);

            if(child.getVisibility() == View.GONE){
                if(lastChild){
                    width = Math.max(width, rowWidth);
                    height += rowHeight;
                }
                continue;
            }
            // Each visible child is measured against the full parent spec, with no space counted
            // as used.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

            RecyclerFlowLayout.LayoutParams  lp = (RecyclerFlowLayout.LayoutParams ) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;

            // Uses the same wrap rule as onLayout.
            if (rowWidth + childWidth > maxRowWidth) {
                // Closing a row: its width feeds the widest-row maximum, its height is added, and
                // the child opens the new row.
                width = Math.max(width, rowWidth);
                height += rowHeight;

                rowWidth = childWidth;
                rowHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                rowWidth += childWidth;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }

            if (lastChild) {
                width = Math.max(width, rowWidth);
                height += rowHeight;
            }
        }

        width += paddingHor;

        // resolveSize clamps the wanted size to an AT_MOST limit or replaces it with an EXACTLY
        // size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected RecyclerFlowLayout.LayoutParams generateDefaultLayoutParams() {
        // Children added without params get match-parent in both directions, which onLayout treats
        // as filling the row height.
        return new RecyclerFlowLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
    }

    @Override
    public RecyclerFlowLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new RecyclerFlowLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected RecyclerFlowLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new RecyclerFlowLayout.LayoutParams(p);
    }

    public void setAdapter(final ItemViewFactory adapter) {
        // A null adapter is ignored, and the previous adapter and its views stay.
        if (adapter == null)
            return;
        this.adapter = adapter;
        // make sure minimum views are created
        addMinChildViews();
        // Hide views that are in the view hierarchy but aren't included in the adapter.
        final int childCount = getChildCount();
        final int itemCount = adapter.getCount();
        // Children beyond the adapter's count stay attached but are set to GONE, so measure and
        // layout both skip them.
        for (int i = itemCount; i < childCount; i++) {
            final View child = getChildAt(i);
            child.setVisibility(View.GONE);

        }

        for (int i = 0; i < adapter.getCount(); ++i) {
            View view = null;
            // Existing children are passed to the adapter as the recycled view and made visible
            // again; past the current child count the adapter gets null and must create a view.
            if (i < childCount) {
                view = getChildAt(i);
                view.setVisibility(VISIBLE);
            }
            // The position is captured for each item, so a click reports the index it was bound
            // with, together with this layout and the adapter.
            final int position = i;
            view = adapter.getView(i, view, this);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(RecyclerFlowLayout.this, adapter, position);
                }
            });
            // Only a view without a parent is added, so a recycled child that the adapter returns
            // is not added twice.
            if (view.getParent() == null) {
                addView(view);
            }
        }
    }

    /**
     * <p>Sets the gravity used to align rows.</p>
     *
     * @param gravity A combination of the gravity constants: {@link android.view.Gravity#LEFT},
     *                {@link android.view.Gravity#TOP}, {@link android.view.Gravity#CENTER_HORIZONTAL}, {@code START},
     *                and so on.
     */
    @TargetApi(14)
    public void setGravity(int gravity) {
        // Missing axes get defaults: start (or left) horizontally and top vertically; passing the
        // current value again skips the relayout.
        if (this.gravity != gravity) {
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= (supportsRelativeGravity() ? Gravity.START : Gravity.LEFT);
            }
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }
            this.gravity = gravity;
            requestLayout();
        }
    }

    public void setMinChildCount(int minChildCount) {
        this.minChildCount = minChildCount;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Make sure we have the minimum number of child views specified in minChildCount.
     */
    private void addMinChildViews() {
        final int childCount = getChildCount();
        // When there are fewer children than minChildCount, minChildCount new views are created
        // through createItemView and appended; nothing happens without an adapter.
        if (childCount < getMinChildCount()) {
            final ItemViewFactory adapter1 = getAdapter();
            if (adapter1 != null) {
                final int minChildCount = getMinChildCount();
                for (int i = 0; i < minChildCount; i++) {
                    addView(adapter1.createItemView(this));
                }
            }
        }
    }

    /**
     * Adds to ListAdapter a way to create a blank item view, used to pre-fill the layout before
     * binding.
     */
    public interface ItemViewFactory extends ListAdapter {
        View createItemView(ViewGroup container);
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerFlowLayout container, ListAdapter adapter, int position);
    }

    /**
     * Margin params plus a per-child gravity, where -1 means none and onLayout aligns such a child
     * to the top of its row.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        public int gravity = -1;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.FlowLayout_Layout);
            try {
                this.gravity = a.getInt(R.styleable.FlowLayout_Layout_android_layout_gravity, -1);
            } finally {
                a.recycle();
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

    }
}
