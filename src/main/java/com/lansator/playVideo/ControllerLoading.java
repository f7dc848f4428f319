/*
 * A buffering indicator that starts hidden and, once shown, either shows only the spinner layout
 * or also a network speed label. showLoading hides the speed text, and setNetSpeed makes the view
 * and the label visible and fills in a formatted speed.
 */
package com.lansator.playVideo;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.commonlib.R;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Describe:显示视频缓冲的loading
 */
public class ControllerLoading extends LinearLayout {

    private TextView netSpeedText;

    public ControllerLoading(@NonNull Context context) {
        this(context, null);
    }

    public ControllerLoading(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControllerLoading(@NonNull Context context, @Nullable AttributeSet attrs
            , @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(21)
    public ControllerLoading(@NonNull Context context, @Nullable AttributeSet attrs
            , @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);

        // Inflated into this layout so the speed label can be looked up right below.
        LayoutInflater.from(context).inflate(R.layout.controller_progress, this, true);
        netSpeedText = (TextView) findViewById(R.id.net_speed_tv);
        setVisibility(GONE);

    }


    public void showLoading() {
        setVisibility(VISIBLE);
        netSpeedText.setVisibility(GONE);
    }


    public void hide() {
        setVisibility(GONE);
    }


    /**
     * The value is treated as K/s. Above 1024 it is divided by 1024 and shown as M/s, e.g. 2048
     * shows as 2M/s.
     */
    public void setNetSpeed(int speed) {
        setVisibility(VISIBLE);
        netSpeedText.setVisibility(VISIBLE);
        double result;
        // The threshold is strictly greater, so exactly 1024 stays as 1024K/s.
        if (speed > 1024) {
            result = speed / 1024f;
        } else {
            result = speed;
        }
        netSpeedText.setText(String.format(Locale.CHINESE, speed > 1024 ? "%sM/s" : "%sK/s", formatSpeed(result)));
    }

    /**
     * Rounds to two decimals, parses that back, and lets DecimalFormat drop trailing zeros, e.g.
     * 2.50 gives 2.5 and 3.00 gives 3.
     */
    private String formatSpeed(double speed) {
        String result = String.format(Locale.CHINESE, "%.2f", speed);
        return new DecimalFormat("###################.###########").format(Double.parseDouble(result));
    }
}
