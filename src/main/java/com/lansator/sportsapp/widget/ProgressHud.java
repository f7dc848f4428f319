/*
 * Shows a full-screen loading overlay on top of an Activity's content view: a dimmed, clickable
 * layer that holds a centred LoadingView with a spinning icon and a message. show styles the
 * layer, starts spinning, attaches the layer if it is absent and fades the loader in. A touch on
 * the layer, or a call to dismissWithAnimation, fades the loader out, and the end of that fade
 * detaches everything. Whether the overlay is showing is read from whether the layer has a parent.
 */
package com.lansator.sportsapp.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.lansator.bstapplib.R;

public class ProgressHud {

    private static final long DISMISS_DELAY_MS = 1000;

    private ViewGroup container;
    private ViewGroup hudView;
    private LoadingView loadingView;
    private Context context;

    private Animation inAnimation;

    private Animation outAnimation;

    /**
     * Shared with the loading view; initLoadingView replaces its BOTTOM gravity with the gravity
     * field, which is CENTER.
     */
    private final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    private int gravity=Gravity.CENTER;

    /**
     * The context must be an Activity, because initContainers casts it to reach the window's
     * content view.
     */
    public ProgressHud(final Context context) {
        this.context = context;
        this.gravity = Gravity.CENTER;
        this.initContainers();
        this.initLoadingView();
        this.initAnimations();
    }

    /**
     * A view can have only one parent and addView throws otherwise, so the loader is removed from
     * any earlier parent before it is added again.
     */
    private void attachViews() {
        container.addView(this.hudView);
        if (this.loadingView.getParent() != null) {
            ViewGroup p = (ViewGroup) this.loadingView.getParent();
            p.removeView(this.loadingView);
        }
        this.hudView.addView(this.loadingView);
    }

    /**
     * Every message, whatever its what value, starts the animated dismiss; scheduleDismiss posts
     * one after a delay.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissWithAnimation();
        }
    };

    private void scheduleDismiss() {
        // Dropping earlier messages restarts the countdown, so repeated calls dismiss 1000 ms
        // after the last call, not the first.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, DISMISS_DELAY_MS);
    }

    private void showView() {
        // Cancels a pending timed dismiss so it cannot hide the overlay just shown; the layer is
        // added only when it is not attached, so a second show does not add it twice.
        handler.removeCallbacksAndMessages(null);
        if (!this.isShowing()) {
            this.attachViews();
        }
        this.loadingView.startAnimation(this.inAnimation);
    }

    /**
     * Runs when the fade-out ends; it detaches the loader and the layer and drops the context
     * reference.
     */
    public void removeViews() {
        this.hudView.removeView(this.loadingView);
        this.container.removeView(this.hudView);
        this.context = null;
    }

    public Animation loadInAnimation() {
        return AnimationUtils.loadAnimation(this.context, R.anim.svfade_in_center);
    }

    public Animation loadOutAnimation() {
        return AnimationUtils.loadAnimation(this.context, R.anim.svfade_out_center);
    }

    protected void initAnimations() {
        if (this.inAnimation == null) {
            this.inAnimation = this.loadInAnimation();
        }
        if (this.outAnimation == null) {
            this.outAnimation = this.loadOutAnimation();
        }
    }

    protected void initLoadingView() {
        this.loadingView = new LoadingView(context);
        FrameLayout.LayoutParams params = layoutParams;
        params.gravity = gravity;
        this.loadingView.setLayoutParams(params);
    }

    protected void initContainers() {
        LayoutInflater li = LayoutInflater.from(context);
        container = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        hudView = (ViewGroup) li.inflate(R.layout.layout_svprogresshud, null, false);
        hudView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return this.hudView.getParent() != null;
    }

    public void show() {
        // Sets the overlay colour, makes the layer clickable so taps do not reach the views
        // beneath it, and installs the tap-to-dismiss listener.
        this.applyStyle(R.color.bgColor_overlay, true, true);
        this.loadingView.startSpinning();
        this.showView();
    }

    private void applyStyle(final int bgColor, final boolean clickable, final boolean touchInterceptor) {
        hudView.setBackgroundResource(bgColor);
        hudView.setClickable(clickable);
        this.setOverlayTouchEnabled(touchInterceptor);
    }

    public void setMessage(String message) {
        loadingView.setText(message);
    }

    public void dismissWithAnimation() {
        // This listener's onAnimationEnd calls removeViews, so the views are detached only after
        // the fade-out finishes.
        outAnimation.setAnimationListener(this.animationListener);
        this.loadingView.startAnimation(outAnimation);
    }

    Animation.AnimationListener animationListener =new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            removeViews();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    private final View.OnTouchListener touchListener=new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                dismissWithAnimation();
                // Removing the listener after the first ACTION_DOWN stops later touches during the
                // fade from starting it again; returning false lets the touch go on to the
                // clickable layer.
                setOverlayTouchEnabled(false);
            }
            return false;
        }
    };

    private void setOverlayTouchEnabled(final boolean b) {
        // The layout_svprogresshud layer must contain sv_outmost_container for this lookup to find
        // a view.
        final View rootView = hudView.findViewById(R.id.sv_outmost_container);
        if (b) {
            rootView.setOnTouchListener(touchListener);
        } else {
            rootView.setOnTouchListener(null);
        }
    }
}
