/*
 * Abstract header base that returns 0 for all three DragHandler height queries, so subclasses only
 * supply the view and the state callbacks.
 */
package com.lansator.sportsapp.pull;

import android.view.View;

public abstract class FoldedRefreshHeaderBase implements SpringView.DragHandler {
    @Override
    public int getLimitHeight(View currentTargetView) {
        return 0;
    }

    @Override
    public int getMaxHeight(View currentTargetView) {
        return 0;
    }
    @Override
    public int getSpringHeight(View currentTargetView) {
        return 0;
    }
}
