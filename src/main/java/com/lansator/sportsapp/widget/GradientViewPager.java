/*
 * Rotates through adapter items by cross-fading two stacked child views: one is visible while the
 * other, transparent, holds the next item. While attached with at least two items, a
 * self-reposting runnable sends a message every INTERVAL. A weakly referenced handler turns that
 * message into playTransition, a one-second fade whose end flips showingFirst and rebinds the view
 * that just faded out. itemPosition tracks the item being shown for clicks, and pagePosition
 * tracks the next item to bind. Detaching, or setting an adapter, removes pending messages and
 * callbacks and cancels any running fade.
 */
package com.lansator.sportsapp.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lansator.sportsapp.core.LogUtil;

import java.lang.ref.WeakReference;

public class GradientViewPager extends FrameLayout implements View.OnClickListener {

    /**
     * 6000 ms between transitions; the first one fires one interval after auto-scroll starts.
     */
    private static final int INTERVAL = 1000 * 6;

    /**
     * The index of the item shown or fading in, reported by onClick.
     */
    private int itemPosition;
    /**
     * The index of the next item to bind into the hidden view; after the first setAdapter it
     * equals the number of views bound (1 or 2).
     */
    private int pagePosition;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface Adapter {
        View createView(ViewGroup parent);

        void bindView(View view, int pos);

        int getItemCount();
    }

    private Adapter adapter;
    private View firstView;
    private View secondView;
    private ValueAnimator animator;
    /**
     * True while firstView is the visible view.
     */
    private boolean showingFirst = true;
    private Handler handler;

    public GradientViewPager(@NonNull Context context) {
        this(context, null);
    }

    public GradientViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientViewPager(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GradientViewPager(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Gates the auto-scroll start in setAdapter and the rebinding in onAnimationEnd.
     */
    boolean attached;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        if (adapter != null && adapter.getItemCount() >= 2) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        stopAutoScroll();
    }

    private void startAutoScroll() {
        // Stopping first keeps at most one runnable queued, so repeated starts never stack
        // transitions.
        stopAutoScroll();
        handler.postDelayed(autoScrollRunnable, INTERVAL);
    }

    private void stopAutoScroll() {
        // Drops a transition message that is already queued but not yet handled.
        handler.removeMessages(0x0C8);
        handler.removeCallbacks(autoScrollRunnable);
        if (animator != null) {
            animator.cancel();
        }
    }

    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(0x0C8);
            // Reposting itself keeps the cycle going until stopAutoScroll removes it.
            handler.postDelayed(this, INTERVAL);
        }
    };

    private void init(Context context) {
        // The handler posts to the looper of the thread that constructs the view.
        handler = new WeakHandler(this);
    }

    /**
     * The weak reference keeps queued messages from holding the pager reachable; once it is gone,
     * the message is ignored.
     */
    private static class WeakHandler extends Handler {
        private WeakReference<GradientViewPager> pagerRef;

        public WeakHandler(GradientViewPager pager) {
            this.pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x0C8 && pagerRef.get() != null) {
                pagerRef.get().playTransition();
            }
        }
    }

    public void setAdapter(Adapter adapter) {
        if (adapter == null) return;
        // Stopped before the new adapter is stored: a fade cancelled here ends with the old one.
        stopAutoScroll();
        this.adapter = adapter;
        int childCount = getChildCount();
        int count = adapter.getItemCount();

        // With zero items the adapter is stored, but no views are created or rebound.
        if (count == 0) return;

        boolean isResize;
        // On the first call, up to two views are created and bound to items 0 and 1. With one item
        // only one view exists and pagePosition ends at 1.
        if (childCount == 0) {
            isResize = false;
            for (int i = 0; i < 2; i++) {
                if (i < count) {
                    View v = adapter.createView(this);
                    addView(v);
                    adapter.bindView(v, i);
                    pagePosition++;
                }
            }
        } else {
            // Later calls reuse the existing children, and only children whose index is below
            // count are rebound.
            isResize = true;
            showingFirst = true;
            stopAutoScroll();

            this.itemPosition = 0;
            this.pagePosition = 0;

            for (int i = 0; i < getChildCount(); i++) {
                if (i < count) {
                    adapter.bindView(getChildAt(i), i);
                    pagePosition++;
                }
            }

            if (getChildCount() == 1)  ViewCompat.setAlpha(getChildAt(0), 1.0f);

            if (getChildCount() == 2) {
                ViewCompat.setAlpha(getChildAt(0), 1.0f);
                ViewCompat.setAlpha(getChildAt(1), 0.0f);
            }

        }

        // With two children, both become click targets.
        if (getChildCount() >= 2) {
            this.firstView = getChildAt(0);
            this.secondView = getChildAt(1);
            firstView.setOnClickListener(this);
            secondView.setOnClickListener(this);

            if (!isResize) {
                // On the first call the second view is hidden so that only item 0 shows.
                ViewCompat.setAlpha(secondView, 0.0f);
            }
            // Auto-scroll starts from here only while attached and with at least two items. Attach
            // starts it later when needed.
            if (attached && count >= 2) {
                startAutoScroll();
            }
        } else {
            stopAutoScroll();
            // secondView is not assigned here, so after a first call with one item it stays null,
            // which the fade callbacks check for.
            this.firstView = getChildAt(0);
            firstView.setOnClickListener(this);
        }
    }

    private void playTransition() {

        // A new animator is built for each transition, and the field keeps the latest one so
        // stopAutoScroll can cancel it.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(1000);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // With showingFirst true, a value of 0.3 gives firstView alpha 0.7 and secondView
                // alpha 0.3.
                ViewCompat.setAlpha(firstView, showingFirst ? 1.0f - value : value);
                if (secondView != null) {
                    ViewCompat.setAlpha(secondView, !showingFirst ? 1.0f - value : value);
                }
            }
        });
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Advancing before the fade means a click during a fade reports the incoming item;
                // with 3 items, index 2 wraps to 0.
                int count = adapter.getItemCount();
                itemPosition += 1;
                itemPosition = itemPosition % count;

                LogUtil.logMessage("GradientVP", "itemPosition=" + itemPosition);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Flipped at the end, so showingFirst names the view that is now visible.
                showingFirst = !showingFirst;

                int count = adapter.getItemCount();
                if (attached && secondView != null) {
                    // The view that just faded out receives the next item. With 3 items, the first
                    // fade binds item 2 into firstView and pagePosition wraps to 0. While detached
                    // no view is rebound, but pagePosition still advances.
                    adapter.bindView(showingFirst ? secondView : firstView, pagePosition % count);
                }

                pagePosition += 1;
                pagePosition %= count;
                LogUtil.logMessage("GradientVP", "position=" + pagePosition);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // Animator.cancel calls this before onAnimationEnd. With showingFirst true,
                // secondView becomes fully visible here, and the end callback that follows flips
                // showingFirst to match.
                ViewCompat.setAlpha(firstView, showingFirst ? 0.0f : 1.0f);
                if (secondView != null) {
                    ViewCompat.setAlpha(secondView, showingFirst ? 1.0f : 0.0f);
                }
            }
        });
        animator.start();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null && adapter != null) {
            int count = adapter.getItemCount();
            // Guards the modulo against an adapter with zero items.
            int newPosition = count == 0 ? 0 : itemPosition % count;
            onItemClickListener.onItemClick(v, newPosition);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * A no-op listener, so the fade listener overrides only the callbacks it uses.
     */
    private static class SimpleAnimatorListener implements Animator.AnimatorListener {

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
}
