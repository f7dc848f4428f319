/*
 * Horizontal title row built in code from an expand icon followed by a text view, with an expanded
 * flag that is mirrored inversely onto the icon's selected state. Only the two-argument
 * constructor creates the icon and the text view. The setters and getTitleText therefore need an
 * instance built that way, such as one inflated from XML.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;

public class MatchInfoTitle extends LinearLayout {
    private Context context;
    private TextView titleView;
    private ImageView expandIcon;

    /**
     * Starts true, which matches the icon's default unselected state.
     */
    private boolean isExpand = true;

    public boolean getIsExpand() {
        return isExpand;
    }

    /**
     * A null argument throws on unboxing. Collapsed (false) marks the icon as selected.
     */
    public void setIsExpand(Boolean isExpand) {
        this.isExpand = isExpand;
        this.expandIcon.setSelected(!isExpand);
    }

    public String getTitleText() {
        return titleView.getText().toString();
    }

    public void setTitleText(String title) {
        this.titleView.setText(title);
    }

    public void setTitleStyle(int textRes, int colorRes) {
        this.titleView.setText(context.getResources().getString(textRes));
        this.titleView.setTextColor(context.getResources().getColor(colorRes));
    }

    public void setTitleText(int textRes) {
        this.titleView.setText(context.getResources().getString(textRes));
    }

    public MatchInfoTitle(Context context) {
        super(context);
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    public MatchInfoTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        titleView = new TextView(context);
        titleView.setTextColor(context.getResources().getColor(R.color.white));
        titleView.setTextSize(16);
        expandIcon = new ImageView(context);
        expandIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.score_expand));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Both children share this params object, so each gets 5-pixel margins on its left and
        // right.
        params.setMargins(5, 0, 5, 0);
        this.addView(expandIcon, params);
        this.addView(titleView, params);
    }
}
