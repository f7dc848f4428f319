/*
 * A library zoom view with one added rule for the middle zoom step.
 */
package com.lansator.sportsapp.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;

/** Zoomable image view: the served PhotoView library does the work. */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The app's zoom view took a middle step below the library's default minimum (1): the minimum then goes below it. */
    @Override
    public void setMidScale(float midScale) {
        // Example: with a minimum of 1, a middle step of 0.8 first lowers the minimum to 0.4, so
        // the minimum stays below the middle step before the library sets it. A middle step of 2
        // changes nothing.
        if (midScale <= getMinimumScale()) setMinimumScale(midScale / 2);
        super.setMidScale(midScale);
    }
}
