/*
 * Both constructors hand the context, and the layout attributes when inflated from XML, to
 * PtrClassicDefaultHeader unchanged; the class adds no state or drawing.
 */
package com.lansator.sportsapp.pull;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/** Pull-to-refresh header (arrow, text, progress): the served ultra-ptr library's classic header. */
public class ClassicPtrHandler extends PtrClassicDefaultHeader {

    public ClassicPtrHandler(Context context) {
        super(context);
    }

    public ClassicPtrHandler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
