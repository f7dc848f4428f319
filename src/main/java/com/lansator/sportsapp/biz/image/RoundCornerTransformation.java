/*
 * Adds nothing to RoundedCornerTransform; the corner radius in dp goes straight to it.
 */
package com.lansator.sportsapp.biz.image;

import android.content.Context;

/**
 * 圆角变换（dp），同 RoundedCornerTransform
 */
public class RoundCornerTransformation extends RoundedCornerTransform {

    public RoundCornerTransformation(Context context, int dp) {
        super(context, dp);
    }
}
