/*
 * Forwards to SpanUtil.colorBrackets, which handles null text and short color arrays.
 */
package com.lansator.sportsapp.util;

import android.text.Spanned;

public class ColorTextUtil {

    /** [ ] 括起的段着色，见 SpanUtil */
    public static Spanned colorBracketText(String text, int[] colors) {
        return SpanUtil.colorBrackets(text, colors);
    }
}
