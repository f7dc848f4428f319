/*
 * Test screen that sets up a split text view, a ring view and a goal alert helper. A tap on the
 * name text rewrites it into a wrapped, shortened form that ends in a red underlined label.
 * buildExpandableText measures the text with the view's paint against its inner width and inserts
 * line breaks one character at a time for at most three rows. It then trims the end and puts the
 * label in place before returning the styled text.
 */
package com.lansator.bst.biz.product.detail;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.widget.MoreSplitTextView;
import com.lansator.bst.widget.RingView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.push.MatchScorePushData;
import com.lansator.sportsapp.util.GoalAlertHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class MWTestActivity extends BaseActivity {

    MoreSplitTextView splitTextView;

    List<MatchScorePushData> pushDataList = new ArrayList<>();
    TextView idTv, nameTv;

    String[] lines;
    RingView ringView;

    GoalAlertHelper pushHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mw_test);

        splitTextView = findViewById(R.id.MoreSplitTextView);

        idTv = findViewById(R.id.id);
        nameTv = findViewById(R.id.name);
        ringView = findViewById(R.id.RingView);

        pushHelper = new GoalAlertHelper();

        lines = nameTv.getText().toString().split("\n");

        nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs on a click, after layout, so the view has a real width by then; each click
                // rebuilds from the current text, which already holds the earlier breaks and
                // label.
                nameTv.setText(buildExpandableText(nameTv));
            }
        });

        ringView.setValues("80%", "保60%", 20);
    }

    private void fillPushData() {
        for (int i = 0; i < 10; i++) {
            pushDataList.add(new MatchScorePushData("aaaa", "nnnnn"));
        }
        pushHelper.show(this);
        pushHelper.addAllPushes(pushDataList);
    }

    private SpannableStringBuilder buildExpandableText(TextView tv) {
        String content = tv.getText().toString();

        Paint textPaint = tv.getPaint();
        // Width left for text inside the padding: for example, a 300px view with 10px padding on
        // each side gives 280.
        float maxWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();

        StringBuilder sb = new StringBuilder();
        float textWidth = textPaint.measureText(content);
        // Text that fits on one line is copied whole, and the trim below is skipped because
        // textWidth is not above maxWidth.
        if (textWidth <= maxWidth) {
            // 如果一行可以显示，直接拼接
            sb.append(content);
        } else {
            // 如果一行显示不下，一个个字符测量，并增加换行符（最多换行3次）
            float lineWidth = 0;
            int rowCount = 0;
            for (int i = 0; i != content.length(); ++i) {
                char ch = content.charAt(i);
                lineWidth += textPaint.measureText(String.valueOf(ch));
                // Once three breaks have been added, rowCount stays at 3 and the remaining
                // characters are measured but never appended.
                if (rowCount < 3) {
                    if (lineWidth <= maxWidth) {
                        sb.append(ch);
                    } else {
                        // 超过一行宽度，换行后重新测量当前字符
                        ++rowCount;
                        sb.append("\n");
                        // Example with maxWidth 100 and 30px characters: the fourth character
                        // raises lineWidth to 120, so a break is added, i steps back, and that
                        // character is appended first on the next row at width 30.
                        --i;
                        lineWidth = 0;
                    }
                }
            }
        }

        // Text cut after three breaks ends in "\n" and is kept whole. Otherwise wrapped text has
        // its last character removed.
        if (textWidth > maxWidth && !sb.toString().endsWith("\n")) {
            sb.deleteCharAt(sb.length() - 1);
        }

        String more = "查看更多";
        int originLen = 0;
        try {
            // Java always supports UTF-8, so in practice the catch branch never leaves originLen
            // at 0.
            originLen = more.getBytes("utf-8").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (sb.toString().length() > originLen) {
            // Replaces the last 12 characters with the 4-character label, shortening the text by
            // 8. Texts of 12 characters or fewer have the label appended.
            sb.replace(sb.length() - originLen, sb.length(), "查看更多");
        } else {
            sb.append("查看更多");
        }

        String limitEnd = sb.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(limitEnd);
        // The span start is the total length minus the label's character count, so only the label
        // at the end turns opaque red and underlined.
        ssb.setSpan(new ForegroundColorSpan(0xFFFF0000), limitEnd.length() - "查看更多".length(), limitEnd.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new UnderlineSpan(), limitEnd.length() - "查看更多".length(), limitEnd.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }
}
