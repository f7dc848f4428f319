/*
 * Custom-view indicator subclass that adds only constructors and attachRecyclerView, which passes
 * the page count and looping RecyclerView to attachToLooperRecyclerView.
 */
package com.lansator.sportsapp.widget.autoRecyclerView;

import android.content.Context;
import android.util.AttributeSet;

import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

/** The shared custom-view page indicator, with the attach name these callers use. */
public class RecyclerViewCustomIndicator extends com.lansator.widget.autoRecyclerView.RecyclerViewCustomIndicator {

    public RecyclerViewCustomIndicator(Context context) {
        super(context);
    }

    public RecyclerViewCustomIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Same arguments in the same order as the parent method; no checks are made here.
     */
    public void attachRecyclerView(int pageCount, LooperPageRecyclerView recyclerView) {
        attachToLooperRecyclerView(pageCount, recyclerView);
    }
}
