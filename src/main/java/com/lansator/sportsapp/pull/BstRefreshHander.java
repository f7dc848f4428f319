/*
 * Nothing is overridden; each constructor forwards to PtrClassicDefaultHeader, so the header's
 * look and pull states come entirely from that library class.
 */
package com.lansator.sportsapp.pull;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/** Pull-to-refresh header (arrow, text, progress): the served ultra-ptr library's classic header. */
public class BstRefreshHander extends PtrClassicDefaultHeader {

    public BstRefreshHander(Context context) {
        super(context);
    }

    public BstRefreshHander(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
