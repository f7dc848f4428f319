/*
 * Shows a full-screen login prompt overlay through the WindowManager, attached and removed by
 * show() and hide() under a shown flag. The positive button opens the login screen. The negative
 * button, the background and the back or home key close the prompt. Every path except a direct
 * hide() call notifies OnLoginFloatListener, which the manager uses to bring back the service
 * icon. Taps on the dialog body itself are swallowed so they do not count as background taps.
 */
package com.lansator.bst.biz.home.activity.floatView;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;

/**
 * 客服login浮窗控件
 */
public class ServiceLoginFloatView extends FrameLayout implements View.OnClickListener {

    private WindowManager windowManager;

    private WindowManager.LayoutParams layoutParams;

    private OnLoginFloatListener listener;

    public ServiceLoginFloatView(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Keeps addView and removeView from running twice; true only while the window is attached.
     */
    private boolean shown = false;

    /**
     * Used by the background, negative button and key paths so each one both closes and reports.
     */
    private void dismissAndNotify() {
        hide();
        if (listener != null) {
            listener.onFloatDismissed();
        }
    }

    private void initView() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // The window stays focusable because FLAG_NOT_FOCUSABLE is absent, which is what lets
        // dispatchKeyEvent see back and home.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_service_login_dialog, this, false);
        rootView.findViewById(R.id.btn_neg).setOnClickListener(this);
        rootView.findViewById(R.id.btn_pos).setOnClickListener(this);
        rootView.findViewById(R.id.bg_view).setOnClickListener(this);
        // The body gets a listener only so its taps are consumed here instead of reaching bg_view;
        // onClick ignores this id.
        rootView.findViewById(R.id.content_Ll).setOnClickListener(this);
        addView(rootView);
    }

    public void show() {
        if (!shown) {
            windowManager.addView(this, layoutParams);
            shown = true;
        }
    }

    /**
     * The DOWN event dismisses and clears shown, so the matching UP goes on to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (shown && (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                || event.getKeyCode() == KeyEvent.KEYCODE_HOME)) {
            dismissAndNotify();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Lets a lifecycle owner that registers this view as an observer remove the window on destroy;
     * it is a no-op when already hidden.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void hide() {
        if (shown) {
            windowManager.removeView(this);
            shown = false;
        }
    }


    /**
     * The positive button starts the login activity and then closes and notifies, like the other
     * paths. Clicks from btn_neg and bg_view dismiss, and content_Ll does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_pos) {
            Intent intent = new Intent(v.getContext(), UserLoginActivity.class);
            // NEW_TASK lets startActivity run from a Context that is not an Activity, which this
            // view's context may be.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
            hide();
            if (listener != null) {
                listener.onFloatDismissed();
            }
        }else if (id!=R.id.content_Ll){
            dismissAndNotify();
        }
    }

    /**
     * Optional; when null, dismissals still hide the window but nobody is told.
     */
    public void setOnFloatDetailEventListener(OnLoginFloatListener listener) {
        this.listener = listener;
    }

    public interface OnLoginFloatListener {
        void onFloatDismissed();
    }
}
