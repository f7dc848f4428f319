/*
 * Adds nothing to FullGridView except the two constructors, so layouts can refer to it by this
 * name.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.util.AttributeSet;

/** FullGridView (grid shown at its full height) under the name these layouts use. */
public class MyGridView extends FullGridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
