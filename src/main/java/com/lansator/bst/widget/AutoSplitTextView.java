/*
 * Rewraps the view's text by inserting line breaks wherever a line would be wider than the content
 * area, measuring char by char with the view's own paint. On a measure pass with exact width and
 * height, once the view already has a size, onMeasure runs splitText and replaces the text with
 * its result before normal measuring goes on.
 */
package com.lansator.bst.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Function: 自动截断字符串
 */
public class AutoSplitTextView extends AppCompatTextView {
    /**
     * Checked on every measure; while false the text is left exactly as set.
     */
    private boolean autoSplitEnabled = true;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 根据宽度，重新排列text
     */
    private String splitText(TextView textView) {
        String text = textView.getText().toString();
        Paint paint = textView.getPaint();
        // This is the width from the last layout, not the width in the measure spec, minus padding
        // so lines fit the content area.
        float width = textView.getWidth() - textView.getPaddingLeft()
                - textView.getPaddingRight();

        // Existing breaks are kept: each paragraph between them is wrapped on its own and followed
        // by an added newline.
        String[] tempArr = text.replaceAll("\r", "").split("\n");
        StringBuilder result = new StringBuilder();
        for (String paragraph : tempArr) {
            float textWidth = paint.measureText(paragraph);
            if (textWidth <= width) {
                result.append(paragraph);
            } else {
                float charWidth = 0;
                for (int j = 0; j != paragraph.length(); ++j) {
                    char charachter = paragraph.charAt(j);
                    float charachterWidth = paint.measureText(String.valueOf(charachter));
                    charWidth += charachterWidth;
                    // A char stays on the current line if the running width still fits, or if the
                    // line's earlier chars add no width, as for its first char. For example, with
                    // a width of 100 and chars 40 wide, "abcd" becomes "ab\ncd".
                    if (charWidth <= width || charWidth == charachterWidth) {
                        result.append(charachter);
                    } else {
                        result.append("\n");
                        // Re-reads the char that overflowed so it starts the next line. A char
                        // wider than the whole width on its own is kept as the first char of its
                        // line, so the loop always advances.
                        j -= 1;
                        charWidth = 0;
                    }
                }
            }
            result.append("\n");
        }

        // 去除多余的"\n"
        if (!text.endsWith("\n")) {
            result.deleteCharAt(result.length() - 1);
        }
        return result.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // getWidth and getHeight are zero before the first layout, so the first measure pass
        // leaves the text untouched.
        if (widthMode == MeasureSpec.EXACTLY
                && heightMode == MeasureSpec.EXACTLY && getWidth() > 0
                && getHeight() > 0 && autoSplitEnabled) {
            String text = splitText(this);
            if (!TextUtils.isEmpty(text)) {
                setText(text);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置是否开启自动截断，默认是开启的
     */
    public void setAutoSplitEnabled(boolean autoSplitEnabled) {
        this.autoSplitEnabled = autoSplitEnabled;
    }
}
