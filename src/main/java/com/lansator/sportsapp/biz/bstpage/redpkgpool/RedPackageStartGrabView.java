/*
 * A full-area layout for the moment a red packet grab opens. On attach it inflates its own
 * children and listens for taps on a grab text and a close text. Those taps and the Back key reach
 * one listener as the codes ACTION_GRAB, ACTION_CLOSE or ACTION_BACK.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.content.Context;
import android.support.annotation.IntDef;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 红包刚开始抢的View布局
 */
public class RedPackageStartGrabView extends RelativeLayout implements View.OnClickListener {
    /**
     * The values 1 and 3 are shared with the finish view, so a caller can handle close and back
     * the same way for both views.
     */
    public static final int ACTION_CLOSE = 1;
    public static final int ACTION_GRAB = 2;
    public static final int ACTION_BACK = 3;

    /**
     * SOURCE retention means this annotation exists only for lint checks on the codes passed to
     * onAction.
     */
    @IntDef({ACTION_CLOSE, ACTION_GRAB, ACTION_BACK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action{}

    public interface OnStartActionListener{
        void onAction(@Action int action);
    }

    private OnStartActionListener actionListener;

    public RedPackageStartGrabView(Context context) {
        this(context, null);
    }

    public RedPackageStartGrabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPackageStartGrabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is swallowed on both down and up so that it never reaches the parent. The listener
        // fires only on key up, so a single press reports ACTION_BACK once.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            if(actionListener != null && event.getAction() == KeyEvent.ACTION_UP){
                actionListener.onAction(ACTION_BACK);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Inflation waits until attach, so grab_tv and close_tv exist only from this point on.
        LayoutInflater.from(getContext()).inflate(R.layout.view_red_package_grab_start, this);

        TextView closeTv = (TextView) findViewById(R.id.close_tv);
        TextView grabTv = (TextView) findViewById(R.id.grab_tv);

        grabTv.setOnClickListener(this);
        closeTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The view id is what separates the two tap sources that share this listener.
        int id = v.getId();
        if(id == R.id.close_tv){
            if(actionListener != null){
                actionListener.onAction(ACTION_CLOSE);
            }
        }else if(id == R.id.grab_tv){
            if(actionListener != null){
                actionListener.onAction(ACTION_GRAB);
            }
        }
    }

    /**
     * With a null listener, grab, close and back are all consumed and nothing is reported.
     */
    public void setOnActionClickListener(OnStartActionListener listener){
        this.actionListener = listener;
    }
}
