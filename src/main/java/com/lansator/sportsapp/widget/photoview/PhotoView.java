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
}
