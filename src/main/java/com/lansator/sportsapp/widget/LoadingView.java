/*
 * Inflates a loading layout into this LinearLayout and spins its icon with an endlessly repeating
 * rotation next to a text message. The rotation is built once in the constructor and reused.
 * startSpinning clears any running animation before starting it again, and detaching from the
 * window cancels it.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;

public class LoadingView extends LinearLayout {
    private ImageView loadingIcon;
    private TextView messageView;

    private RotateAnimation rotateAnimation;

    public LoadingView(Context context) {
        super(context);
        this.createAnimation();
        this.initViews();
    }
    private void stopAnimation(){
        this.loadingIcon.clearAnimation();
    }
    private void createAnimation() {
        // Turns about the icon's centre (0.5 of its own size on each axis), one turn per 1000 ms
        // at constant speed, restarting from 0 degrees without end.
        rotateAnimation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
    }

    private void initViews() {
        // With attachToRoot true the inflated views become children of this layout, so the
        // findViewById calls below search them.
        LayoutInflater.from(this.getContext()).inflate(R.layout.loadding_dialog_layout, this, true);
        loadingIcon = (ImageView) this.findViewById(R.id.ivBigLoading);
        messageView = (TextView) this.findViewById(R.id.tvMsg);
    }

    public void startSpinning() {
        this.stopAnimation();
        loadingIcon.startAnimation(rotateAnimation);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        rotateAnimation.cancel();
        this.stopAnimation();
    }

    public void setText(String text){
        this.messageView.setText(text);
    }

}
