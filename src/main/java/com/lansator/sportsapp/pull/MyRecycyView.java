/*
 * RecyclerView subclass that adds isAtBottom and otherwise keeps the base behaviour, onTouchEvent
 * included.
 */
package com.lansator.sportsapp.pull;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyRecycyView extends RecyclerView {

    public MyRecycyView(Context context) {
        super(context);
    }

    public MyRecycyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecycyView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isAtBottom() {
        // Direction 1 means scrolling down, so this is true once the list can move no further
        // down, including when all content fits on screen.
        return !ViewCompat.canScrollVertically(this, 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }
}
