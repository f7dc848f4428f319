/*
 * Adds no behaviour: both constructors pass the context, plus the XML attributes when inflated
 * from a layout, straight to PtrClassicDefaultHeader.
 */
package com.lansator.sportsapp.pull;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/** Pull-to-refresh header (arrow, text, progress): the served ultra-ptr library's classic header. */
public class AbPtrHander extends PtrClassicDefaultHeader {

    public AbPtrHander(Context context) {
        super(context);
    }

    public AbPtrHander(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
