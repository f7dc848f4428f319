/*
 * Shows the video's title in white on one line, with 12 dp of padding, vertically centred in the
 * bar.
 */
package com.evvevel.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lansator.sportsapp.model.playerTopModel;

/**
 * The top bar of the video screen: the title of the video.
 */
public class UTopView extends FrameLayout {
    private final TextView titleTv;

    public UTopView(Context context) {
        this(context, null);
    }

    public UTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleTv = new TextView(context);
        titleTv.setTextColor(Color.WHITE);
        titleTv.setSingleLine();
        // Converts 12 dp to pixels; for example, a density of 2.0 gives 24 px.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        titleTv.setPadding(pad, pad, pad, pad);
        addView(titleTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }

    public void setData(playerTopModel model, String videoId) {
        // A null model clears the title.
        titleTv.setText(model == null ? "" : model.getTitle());
    }
}
