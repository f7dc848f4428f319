/*
 * Adds attach, which passes the RecyclerView straight to attachToRecyclerView; all scrolling
 * behaviour stays in AutoScroller.
 */
package com.lansator.sportsapp.widget.autoRecyclerView;

import android.support.v7.widget.RecyclerView;

import com.lansator.widget.autoRecyclerView.AutoScroller;

/** Shared AutoScroller (timed page-by-page scrolling) with the attach name these callers use. */
public class RecyclerAttacher extends AutoScroller {

    public void attach(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
