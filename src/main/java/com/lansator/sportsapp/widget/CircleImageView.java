/*
 * Subclass of the de.hdodenhof CircleImageView view that adds only the two standard constructors,
 * so it can be created from code and from layout XML.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Round image view: the served circleimageview library does the drawing. */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
