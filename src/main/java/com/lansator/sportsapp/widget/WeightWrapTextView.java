/*
 * Text view that always stays on one line and ends overflowing text with an ellipsis; both
 * settings run after super reads the XML attributes, so they override any in a layout.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 在一行中与其他 View 分配宽度的文字：单行，放不下时末尾省略
 */
public class WeightWrapTextView extends AppCompatTextView {

    public WeightWrapTextView(Context context) {
        this(context, null);
    }

    public WeightWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
