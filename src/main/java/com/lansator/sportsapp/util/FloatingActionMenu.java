/*
 * Builds a floating action menu inside a FrameLayout: one main button plus item views that slide
 * out from it and back. init() must be called first, because it sets the context, container and
 * item list that every add method and animator factory uses. Clicking the main button either
 * starts the expand set, which shows the items and then slides and scales them out, or the
 * collapse set, which slides them back and hides them at the end. Animator arrays are sized to the
 * item count and rebuilt when that count changes, so items may be added between toggles.
 */
package com.lansator.sportsapp.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.lansator.bstapplib.R;

import java.util.ArrayList;

public class FloatingActionMenu {

    private static final int DURATION_SLIDE = 200;
    private static final int DURATION_SCALE = 100;//FAB弹出时按钮从小变大的速度：（按钮个数-位置）*100ms
    /**
     * This is the distance in pixels between neighbouring item positions along the slide axis. It
     * is read from a dimension resource and truncated to int.
     */
    private int itemOffset;
    /**
     * The main button click sets this to true before expanding. getCollapseAnimatorSet() clears
     * it, including when it is called from outside.
     */
    private boolean expanded;
    Context context;
    FrameLayout container;
    ImageButton mainButton;
    RotateAnimation openRotate;
    RotateAnimation closeRotate;
    ArrayList<View> items;
    ObjectAnimator[] expandAnimators;
    /**
     * Holds three slots per item for the expand set: slide, scaleX and scaleY, in that order.
     */
    ObjectAnimator[] allAnimators;
    ArrayList<ObjectAnimator> animatorList = new ArrayList<>();
    /**
     * Only addToggleButton() sets this. While it is null, the main button rotates instead of
     * swapping icons.
     */
    Drawable expandedIcon;
    Drawable collapsedIcon;


    public void init(Context ctx, FrameLayout container) {
        this.context = ctx;
        items = new ArrayList<View>();
        this.container = container;
        itemOffset = (int) ctx.getResources().getDimension(R.dimen.data_llhigh);
        initOpenRotation();
        initCloseRotation();
    }

