/*
 * Gives the clickable spans of a TextView their taps and leaves every other touch unclaimed.
 * onTouchEvent converts the touch point to a character offset and looks for a ClickableSpan there.
 * It returns true on DOWN and UP over a span and fires the click on UP. Every other case returns
 * false. initialize clears any selection when the method is installed. The shared instance is
 * created lazily without locking.
 */
package com.lansator.bst.common.span;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Lets the clickable spans of a text take their taps and leaves every other touch to the views
 * around it (the text view itself should then be made neither clickable nor long-clickable).
 */
public class ClickableMovementMethod extends BaseMovementMethod {
    private static ClickableMovementMethod instance;

    public static ClickableMovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        Layout layout = widget.getLayout();
        // MOVE, CANCEL and other actions are never claimed, and neither is a touch before the text
        // has been laid out.
        if (layout == null || (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP)) {
            return false;
        }
        // Converts view coordinates to layout coordinates. For example, a touch at x 50 with left
        // padding 10 and no scroll lands at layout x 40.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        // A touch past either end of the line returns false; without this, getOffsetForHorizontal
        // would pick the nearest character and trigger a span that was not touched.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return false;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        if (spans.length == 0) {
            return false;
        }
        // Returning true on DOWN claims the gesture so that the UP arrives here. The click fires
        // only on UP, and only the first span found at that offset is clicked.
        if (action == MotionEvent.ACTION_UP) {
            spans[0].onClick(widget);
        }
        return true;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        Selection.removeSelection(text);
    }
}
