/*
 * Adds nothing to FullListView except the two constructors, so layouts can refer to it by this
 * name.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.util.AttributeSet;

/** FullListView (list shown at its full height, not scrolling) under the name these layouts use. */
public class NoScrollListView extends FullListView {

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
