/*
 * Shows an IM prompt for an account logged in elsewhere and reports the user's choice to a single
 * listener. Once attached, it inflates its dialog layout and sizes the card to 84% of the screen
 * width. Button taps and the back key reach the listener as ACTION_POSITIVE, ACTION_NEGATIVE or
 * ACTION_BACK.
 */
package com.lansator.sportsapp.biz.home.widget;

import android.content.Context;
import android.support.annotation.IntDef;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * IM异地登录提示View
 *
 */
public class IMLongDistanceLoginView extends RelativeLayout implements View.OnClickListener {
    /**
     * SOURCE retention means the annotation only guides lint checks on onAction's argument and is
     * gone at runtime.
     */
    @IntDef({ACTION_NEGATIVE, ACTION_POSITIVE, ACTION_BACK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
    }

    public static final int ACTION_NEGATIVE = 1;
    public static final int ACTION_POSITIVE = 2;
    public static final int ACTION_BACK = 3;

    private OnActionClickListener listener;

    public IMLongDistanceLoginView(Context context) {
        super(context);
    }

    public IMLongDistanceLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMLongDistanceLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Consumes both the down and the up event of the back key, so back is not handled further. The
     * listener hears only the up event, giving one ACTION_BACK per press.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (listener != null && event.getAction() == KeyEvent.ACTION_UP) {
                listener.onAction(ACTION_BACK);
            }
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * The layout is inflated on attach rather than in the constructors, so the child views exist
     * only after this view is in a window. On a 1080 px screen the root card's width becomes 1080
     * × 0.84 = 907.2, stored as 907 px.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LayoutInflater.from(getContext()).inflate(R.layout.view_global_long_distance_login_dialog, this);
        TextView positiveTv = findViewById(R.id.positive);
        TextView negativeTv = findViewById(R.id.negative);
        LinearLayout rootLl = findViewById(R.id.root_ll);
        int width = ViewSizeUtil.getAppScreenWidth(getContext());
        float rate = 0.84f;
        rootLl.getLayoutParams().width = (int) (width * rate);

        positiveTv.setOnClickListener(this);
        negativeTv.setOnClickListener(this);
    }

    /**
     * Clicks on other views are ignored, and with no listener set, taps do nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.positive) {
            if (listener != null) {
                listener.onAction(ACTION_POSITIVE);
            }
        } else if (id == R.id.negative) {
            if (listener != null) {
                listener.onAction(ACTION_NEGATIVE);
            }
        }
    }

    /**
     * Only one listener is kept: a later call replaces it, and passing null stops all reports.
     */
    public void setOnActionClickListener(OnActionClickListener listener) {
        this.listener = listener;
    }

    public interface OnActionClickListener {
        /**
         * 处理用户点击行为
         *
         * @param action 行为
         */
        void onAction(@Action int action);
    }
}
