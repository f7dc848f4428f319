/*
 * Indicator subclass that only adds other method names. Six attach-style methods forward the page
 * count and looping RecyclerView to attachToLooperRecyclerView, one setup overload binds through a
 * layout manager and snap helper instead, and two count setters forward to setCount.
 */
package com.lansator.sportsapp.widget.autoRecyclerView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

/** The shared page indicator, with the attach/count names these callers use. */
public class RecyclerViewCircleIndicator extends com.lansator.widget.autoRecyclerView.RecyclerViewCircleIndicator {

    public RecyclerViewCircleIndicator(Context context) {
        super(context);
    }

    public RecyclerViewCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every method from here through setup(int, LooperPageRecyclerView) is an identical
     * pass-through, so attach behaviour can only be changed in the parent method.
     */
    public void attach(int pageCount, LooperPageRecyclerView recyclerView) {
        attachToLooperRecyclerView(pageCount, recyclerView);
    }

    public void attachRecyclerView(int pageCount, LooperPageRecyclerView recyclerView) {
        attachToLooperRecyclerView(pageCount, recyclerView);
    }

    public void attachToRecyclerView(int pageCount, LooperPageRecyclerView recyclerView) {
        attachToLooperRecyclerView(pageCount, recyclerView);
    }

    public void bindRecyclerView(int pageCount, LooperPageRecyclerView recyclerView) {
        attachToLooperRecyclerView(pageCount, recyclerView);
    }

    public void setupWithRecyclerView(int pageCount, LooperPageRecyclerView recyclerView) {
        attachToLooperRecyclerView(pageCount, recyclerView);
    }

    public void setup(int pageCount, LooperPageRecyclerView recyclerView) {
        attachToLooperRecyclerView(pageCount, recyclerView);
    }

    /**
     * Accepts the parent package's PageChangeSnapHelper type, which the sportsapp subclass also
     * satisfies, and routes to attachToSnapHelper instead of the looping path.
     */
    public void setup(int pageCount, LinearLayoutManager layoutManager, com.lansator.widget.autoRecyclerView.PageChangeSnapHelper snapHelper) {
        attachToSnapHelper(pageCount, layoutManager, snapHelper);
    }

    public void setItemCount(int count) {
        setCount(count);
    }

    public void setIndicatorCount(int count) {
        setCount(count);
    }
}
