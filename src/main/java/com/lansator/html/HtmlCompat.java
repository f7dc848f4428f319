/*
 * Turns an HTML string into a Spanned, choosing between the two Html.fromHtml forms by the running
 * Android version.
 */
package com.lansator.html;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * Parses HTML text into styled text on every Android version.
 */
public class HtmlCompat {

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(Context context, String html, int flags) {
        // A null input becomes an empty string before parsing.
        String source = html == null ? "" : html;
        // The flags only count on Android N and later; older versions use the one-argument form
        // and ignore them.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(source, flags) : Html.fromHtml(source);
    }
}
