/*
 * RelativeLayout whose key event dispatch can be taken over by a listener, which is set or read
 * through the accessors.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

public class GoalsRelativeLayout extends RelativeLayout {

    private OnDispatchKeyEventListener dispatchListener;

    public GoalsRelativeLayout(Context context) {
        super(context);
    }

    public GoalsRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoalsRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (dispatchListener != null) {
            // With a listener set, its result is returned and super is never called, so the
            // children and this view see no key events unless the listener forwards them.
            return dispatchListener.dispatchKeyEvent(event);
        }
        // Without a listener, the standard dispatch applies.
        return super.dispatchKeyEvent(event);
    }

    public OnDispatchKeyEventListener getDispatchKeyEventListener() {
        return dispatchListener;
    }

    public void setDispatchKeyEventListener(OnDispatchKeyEventListener dispatchKeyEventListener) {
        this.dispatchListener = dispatchKeyEventListener;
    }

    public interface OnDispatchKeyEventListener {
        boolean dispatchKeyEvent(KeyEvent event);
    }

}
