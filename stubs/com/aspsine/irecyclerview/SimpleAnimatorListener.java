// Stand-in for aspsine IRecyclerView's SimpleAnimatorListener (empty Animator.AnimatorListener): the library is served by no registry.
package com.aspsine.irecyclerview;

import android.animation.Animator;

public class SimpleAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
