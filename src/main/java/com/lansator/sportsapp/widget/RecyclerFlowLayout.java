/*
 * Lays children out in rows from left to right, and starts a new row whenever the next child plus
 * its margins would pass the available width. It can also fill itself from a ListAdapter.
 * onMeasure sizes the container from the widest row and the summed row heights. onLayout repeats
 * the row split over the visible children and stores each row's views, height and start offset in
 * three parallel lists. It then places the children, shifting rows by the container gravity and
 * single children by their layout_gravity. setAdapter reuses existing children as convert views,
 * hides extras with GONE and attaches click listeners that report the position.
 */
package com.lansator.sportsapp.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

@TargetApi(14)
public class RecyclerFlowLayout extends ViewGroup {
    /**
     * Parallel lists indexed by row: the row's views, its tallest child height with margins, and
     * its left x. All three are rebuilt on every onLayout.
     */
    private final List<List<View>> lines = new ArrayList<>();
    private final List<Integer> lineHeights = new ArrayList<>();
    private final List<Integer> lineOffsets = new ArrayList<>();

    /**
     * Container gravity: the horizontal bits align each row, and the vertical bits shift the whole
     * block of rows.
     */
    private int gravity = (supportsRelativeGravity() ? Gravity.START : Gravity.LEFT) | Gravity.TOP;//对子视图总体进行布局时采取的策略
    /**
     * Number of views pre-created by ensureMinChildCount when setAdapter runs with fewer children;
     * it must be set before setAdapter to take effect.
     */
    private int minChildCount;

    public static class LayoutParams extends MarginLayoutParams {

