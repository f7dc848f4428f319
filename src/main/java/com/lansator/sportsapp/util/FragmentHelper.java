/*
 * Adds nothing to FragmentSwitcher; the constructor only passes the FragmentManager through.
 */
package com.lansator.sportsapp.util;

import android.support.v4.app.FragmentManager;

/** FragmentSwitcher under the name these callers use. */
public class FragmentHelper extends FragmentSwitcher {

    public FragmentHelper(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
