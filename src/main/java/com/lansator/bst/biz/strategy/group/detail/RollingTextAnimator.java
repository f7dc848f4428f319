/*
 * Cycles a list of strings through one TextView, animating each line in and out and then moving on
 * to the next, without end. setTexts loads the queue and shows the first text after 500 ms. Each
 * line gets a fresh AnimatorSet with this object as its listener, and its onAnimationEnd shows the
 * next line unless the set was cancelled through stop(). The cancelled flag is set before
 * cancel(), so the end callback that cancel triggers starts no new line. The flag is cleared when
 * the next set starts.
 */
package com.lansator.bst.biz.strategy.group.detail;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.lansator.utils.DensityUtil;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class RollingTextAnimator implements Animator.AnimatorListener {
    private Context context;
    private TextView textView;
    private LinkedBlockingQueue<String> textQueue;
    private AnimatorSet animatorSet;
    private boolean cancelled;
    private Iterator<String> textIterator;

    public RollingTextAnimator(TextView textView) {
        this.textView = textView;
        this.context = textView.getContext();
        textQueue = new LinkedBlockingQueue<>();
    }

    /**
     * Timeline for each line: fade from 0.5 to 1 while rising 8dp over 300 ms, hold for 3000 ms,
     * fade out over 300 ms, then stay invisible for 500 ms, 4100 ms in all. translationY restarts
     * at 0, so every line rises from the same place.
     */
    private void startAnimation() {
        stop();
        int scrollHeight = DensityUtil.dip2px(context, 8);
        ObjectAnimator alphaShow = ObjectAnimator.ofFloat(textView, "alpha", 0.5f, 1f);
        alphaShow.setDuration(300);
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(textView, "translationY", 0, -scrollHeight);
        showAnimator.setDuration(300);
        showAnimator.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator waitAnimator = ObjectAnimator.ofFloat(textView, "translationY", -scrollHeight, -scrollHeight);
        waitAnimator.setDuration(3000);
        ObjectAnimator alphaHide = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f);
        alphaHide.setDuration(300);
        ObjectAnimator waitShowAnimator = ObjectAnimator.ofFloat(textView, "alpha", 0f, 0f);
        waitShowAnimator.setDuration(500);
        // A new set is made for each line, because playSequentially adds to a set's children
        // rather than replacing them.
        animatorSet = new AnimatorSet();
        animatorSet.addListener(this);
        AnimatorSet showSet = new AnimatorSet();
        showSet.playTogether(alphaShow, showAnimator);
        animatorSet.playSequentially(showSet,waitAnimator, alphaHide,waitShowAnimator);
        animatorSet.start();
    }

    private void showNextText() {
        // When the iterator runs out it is replaced by a fresh one, so texts [a, b] show a, b, a,
        // b and so on. The queue must not be empty, since next() on an empty iterator throws.
        if (textIterator == null || !textIterator.hasNext()) {
            textIterator = textQueue.iterator();
        }
        String text = textIterator.next();
        textView.setText(text);
        startAnimation();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        cancelled = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            showNextText();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    public void setTexts(List<String> texts) {
        textQueue.clear();
        textQueue.addAll(texts);
        textView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showNextText();
            }
        },500);
    }

    public void stop() {
        if (animatorSet != null && animatorSet.isRunning()) {
            cancelled = true;
            animatorSet.cancel();
        }
    }
}
