/*
 * Sets a TextView's text and visibility together, so an empty or null text leaves no blank gap in
 * the row.
 */
package com.lansator.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Shows a win record or other row text, hiding the view when there is none.
 */
public class WinInfoUtils {

    public static void setText(TextView view, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            // GONE rather than INVISIBLE, so the view takes no space and the row closes up.
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }
}
