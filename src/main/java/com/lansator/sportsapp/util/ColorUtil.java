/*
 * Resolves a color resource through ContextCompat, which reads it the same way across API levels.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class ColorUtil {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
