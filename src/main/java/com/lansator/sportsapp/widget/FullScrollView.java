/*
 * ScrollView that never intercepts touch events. Every gesture therefore reaches its children
 * first, and the scroll view only scrolls from touches that no child consumes.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.ScrollView;

public class FullScrollView extends ScrollView {
    ListView listView;

    public FullScrollView(Context context) {
		super(context);
	}

	public FullScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	  public FullScrollView(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);
	    }
	// 不拦截触摸事件, 交给子控件处理
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		 return false;
	}
}
