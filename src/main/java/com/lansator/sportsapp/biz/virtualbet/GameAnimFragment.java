/*
 * Cycles an ImageView through seven drawables by building one property animator per frame and
 * chaining them in an AnimatorSet that plays them one after another. When the set ends, a fresh
 * set is built and started, so the sequence loops. Each frame's animator swaps in its image when
 * it starts, then either fades the view in or slides it horizontally back to its resting position
 * from offsetPx away. onCreate computes offsetPx, onViewCreated starts the loop once ButterKnife
 * has bound imageView, and onDestroyView cancels the current set.
 */
package com.lansator.sportsapp.biz.virtualbet;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.SimpleAnimatorListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 把分解的逐帧图用属性动画依次循环展现
 */
@Deprecated
public class GameAnimFragment extends BaseFragment {
    @BindView(R.id.image_view)
    ImageView imageView;

    /**
     * Replaced with a new set on every pass through the loop, so only the most recent set can be
     * cancelled in onDestroyView.
     */
    private AnimatorSet animatorSet;
    private int offsetPx;
    /**
     * Parallel to durations and startDelays: frame i uses imageResIds[i], durations[i] and
     * startDelays[i], so all three arrays need the same length, seven here.
     */
    int[] imageResIds = {
            R.drawable.ke_kongqiu,
            R.drawable.ke_jingong,
            R.drawable.ke_weixian_jingong,
            R.drawable.ke_jinqiu,
            R.drawable.zhu_jingong,
            R.drawable.zhu_weixian_jingong,
            R.drawable.zhu_jinqiu
    };

    int[] durations = {500, 500, 500, 500, 500, 500, 500};

    /**
     * With a 2000 ms delay and a 500 ms run per frame, one full pass lasts 7 × 2500 = 17500 ms.
     */
    int[] startDelays = {2000, 2000, 2000, 2000, 2000, 2000, 2000};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 60 dp is converted to pixels once and used as the starting offset of the sliding frames.
        offsetPx = (int) ViewSizeUtil.dipToPx(getContext(), 60.0F);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_anim, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops the running loop. The end listener is removed first, because a cancel
        // would otherwise fire it and restart the loop.
        if (animatorSet != null && animatorSet.isStarted()) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        playFrameAnimation(imageView, imageResIds, durations, startDelays);
    }

    private void playFrameAnimation(final ImageView imageView, final int[] imageResIds, final int[] durations, final int[] startDelays) {
        List<Animator> animatorList = new ArrayList<>();
        // Starts at -1 and is incremented before use, so the first resId gets index 0.
        int index = -1;

        for (final int resId : imageResIds) {
            ObjectAnimator animator;
            index++;
            // Frames 1 and 2 slide from offsetPx to the right of rest, and frame 5 slides from
            // offsetPx to the left. Frames 0, 3, 4 and 6 fade alpha from 0 to 1. For example, with
            // offsetPx at 180, frame 1 moves translationX from 180 to 0.
            if (index == 1 || index == 2) {
                animator = ObjectAnimator.ofFloat(imageView, "translationX", offsetPx, 0);
            } else if (index == 5) {
                animator = ObjectAnimator.ofFloat(imageView, "translationX", -offsetPx, 0);
            } else {
                animator = ObjectAnimator.ofFloat(imageView, "alpha", 0, 1);
            }
            animator.setDuration(durations[index]);
            animator.setStartDelay(startDelays[index]);
            // The image is swapped when the animator starts, which is after its start delay, so
            // the previous frame stays on screen during the 2000 ms wait.
            animator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    imageView.setImageResource(resId);
                }
            });
            animatorList.add(animator);
        }

        animatorSet = new AnimatorSet();
        // playSequentially starts each animator only after the previous one ends, so the start
        // delays add up instead of overlapping.
        animatorSet.playSequentially(animatorList);
        animatorSet.start();

        // The end listener calls playFrameAnimation again, which builds a new set and overwrites
        // animatorSet. This is what keeps the sequence looping while the fragment stays attached.
        animatorSet.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // isDetached() only checks whether the fragment is attached. A cancel in
                // onDestroyView removes this listener first, so it never reaches this check.
                if (!isDetached()) {
                    playFrameAnimation(imageView, imageResIds, durations, startDelays);
                }
            }
        });
    }
}
