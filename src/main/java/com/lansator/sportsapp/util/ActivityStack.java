/*
 * Holds one process-wide list of Activity instances that callers add on creation and remove
 * themselves, and answers whether an instance of a given class is still in it. The longer-named
 * methods only delegate to add, remove and contains.
 */
package com.lansator.sportsapp.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开着的界面，供判断某界面是否还在
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void addActivity(Activity activity) { add(activity); }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public void removeActivity(Activity activity) { remove(activity); }

    public boolean contains(Class<? extends Activity> cls) {
        for (Activity activity : activities) {
            // Exact class match: an instance of a subclass does not count for its parent class.
            if (activity.getClass() == cls) return true;
        }
        return false;
    }

    public boolean isActivityExist(Class<? extends Activity> cls) { return contains(cls); }
}
