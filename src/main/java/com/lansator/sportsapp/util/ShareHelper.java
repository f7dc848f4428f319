/*
 * Adds no behaviour; the constructor passes the Activity straight to the core ShareHelper.
 */
package com.lansator.sportsapp.util;

import android.app.Activity;

/** The core ShareHelper, under the package these callers import. */
public class ShareHelper extends com.lansator.sportsapp.core.ShareHelper {

    public ShareHelper(Activity activity) {
        super(activity);
    }
}
