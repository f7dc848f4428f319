/*
 * Holds a single Activity reference given at construction.
 */
package com.lansator.sportsapp.biz.host;

import android.app.Activity;

public class ActivityHolder {
    private Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
