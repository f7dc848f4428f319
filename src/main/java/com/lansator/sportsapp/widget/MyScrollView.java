/*
 * ScrollView that finds a ListView child by id after inflation. A down touch outside that list's
 * bounds is declined in onTouchEvent, so the scroll view does not take that gesture. Down touches
 * inside the list, and all other events, go through normal ScrollView handling, and interception
 * only logs the same test.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LogUtil;

public class MyScrollView extends ScrollView {

    ListView listView;

    /**
     * Compares raw screen coordinates with the view's position in its window, and the edges count
     * as inside. Example: a list at (0, 200) that is 600 tall gives true for y 850 and false for y
     * 800. A null view returns false, so without a list every touch gets normal handling.
     */
    public boolean isPointOutside(View v, int x, int y) {
        if (v == null) {
            LogUtil.logMessage("aaa", "view == null");
            return false;
        }
        int[] location = new int[2];
        v.getLocationInWindow(location);
        LogUtil.logMessage("aaa", "x+>>>>" + x);
        LogUtil.logMessage("aaa", "y+>>>>" + y);
        LogUtil.logMessage("aaa", "location[0]>>" + location[0]);
        LogUtil.logMessage("aaa", "location[1]>>" + location[1]);
        return x < location[0] || x > location[0] + v.getWidth()
                || y < location[1] || y > location[1] + v.getHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This is null when no child has this id, and isPointOutside then returns false.
        listView = (ListView) findViewById(R.id.tream_listview);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.logMessage("aaa", "onInterceptTouchEvent>>>" + isPointOutside(listView, (int) ev.getRawX(), (int) ev.getRawY()));
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.logMessage("aaa", "onTouchEvent>>>" + isPointOutside(listView, (int) ev.getRawX(), (int) ev.getRawY()));
                if (isPointOutside(listView, (int) ev.getRawX(), (int) ev.getRawY())) {
                    // Returning false on a down touch means onTouchEvent receives no further
                    // events of that gesture.
                    return false;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
