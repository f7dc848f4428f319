/*
 * Counts how many activities in the application are currently resumed, using lifecycle callbacks
 * registered once in the constructor. Each resume or pause changes the counter and posts an
 * ActivityEvent with the new count on the default EventBus. isAppInForeground reads the same
 * counter. Only the Application passed to the first getInstance call is used; later arguments are
 * ignored.
 */
package com.lansator.bst.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lansator.bst.model.common.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 追踪activity生命周期事件
 */
public class ActivityTracker {

    private static volatile ActivityTracker instance;
    private int resumedCount;

    public static ActivityTracker getInstance(Application application) {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    // Double-checked locking on the volatile field builds exactly one tracker, so
                    // the callbacks are registered only once.
                    instance = new ActivityTracker(application);
                }
            }
        }
        return instance;
    }

    private ActivityTracker(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                trackResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                trackPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    public void trackResumed(Activity activity) {
        // Switching from screen A to screen B pauses A before resuming B, so subscribers see
        // counts 1, 0, 1.
        resumedCount++;
        EventBus.getDefault().post(new ActivityEvent(resumedCount, activity));
    }

    public void trackPaused(Activity activity) {
        // The count is clamped at zero, so a pause without a matching resume cannot make it
        // negative.
        if (resumedCount > 0)
            resumedCount--;
        EventBus.getDefault().post(new ActivityEvent(resumedCount, activity));
    }

    public boolean isAppInForeground() {
        return resumedCount > 0;
    }
}
