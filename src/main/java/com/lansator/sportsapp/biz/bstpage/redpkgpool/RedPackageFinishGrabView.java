/*
 * A full-area layout for the state where the red packets have all been grabbed. It inflates its
 * own children when it is attached to a window, and fills in the total money text if a value has
 * been set by then. A tap on the close text and the Back key are both turned into action codes for
 * one listener.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.content.Context;
import android.support.annotation.IntDef;
import android.text.TextUtils;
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
 * 红包抢完的View布局
 */
public class RedPackageFinishGrabView extends RelativeLayout implements View.OnClickListener {
    /**
     * These values match the start view's codes for close and back; code 2 is not used here.
     */
    public final static int ACTION_CLOSE = 1;
    public static final int ACTION_BACK = 3;

    /**
     * Read only in onAttachedToWindow, so setMoney must come before the view is attached to take
     * effect.
     */
    private String money;

    /**
     * SOURCE retention means the annotation exists only for lint checks on onAction arguments and
     * is gone at runtime.
     */
    @IntDef({ACTION_CLOSE, ACTION_BACK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
    }

    public interface OnFinishActionListener {
        void onAction(@Action int action);
    }

    private OnFinishActionListener actionListener;

    public RedPackageFinishGrabView(Context context) {
        this(context, null);
    }

    public RedPackageFinishGrabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPackageFinishGrabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed on both key down and key up, but the listener fires only on up, so one
        // press gives exactly one ACTION_BACK. It is also consumed when no listener is set.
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
        // The layout is inflated into this view as its root, so the ids below are found among this
        // view's own children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_red_package_grab_finish, this);

        TextView closeTv = (TextView) findViewById(R.id.close_tv);
        TextView totalMoneyTv = (TextView) findViewById(R.id.total_money_tv);

        // A null or empty money leaves whatever text the layout defines.
        if(!TextUtils.isEmpty(money)) {
            totalMoneyTv.setText(money);
        }
        closeTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // close_tv is the only view given this listener, so this is the only branch.
        if(v.getId() == R.id.close_tv){
            if(actionListener != null){
                actionListener.onAction(ACTION_CLOSE);
            }
        }
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * May be null; close and back events are then dropped silently.
     */
    public void setOnActionClickListener(OnFinishActionListener listener){
        this.actionListener = listener;
    }
}