        /**
         * -1 means no layout_gravity was set, which leaves the child at the top of its row.
         */
        public int gravity = -1;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);

            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_Layout);
            try {
                gravity = typedArray.getInt(R.styleable.FlowLayout_Layout_android_layout_gravity, -1);
            } finally {
                typedArray.recycle();
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams lp) {
            super(lp);
        }

    }

    private static boolean supportsRelativeGravity() {
        // START and END exist from API 14; below that, LEFT is used instead.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }


    public RecyclerFlowLayout(Context context) {
        this(context, null);
    }

    public RecyclerFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.FlowLayout, defStyle, 0);
        try {

            final int index = typedArray.getInt(R.styleable.FlowLayout_android_gravity, -1);
            // An unset attribute reads as -1, and 0 means no gravity, so both keep the default
            // START|TOP.
            if (index > 0) {
                //获取重力属性
                setGravity(index);
            }
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * 调整子视图的布局
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //对之前的视图存储器进行清空操作
        lines.clear();
        lineHeights.clear();
        lineOffsets.clear();
        //获取宽度和高度
        int width = getWidth();
        int height = getHeight();
        int linesHeight = getPaddingTop();
        int lineHeight = 0;
        // Each line starts with both paddings counted as used width, as onMeasure wraps at the
        // width minus padding.
        int lineWidth = getPaddingLeft() + getPaddingRight();

        List<View> lineViews = new ArrayList<>();
        float horizontalGravityFactor;

        // Masking drops the relative-direction bit, so START falls into the LEFT case and END into
        // the RIGHT case.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                horizontalGravityFactor = 0;
                break;
            case Gravity.RIGHT:
                horizontalGravityFactor = 1;
                break;
            case Gravity.CENTER_HORIZONTAL:
                horizontalGravityFactor = 0.5f;
                break;
            default:
                horizontalGravityFactor = 0;
        }
        //对每一个视图进行找寻，计算，存储操作
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            //获取视图的融洽参数
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            //获取视图的宽度和高度
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;
            //每一个视图的宽度可能有差别
            if (lineWidth + childWidth > width) {
                lineHeights.add(lineHeight);
                lines.add(lineViews);
                // The offset is the free space times the factor, plus the left padding: with 220
                // used of 300 and center gravity, (300 - 220) * 0.5 + 10 = 50.
                lineOffsets.add((int) ((width - lineWidth) * horizontalGravityFactor) + getPaddingLeft());
                linesHeight += lineHeight;

                lineHeight = 0;
                lineWidth = getPaddingLeft() + getPaddingRight();
                lineViews = new ArrayList<>();
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            lineViews.add(child);

        }
        // The last line is always closed here, so even with no visible children there is one empty
        // line.
        lineHeights.add(lineHeight);
        lines.add(lineViews);
        lineOffsets.add((int) ((width - lineWidth) * horizontalGravityFactor) + getPaddingLeft());
        linesHeight += lineHeight;

        // 计算内容的高度
        final int linesCount = lines.size();
        final int childTop;

        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {

            case Gravity.BOTTOM:
                // childTop is added to every child's top, on top of the running y, which already
                // starts at the top padding.
                childTop = height - linesHeight;
                break;

            case Gravity.CENTER_VERTICAL:
                childTop = (height - linesHeight) / 2;
                break;

            default:
                childTop = 0;
        }

        //紧接着我们进行视图的横向布局
        int y = getPaddingTop();
        for (int i = 0; i < linesCount; i++) {
            // 1.. 获取行高
            int lineHeightVal = lineHeights.get(i);
            //获取i行的行管理器
            lineViews = lines.get(i);
            int offset = lineOffsets.get(i);
            final int viewCount = lineViews.size();
            for (int j = 0; j < viewCount; j++) {
                //子视图
                final View child = lineViews.get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                //获取视图的参数
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                //判断是否是子视图是否延伸至底端
                if (lp.height == LayoutParams.MATCH_PARENT) {
                    int childHeight = lineHeightVal - lp.topMargin - lp.bottomMargin;
                    int childWidthSpec;

                    if (lp.width == LayoutParams.MATCH_PARENT) {
                        childWidthSpec = MeasureSpec.makeMeasureSpec(lineWidth,
                                MeasureSpec.EXACTLY);
                    } else if (lp.width < 0) {
                        childWidthSpec = MeasureSpec.makeMeasureSpec(lineWidth,
                                MeasureSpec.AT_MOST);
                    } else {
                        childWidthSpec = MeasureSpec.makeMeasureSpec(lp.width,
                                MeasureSpec.EXACTLY);
                    }
                    //可获取固定的宽度附带一个确定的长度
                    child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(
                            childHeight, MeasureSpec.EXACTLY));
                }
                //获取子视图测量之后的高度和宽度
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                int childTopOffset = 0;

                if (Gravity.isVertical(lp.gravity)) {
                    // The switch compares the whole gravity value, so only exactly
                    // CENTER_VERTICAL, CENTER or BOTTOM move the child; combined values such as
                    // BOTTOM|LEFT stay at the top.
                    switch (lp.gravity) {

                        case Gravity.CENTER_VERTICAL:
                        case Gravity.CENTER:
                            // Example: line height 60, child height 40, no margins: offset 10.
                            childTopOffset = (lineHeightVal - childHeight
                                    - lp.topMargin - lp.bottomMargin) / 2;
                            break;

                        case Gravity.BOTTOM:
                            childTopOffset = lineHeightVal - childHeight
                                    - lp.topMargin - lp.bottomMargin;
                            break;

                        default:
                            childTopOffset = 0;
                    }
                }
                //获取子视图的右边界和底边界参数
                int cr = offset + lp.leftMargin + childWidth;
                int cb = y + lp.topMargin + childHeight + childTopOffset + childTop;
                //对每一个视图进行横向控制
                child.layout(offset + lp.leftMargin,
                        y + lp.topMargin + childTopOffset + childTop, cr, cb);

                // Advances past this child and both its margins, so the next child starts right
                // after it.
                offset += childWidth + lp.leftMargin + lp.rightMargin;
            }
            y += lineHeightVal;
        }

    }

    /**
     * 控制视图的大小
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The dimensions set here are replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        //获取到从父容器传回来的大小
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec)
                - getPaddingLeft() - getPaddingRight();
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        height = getPaddingTop() + getPaddingBottom();

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            boolean lastChild = i == childCount - 1;

            if (child.getVisibility() == View.GONE) {
                // A GONE last child must still close the row in progress, or that row's width and
                // height would be lost.
                if (lastChild) {

                    width = Math.max(width, lineWidth);
                    height += lineHeight;
                }
                continue;
            }
            //对子视图进行测量
            measureChildWithMargins(child, widthMeasureSpec, 0,
                    heightMeasureSpec, 0);
            //获取子视图的布局参数
            MarginLayoutParams lp = (LayoutParams) child
                    .getLayoutParams();
            //获取子视图扩展之后的长度
            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            //高度
            int childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;

            // As in onLayout, wrapping here compares against the width minus padding.
            if (lineWidth + childWidth > parentWidth) {
                width = Math.max(width, lineWidth);
                lineWidth = childWidth;
                height += lineHeight;
                // The new row starts with this child alone: its width, and its height with
                // margins.
                lineHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            if (lastChild) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
        }

        // Example: AT_MOST 300 with paddings of 10 gives 280 usable. Three 100px children form
        // rows of 200 and 100, so the width is 200 + 20 = 220, which resolveSize keeps since it
        // fits under 300.
        width += getPaddingLeft() + getPaddingRight();

        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the container in both directions.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(final ViewGroup.LayoutParams p) {
        // Wraps other params in this class's LayoutParams, which onLayout and onMeasure cast to.
        return new LayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    private ItemAdapter adapter;

    public ItemAdapter getAdapter() {
        return adapter;
    }

    public int getGravity() {
        return gravity;
    }

    public int getMinChildCount() {
        return minChildCount;
    }

    public interface OnItemClickListener{
        void onItemClick(RecyclerFlowLayout parent, ListAdapter adapter, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setAdapter(final ItemAdapter adapter) {
        if (adapter == null) {
            // A null adapter is ignored and the previous one is kept.
            return;
        }
        // Stored before ensureMinChildCount, which reads it through getAdapter.
        this.adapter = adapter;
        ensureMinChildCount();

        int adapterCount = adapter.getCount();
        // Read after pre-creation, so the pre-created views count as reusable.
        int childCount = getChildCount();

        for (int i = adapterCount; i < childCount; i++) {
            // Surplus children are hidden rather than removed, which keeps them for a later,
            // longer adapter; onMeasure and onLayout skip them.
            getChildAt(i).setVisibility(View.GONE);
        }

        for (int i = 0; i < adapter.getCount(); i++) {
            View convertView = null;
            if (i < childCount) {
                // Existing children are passed as convert views and made visible again, since an
                // earlier call may have hidden them.
                convertView = getChildAt(i);
                convertView.setVisibility(View.VISIBLE);
            }
            View itemView = adapter.getView(i, convertView, this);
            final int index = i;
            // index is captured for each item, and the listener field is read at click time, so
            // setOnItemClickListener may be called before or after setAdapter.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(RecyclerFlowLayout.this, adapter, index);
                    }
                }
            });
            // A view that already has a parent, such as a reused child returned as it is, is not
            // added again.
            if (itemView.getParent() == null) {
                addView(itemView);
            }
        }
    }

    @TargetApi(14)
    public void setGravity(int gravity) {
        //首先判断之前存储的Gravity值和现在的是否一样
        if (this.gravity != gravity) {
            //判断横向布局时是否定义是左对齐还是右对齐
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                // A missing horizontal part defaults to START (LEFT before API 14), and a missing
                // vertical part defaults to TOP. Layout is redone only when the value passed
                // differs from the stored one.
                gravity |= (supportsRelativeGravity() ? Gravity.START : Gravity.LEFT);
            }
            //判断纵向的对齐方式
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }
            //存储新的对齐方式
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

    private void ensureMinChildCount() {
        // Acts only when there are fewer children than minChildCount and an adapter is set; the
        // new views come from ItemAdapter.createView.
        if (getChildCount() < getMinChildCount()) {
            ItemAdapter adapter = getAdapter();
            if (adapter != null) {
                for(int i = 0, count = getMinChildCount(); i < count; i++) {
                    View view = adapter.createView(this);
                    addView(view);
                }
            }
        }
    }

    public interface ItemAdapter extends ListAdapter {
        /**
         * Builds an empty item view; used only to pre-create children up to the minimum count.
         */
        View createView(ViewGroup parent);
    }
}
