/*
 * A text view that shows at most three lines with an end ellipsis and switches to unlimited lines
 * on each click. setShowText puts it back to the collapsed state before new text is shown, so the
 * expanded flag and the max-lines setting always change together.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可折叠的文字：超过 3 行时先折叠（末尾省略），点击展开/收起
 */
public class CollapsedTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;
    /**
     * False means collapsed; each click flips it and sets the matching line limit.
     */
    private boolean expanded;

    public CollapsedTextView(Context context) {
        this(context, null);
    }

    public CollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
            }
        });
    }

    /** 设置文字并回到折叠状态 */
    public void setShowText(String text) {
        expanded = false;
        setMaxLines(COLLAPSED_LINES);
        setText(text);
    }
}
