/*
 * Records how many times something was shown, tied to an activity by its class name rather than by
 * the activity object.
 */
package com.lansator.bst.model.common;

import android.app.Activity;

public class ActivityEvent {
    private String activityName;
    private int showCount;

    public String getActivityName() {
        return activityName;
    }

    public int getShowCount() {
        return showCount;
    }

    /**
     * Keeping only the name avoids holding the activity; a null activity throws.
     */
    public ActivityEvent(int showCount, Activity activity) {
        this.showCount = showCount;
        this.activityName = activity.getClass().getName();
    }
}