    /**
     * Slides an item from its expanded offset back to 0, and the offset grows toward the first
     * item. With 3 items and offset d, item 0 starts at -3d, item 1 at -2d and item 2 at -d.
     * Portrait slides on Y (upward); any other orientation slides on X (leftward). The per-item
     * durations of 600, 400 and 200 ms are replaced by the 300 ms the collapse set applies.
     */
    private ObjectAnimator createCollapseAnimator(View view, int position) {
        ObjectAnimator slideDownAnimator = null;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            slideDownAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -itemOffset * (items.size() - position), 0);
            slideDownAnimator.setRepeatCount(0);
            slideDownAnimator.setDuration((items.size() - position) * DURATION_SLIDE);
        } else {
            slideDownAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -itemOffset * (items.size() - position), 0);
            slideDownAnimator.setRepeatCount(0);
            slideDownAnimator.setDuration((items.size() - position) * DURATION_SLIDE);
        }
        return slideDownAnimator;

    }

    /**
     * Mirrors the collapse slide, going from 0 to -itemOffset*(count-position). Here the per-item
     * durations are kept, so with 3 items, item 0 travels 3d over 600 ms and item 2 travels d over
     * 200 ms.
     */
    private ObjectAnimator createExpandAnimator(View view, int position) {
        ObjectAnimator slideUpAnimator = null;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            slideUpAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0, -itemOffset * (items.size() - position));
            slideUpAnimator.setRepeatCount(0);
            slideUpAnimator.setDuration((items.size() - position) * DURATION_SLIDE);
        } else {
            slideUpAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, -itemOffset * (items.size() - position));
            slideUpAnimator.setRepeatCount(0);
            slideUpAnimator.setDuration((items.size() - position) * DURATION_SLIDE);
        }
        return slideUpAnimator;
    }

    //FAB的动画效果：变大变小的效果
    private ObjectAnimator createScaleXAnimator(View view, int position) {
        // Grows the item from zero to full width through fixed keyframes. With 3 items, item 0
        // scales over 300 ms and item 2 over 100 ms.
        ObjectAnimator scalexAnimator = ObjectAnimator.ofFloat(view, "scaleX", (float) 0, (float) 0.2, (float) 0.3, (float) 0.4, (float) 0.6, (float) 0.8, (float) 1.0);
        scalexAnimator.setDuration((items.size() - position) * DURATION_SCALE);
        return scalexAnimator;
    }

    private ObjectAnimator createScaleYAnimator(View view, int position) {
        ObjectAnimator scaleyAnimator = ObjectAnimator.ofFloat(view, "scaleY", (float) 0, (float) 0.2, (float) 0.3, (float) 0.4, (float) 0.6, (float) 0.8, (float) 1.0);
        scaleyAnimator.setDuration((items.size() - position) * DURATION_SCALE);
        return scaleyAnimator;
    }

    /**
     * Arrays are sized from the current item count and are rebuilt whenever that count changes
     * between toggles.
     */
    private void initAnimators() {
        //创建数量与按钮数量相同的动画
        expandAnimators = new ObjectAnimator[items.size()];
        allAnimators = new ObjectAnimator[items.size() * 3];
    }

    public AnimatorSet getCollapseAnimatorSet() {
        expanded = false;
        // The arrays are rebuilt only when missing or when the item count has changed. Otherwise
        // the existing slots are overwritten in place below.
        if (expandAnimators == null || expandAnimators.length != items.size()) {
            initAnimators();
        }
        //同一时间播放：一个动画集合
        AnimatorSet animatorSet = new AnimatorSet();
        // AnimatorSet.setDuration applies to every child, so all items collapse in 300 ms whatever
        // their position.
        animatorSet.setDuration(300);
        for (int i = 0; i < items.size(); i++) {
            expandAnimators[i] = createCollapseAnimator(items.get(i), i);
        }
        if (expandAnimators.length > 0)
            animatorSet.playTogether(expandAnimators);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (expandedIcon != null) {
                    mainButton.setImageDrawable(collapsedIcon);
                } else {
                    mainButton.startAnimation(closeRotate);
                }
                // The main button stays unclickable for the whole animation, so a second tap
                // cannot start an overlapping set. Both end and cancel restore it.
                mainButton.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mainButton.setClickable(true);
                // Items become GONE only after they have slid back, so they stay visible during
                // the collapse.
                hideItems();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mainButton.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return animatorSet;
    }

    public AnimatorSet getExpandAnimatorSet() {
        // Cleared so that entries from the previous expand do not shift the copy into
        // allAnimators.
        animatorList.clear();
        if (expandAnimators == null || expandAnimators.length != items.size()) {
            initAnimators();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // An overshoot tension of 2.5 makes items pass their end position and settle back. No set
        // duration is applied, so each child keeps its own timing.
        animatorSet.setInterpolator(new OvershootInterpolator(2.5f));
        for (int i = 0; i < items.size(); i++) {
            expandAnimators[i] = createExpandAnimator(items.get(i), i);
            animatorList.add(createExpandAnimator(items.get(i), i));
            animatorList.add(createScaleXAnimator(items.get(i), i));
            animatorList.add(createScaleYAnimator(items.get(i), i));

        }
        // Copies in order. animatorList holds exactly items.size()*3 entries, which matches the
        // length of allAnimators.
        for (int i = 0; i < animatorList.size(); i++) {
            //animatorList转换成数组为allAnimators
            allAnimators[i] = animatorList.get(i);
        }
        if (allAnimators.length > 0)
            //同一时间播放：一个动画集合中可以是平移动画和缩放动画
            animatorSet.playTogether(allAnimators);

        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                if (expandedIcon != null) {
                    mainButton.setImageDrawable(expandedIcon);
                } else {
                    mainButton.startAnimation(openRotate);
                }
                mainButton.setClickable(false);
                // Items are made visible when the animation starts, so their slide and scale can
                // be seen.
                showItems();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mainButton.setClickable(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mainButton.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        return animatorSet;
    }

    /**
     * Creates the main button, which shows the collapsed icon first and swaps icons by state.
     * Calling this again adds another button, and the newest button becomes the one whose icon and
     * clickability the animations change.
     */
    public ImageButton addToggleButton(Drawable collapsedIcon, Drawable expandedIcon) {
        this.expandedIcon = expandedIcon;
        this.collapsedIcon = collapsedIcon;
        ImageButton mainButton = (ImageButton) LayoutInflater.from(context).inflate(R.layout.main_promoted_action_button, container, false);
        mainButton.setImageDrawable(collapsedIcon);
        mainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On collapse, getCollapseAnimatorSet() already clears expanded. On expand, the
                // flag is set before the set starts.
                if (expanded) {
                    getCollapseAnimatorSet().start();
                    expanded = false;
                } else {
                    expanded = true;
                    getExpandAnimatorSet().start();
                }
            }
        });
        container.addView(mainButton);
        this.mainButton = mainButton;
        return mainButton;
    }

    /**
     * Works like addToggleButton() but with one icon. Unless a toggle button was added earlier,
     * expandedIcon stays null, so this button rotates 45 degrees on expand.
     */
    public ImageButton addButton(Drawable icon) {
        ImageButton mainButton = (ImageButton) LayoutInflater.from(context).inflate(R.layout.main_promoted_action_button, container, false);
        mainButton.setImageDrawable(icon);
        mainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    getCollapseAnimatorSet().start();
                    expanded = false;
                } else {
                    expanded = true;
                    getExpandAnimatorSet().start();
                }
            }
        });
        container.addView(mainButton);
        this.mainButton = mainButton;
        return mainButton;
    }

    /**
     * Each item's index in items sets its slide distance and timing, so the first item added
     * travels farthest and longest.
     */
    public void addItem(Drawable icon, View.OnClickListener listener, Object tag) {
        ImageButton itemButton = (ImageButton) LayoutInflater.from(context).inflate(R.layout.promoted_action_button, container, false);
        itemButton.setImageDrawable(icon);
        itemButton.setOnClickListener(listener);
        itemButton.setTag(tag);
        items.add(itemButton);
        container.addView(itemButton);
    }


    /**
     * Adds any view as an item. It animates like the item buttons but gets no click listener here.
     */
    public void addView(View view, Object tag) {
        view.setTag(tag);
        items.add(view);
        container.addView(view);
    }

    private void initOpenRotation() {
        // Rotates from 0 to 45 degrees around the button centre. fillAfter keeps the rotated angle
        // once it ends, until closeRotate turns it back.
        openRotate = new RotateAnimation(0, 45, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        openRotate.setFillAfter(true);
        openRotate.setFillEnabled(true);
        openRotate.setDuration(200);
    }

    private void initCloseRotation() {
        closeRotate = new RotateAnimation(45, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        closeRotate.setFillAfter(true);
        closeRotate.setFillEnabled(true);
        closeRotate.setDuration(200);
    }

    private void showItems() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setVisibility(View.VISIBLE);
        }
    }

    private void hideItems() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setVisibility(View.GONE);
        }
    }

}
