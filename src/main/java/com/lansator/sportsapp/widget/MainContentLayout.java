/*
 * Relative layout that takes every touch for itself while a DragLayoutViewPager is in any status
 * other than Close, and closes that drag layout when the finger lifts. While the drag layout is
 * closed, it behaves as a plain RelativeLayout. setDragLayout must be called before any touch
 * arrives, because both touch handlers read the field without a null check.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MainContentLayout extends RelativeLayout {

    private DragLayoutViewPager dragLayout;

    public MainContentLayout(Context context) {
        super(context);
    }

    public MainContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragLayout.getStatus() == DragLayoutViewPager.DragStatus.Close) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Intercepting here keeps children from receiving touches while the drag layout is
            // open.
            return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragLayout.getStatus() == DragLayoutViewPager.DragStatus.Close) {
            return super.onTouchEvent(event);
        }
        int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            //捕捉手指触摸up事件
            case MotionEvent.ACTION_UP:
                // On finger lift while not closed, the drag layout closes.
                dragLayout.close();
                break;
        }

        // Consuming the whole gesture while open makes sure the later up event also reaches this
        // method.
        return true;
    }

    public void setDragLayout(DragLayoutViewPager dragLayout) {
        this.dragLayout = dragLayout;
    }
}
