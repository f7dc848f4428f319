/*
 * TextView that always reports itself as focused; TextView runs marquee scrolling only for a
 * focused or selected view, so this keeps the marquee running without real focus.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MaqueenView extends TextView {
    public MaqueenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MaqueenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
