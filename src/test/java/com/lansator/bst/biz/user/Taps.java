package com.lansator.bst.biz.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Taps on what a screen shows, as a user does: the shown text's nearest clickable view. */
public final class Taps {
    private Taps() {
    }

    /** Clicks the nearest clickable view holding the visible text; fails when no such text shows. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no visible " + text);
        com.lansator.Screens.tap(v);
    }

    /** The visible view showing the text, or null. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
