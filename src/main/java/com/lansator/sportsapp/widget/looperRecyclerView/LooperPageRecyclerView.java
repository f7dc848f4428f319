/*
 * Attaches a PageChangeSnapHelper to itself at construction and passes listener registration
 * straight to it. The second add method takes the listener type of a different
 * PageChangeSnapHelper class and wraps it, so the helper's page selection reaches that listener's
 * onPageChanged with the same layout manager and position.
 */
package com.lansator.sportsapp.widget.looperRecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.lansator.widget.autoRecyclerView.PageChangeSnapHelper;

/**
 * 按页滑动的 RecyclerView（每次停在一项上），翻页时通知监听者。
 * 循环由适配器给出很大的数量、按位置取模实现，监听者收到的位置同样取模使用。
 */
public class LooperPageRecyclerView extends RecyclerView {

    private final PageChangeSnapHelper snapHelper = new PageChangeSnapHelper();

    public LooperPageRecyclerView(Context context) {
        this(context, null);
    }

    public LooperPageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors pass through here, so page snapping is attached before any adapter or
        // layout manager is set.
        snapHelper.attachToRecyclerView(this);
    }

    public void addOnPageChangeListener(PageChangeSnapHelper.OnPageChangeListener listener) {
        snapHelper.addOnPageChangeListener(listener);
    }

    public void addOnPageChangedListener(final com.lansator.sportsapp.widget.autoRecyclerView.PageChangeSnapHelper.OnPageChangedListener listener) {
        // Only this wrapper object is registered with the helper; the caller's listener itself is
        // never added.
        snapHelper.addOnPageChangeListener(new PageChangeSnapHelper.OnPageChangeListener() {
            @Override
            public void onPageSelected(LayoutManager layoutManager, int position) {
                listener.onPageChanged(layoutManager, position);
            }
        });
    }

    public void removeOnPageChangeListener(PageChangeSnapHelper.OnPageChangeListener listener) {
        snapHelper.removeOnPageChangeListener(listener);
    }
}
