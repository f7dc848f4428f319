/*
 * A RecyclerView that adds nothing to its parent class. Its three constructors only pass their
 * arguments on to RecyclerView's, so layouts and code can build it every way a RecyclerView is
 * built.
 */
package com.lansator.widget.recyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The outer list of a page whose rows hold scrolling lists of their own.
 */
public class NestedParentRecyclerView extends RecyclerView {

    public NestedParentRecyclerView(Context context) {
        super(context);
    }

    public NestedParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedParentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
