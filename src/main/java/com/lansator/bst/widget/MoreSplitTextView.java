package com.lansator.bst.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class MoreSplitTextView extends AppCompatTextView {
    private boolean autoSplitEnabled = true;
    private String splitResult;

    public MoreSplitTextView(Context context) {
        super(context);
    }

    public MoreSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 根据宽度，重新排列text
     */
    private SpannableStringBuilder buildSplitText(TextView textView, String org) {
        Paint paint = textView.getPaint();
        float width = textView.getWidth() - textView.getPaddingLeft()
                - textView.getPaddingRight();

        // Wraps org to the inner width like AutoSplitTextView, but keeps at most three forced
        // breaks, which is up to four lines. Characters past that are dropped.
        StringBuilder result = new StringBuilder();
        float textWidth = paint.measureText(org);
        if (textWidth <= width) {
            result.append(org);
        } else {
            float charWidth = 0;
            int l = 0;
            for (int j = 0; j != org.length(); ++j) {
                char charachter = org.charAt(j);
                charWidth += paint.measureText(String.valueOf(charachter));
                // Once l reaches 3 the loop still walks the rest of the string but appends
                // nothing.
                if (l < 3) {
                    if (charWidth <= width) {
                        result.append(charachter);
                    } else {
                        l += 1;
                        result.append("\n");
                        j -= 1;
                        charWidth = 0;
                    }
                }
            }
        }
        // The char count of the label; that many chars of the end are replaced by it.
        int charLen = "查看更多".length();
        // The label replaces the end only when the text did not fit without wrapping.
        if (textWidth > width && result.toString().length() > charLen) {
            result.replace(result.length() - charLen, result.length(), "查看更多");
        }
        String finalText = result.toString();

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(finalText);
        // The last four chars are marked only when the replacement above put the label there.
        if(textWidth > width && finalText.length() - 4 >0){
            //末尾四个字标红
            stringBuilder.setSpan(new ForegroundColorSpan(Color.RED),
                    finalText.length() - 4,
                    finalText.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            //下划线
            stringBuilder.setSpan(new UnderlineSpan(),
                    finalText.length() - 4,
                    finalText.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return stringBuilder;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // There is no MeasureSpec check here, unlike AutoSplitTextView. It runs on measure once
        // the view has a size, skipping text that is already its own output.
        if (getWidth() > 0
                && getHeight() > 0 && autoSplitEnabled) {
            String current = getText().toString();
            if (!current.equals(splitResult)) {
                SpannableStringBuilder text = buildSplitText(this, current);
                if (!TextUtils.isEmpty(text)) {
                    splitResult = text.toString();
                    setText(text);
                }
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

    public void setData(String content){
        // The new text is split on the next measure pass.
        setText(content);
        invalidate();
    }

}
