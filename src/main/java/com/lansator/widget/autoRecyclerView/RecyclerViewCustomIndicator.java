/*
 * A LinearLayout that inflates one child view per page from a layout resource and marks the
 * current page's child with setSelected, so the children's own selector drawables show the state.
 * It registers with a PageChangeSnapHelper or a LooperPageRecyclerView in the same way as the
 * circle indicator. In reverse layout, the page-to-child mapping is flipped instead of the
 * drawing.
 */
package com.lansator.widget.autoRecyclerView;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lansator.commonlib.R;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class RecyclerViewCustomIndicator extends LinearLayout implements PageChangeSnapHelper.OnPageChangeListener {

    private int selectedIndex = 0;

    /**
     * A value of 0 means no layout is set; a real layout must be set before rebuildIndicators runs
     * with a positive count.
     */
    private int indicatorLayoutId = 0;

    private int count;

    private boolean reverse;

    private PageChangeSnapHelper pageSnapHelper;
    private LooperPageRecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    public RecyclerViewCustomIndicator(Context context) {
        this(context, null);
    }

    public RecyclerViewCustomIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewCustomIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    @TargetApi(21)
    public RecyclerViewCustomIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.RecyclerViewCustomIndicator);

        try {
            indicatorLayoutId = typedArray.getResourceId(R.styleable.RecyclerViewCustomIndicator_customLayout, 0);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Existing children are left as they are; the new layout is used at the next rebuild, which
     * only happens when the count changes.
     */
    public void setIndicatorView(int layoutId) {
        this.indicatorLayoutId = layoutId;
    }

    @Override
    public void onPageSelected(RecyclerView.LayoutManager layoutManager, int position) {
        // Example: with count 3, position 7 gives index 1, which stays 1 in reverse; position 6
        // gives 0, which becomes 2 in reverse.
        this.selectedIndex = (position % count);
        if (reverse) {
            // In reverse, position 0 maps to the last child.
            this.selectedIndex = count - 1 - this.selectedIndex;
        }

        // Exactly one child ends up selected when the child count matches count and the index is
        // in range.
        for (int i = 0; i < this.getChildCount(); i++) {
            View child = this.getChildAt(i);
            if (i == selectedIndex) {
                child.setSelected(true);
            } else {
                child.setSelected(false);
            }
        }
    }

    /**
     * Unlike the circle indicator, this does not re-read reverseLayout; it keeps the flag captured
     * at attach time.
     */
    public void setCount(int count) {

        if (this.count == count)
            return;

        this.count = count;

        if (this.pageSnapHelper != null) {
            this.pageSnapHelper.removeOnPageChangeListener(this);
            if (count > 0)
                this.pageSnapHelper.addOnPageChangeListener(this);
        }

        if (this.recyclerView != null) {
            recyclerView.removeOnPageChangeListener(this);
            if (count > 0)
                recyclerView.addOnPageChangeListener(this);
        }

        rebuildIndicators();
    }

    /**
     * Discards all children and inflates count fresh ones. selectedIndex is kept, so the
     * previously highlighted index stays highlighted if it still exists.
     */
    private void rebuildIndicators() {

        removeAllViews();

        for (int i = 0; i < count; i++) {
            // Passing this as the parent with attachToRoot false builds LinearLayout params from
            // the item layout's root; addView then attaches the view.
            View indicator = LayoutInflater.from(getContext()).inflate(indicatorLayoutId, this, false);

            indicator.setSelected(i == selectedIndex);
            addView(indicator);
        }
    }


    //SnapHelper
    public void attachToSnapHelper(int pageCount, @NonNull LinearLayoutManager linearLayoutManager, @NonNull PageChangeSnapHelper pageSnapHelper) {
        // As in the circle indicator, the references are stored before the early returns, so a
        // later setCount can register with this helper.
        this.pageSnapHelper = pageSnapHelper;
        this.layoutManager = linearLayoutManager;

        if (pageCount <= 0)
            return;
        if (count == pageCount)
            return;

        this.count = pageCount;

        reverse = linearLayoutManager.getReverseLayout();

        pageSnapHelper.removeOnPageChangeListener(this);
        pageSnapHelper.addOnPageChangeListener(this);

        rebuildIndicators();
    }

    //RecyclerView
    public void attachToLooperRecyclerView(int pageCount, @NonNull LooperPageRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The layout manager must be a LinearLayoutManager, or the cast throws ClassCastException.
        this.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        if (pageCount <= 0)
            return;
        if (count == pageCount)
            return;

        this.count = pageCount;

        reverse = layoutManager.getReverseLayout();

        recyclerView.removeOnPageChangeListener(this);
        recyclerView.addOnPageChangeListener(this);

        rebuildIndicators();
    }
}
