/*
 * Adds constructors that pass through to the parent's, plus setScrollSpeed, which hands its
 * argument unchanged to setSpeedMultiplier, so both names set the same factor.
 */
package com.lansator.sportsapp.widget.autoRecyclerView;

import android.content.Context;

/** The shared auto-scrolling layout manager, with the speed setter name these callers use. */
public class AutoScrollerLinearLayoutManager extends com.lansator.widget.autoRecyclerView.AutoScrollerLinearLayoutManager {

    public AutoScrollerLinearLayoutManager(Context context) {
        super(context);
    }

    public AutoScrollerLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollSpeed(int multiplier) {
        setSpeedMultiplier(multiplier);
    }
}
