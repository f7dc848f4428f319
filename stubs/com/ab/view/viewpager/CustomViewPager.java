// Stand-in for andbase's CustomViewPager (andbase is not served by any registry): ViewPager whose swiping can be switched off.
package com.ab.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {
    private boolean glide = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGlide(boolean glide) {
        this.glide = glide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return glide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return glide && super.onTouchEvent(ev);
    }
}
