/*
 * Switches full screen by changing the requested orientation of the activity that setActivity
 * hands in: landscape is full screen, and leaving it always returns to portrait. Until an activity
 * is set, every call does nothing and isFullScreen is false.
 */
package com.evvevel.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;

import com.selvalio.player.widget.v2.UVideoView;

/**
 * The player of the video screen: a video view that can turn its activity to full screen.
 */
public class UVideoMainView extends UVideoView {
    private Activity activity;

    public UVideoMainView(Context context) {
        super(context);
    }

    public UVideoMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param orientation an ActivityInfo.SCREEN_ORIENTATION_* value for the activity
     */
    public void setScreenOriention(int orientation) {
        if (activity != null) activity.setRequestedOrientation(orientation);
    }

    /** Full screen is the activity turned to landscape. */
    public boolean isFullScreen() {
        // Only these two landscape values count; any other requested orientation, including
        // reverse landscape, reads as not full screen.
        return activity != null && (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public void exitFullScreen() {
        if (activity != null) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
