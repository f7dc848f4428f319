/*
 * Finds a child view by id and casts it unchecked to the caller's type, so a wrong type only fails
 * at the caller's assignment.
 */
package com.lansator.sportsapp.util;

import android.view.View;

public class ViewFinder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    public static <T extends View> T findView(View parent, int id) {
        return find(parent, id);
    }
}
