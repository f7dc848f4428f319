/*
 * Loading dialog whose image spins about its own centre once per second and repeats without end.
 * The animation is built in onCreate, started in show and cancelled when the dialog's window
 * detaches.
 */
package com.lansator.sportsapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.lansator.bstapplib.R;

/**
 * 通用Loading
 */
public class LoadingDialog2 extends Dialog {

    private ImageView loadingImage;

    private RotateAnimation rotateAnimation;


    public LoadingDialog2(Context context) {
        super(context, R.style.AlertDialogStyle);
    }

    private void initAnimation() {
        rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loadding_dialog_layout);

        loadingImage = (ImageView) findViewById(R.id.ivBigLoading);

        initAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        rotateAnimation.cancel();
    }

    @Override
    public void show() {
        super.show();
        // show calls super.show first, which runs onCreate on first display, so loadingImage and
        // rotateAnimation are set before use; clearAnimation then makes a repeated show start
        // again from 0 degrees.
        loadingImage.clearAnimation();
        loadingImage.startAnimation(rotateAnimation);
    }
}
