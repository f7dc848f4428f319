/*
 * Lays out one content child at full size with a header frame above its top edge and a footer
 * frame below its bottom, then moves them together by scrolling this view: negative scrollY
 * reveals the header, positive the footer. A drag starts only from STATE_IDLE, past the touch
 * slop, when the content can't scroll further that way. On release the view either holds the
 * header or footer open and calls RefreshListener, or slides back. setHeader or setFooter must be
 * called before that side can be pulled, and a finish method ends each refresh or load.
 */
package com.lansator.sportsapp.pull;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 下拉刷新、上拉加载的容器：包着一个可滚动的内容 View，头部在内容上方、尾部在下方，拖动时随内容移动。
 * 头尾的样子与各阶段的提示由 DragHandler 给出；拖过界限松手即刷新/加载，完成后调用 finishRefresh 收回。
 */
public class SpringView extends ViewGroup {

    public enum SpringType {
        /** 头尾跟随内容移动 */
        FOLLOW
    }

    /**
     * SpringView calls createView once per setHeader or setFooter, onDragLimit each time a drag
     * crosses the limit in either direction, onRelease when let go past it, onHide then onReset
     * after sliding back, and onStateChanged on every state change.
     */
    public interface DragHandler {
        /** 把头/尾的布局加入 container，返回其根 View */
        View createView(LayoutInflater inflater, ViewGroup container);

        /** 拖过此高度松手即刷新/加载；0 取头尾本身的高度 */
        int getLimitHeight(View rootView);

        /** 最多可拖动的高度；0 为界限的 2 倍 */
        int getMaxHeight(View rootView);

        /** 刷新/加载时停留的高度；0 取头尾本身的高度 */
        int getSpringHeight(View rootView);

        /** 拖动越过界限时：movingUp 为手指向上 */
        void onDragLimit(View rootView, boolean movingUp);

        void onRelease();

        void onReset();

        void onHide(View rootView);

        void onStateChanged(View rootView, int state);
    }

    public interface RefreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /** 内容能否再向下/向上拉（不给时按内容 View 能否滚动判断） */
    public interface ContentScrollable {
        boolean canPullDown();

        boolean canPullUp();
    }

    /**
     * setState notifies both handlers only when the value actually changes.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOADING = 3;

    private final int touchSlop;
    /**
     * Created once in the constructor and added as children the first time a handler is set;
     * content() skips them when looking for the scrollable child.
     */
    private final FrameLayout headerLayout;
    private final FrameLayout footerLayout;
    private DragHandler header;
    private DragHandler footer;
    private View headerRoot;
    private View footerRoot;
    private RefreshListener listener;
    private ContentScrollable contentScrollable;
    private SpringType type = SpringType.FOLLOW;
    private boolean loadmoreEnabled = true;
    /**
     * Pulls can only begin in STATE_IDLE, so a view left in REFRESHING or LOADING ignores new
     * drags until a finish method runs.
     */
    private int state = STATE_IDLE;
    /**
     * downY anchors the slop test for the whole gesture; lastY gives the per-event delta once
     * dragging.
     */
    private float downY;
    private float lastY;
    private boolean dragging;
    /**
     * Which side of the limit the current drag is on, so onDragLimit fires on crossings rather
     * than on every move; release resets it.
     */
    private boolean beyondLimit;
    /**
     * Only one animation runs at a time; animateTo cancels the previous one before starting.
     */
    private ValueAnimator animator;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new FrameLayout(context);
        footerLayout = new FrameLayout(context);
    }

    public void setType(SpringType type) {
        this.type = type;
    }

    public SpringType getType() {
        return type;
    }

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    public void setContentScrollable(ContentScrollable contentScrollable) {
        this.contentScrollable = contentScrollable;
    }

    /** 是否允许上拉加载 */
    public void setLoadmore(boolean enabled) {
        this.loadmoreEnabled = enabled;
    }

    public void setHeader(DragHandler header) {
        this.header = header;
        // The frame is added only once, so calling setHeader again swaps the handler's views
        // inside the same frame.
        if (headerLayout.getParent() == null) addView(headerLayout);
        headerLayout.removeAllViews();
        headerRoot = header.createView(LayoutInflater.from(getContext()), headerLayout);
        // onReset puts the newly created views into their idle look before any drag.
        header.onReset();
    }

    public void setFooter(DragHandler footer) {
        this.footer = footer;
        if (footerLayout.getParent() == null) addView(footerLayout);
        footerLayout.removeAllViews();
        footerRoot = footer.createView(LayoutInflater.from(getContext()), footerLayout);
        footer.onReset();
    }

    /**
     * Returns the first child that is not the header or footer frame, so only that child is laid
     * out as content; null when none was added.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerLayout && child != footerLayout) return child;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            // Header and footer are measured with unlimited height so they take their natural
            // height, which limit and springHeight fall back to.
            int childHeight = child == headerLayout || child == footerLayout
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            child.measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = content();
        if (content != null) content.layout(0, 0, width, height);
        // Placed entirely outside the view's bounds, the header and footer stay hidden until
        // scrollY moves them in.
        headerLayout.layout(0, -headerLayout.getMeasuredHeight(), width, 0);
        footerLayout.layout(0, height, width, height + footerLayout.getMeasuredHeight());
    }

    private boolean canPullDown() {
        // Also false during dragging, refreshing and loading, so a second pull cannot start
        // mid-cycle.
        if (header == null || state != STATE_IDLE) return false;
        if (contentScrollable != null) return contentScrollable.canPullDown();
        View content = content();
        // A supplied ContentScrollable overrides this check; -1 asks whether the content can still
        // scroll toward its top.
        return content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (footer == null || !loadmoreEnabled || state != STATE_IDLE) return false;
        if (contentScrollable != null) return contentScrollable.canPullUp();
        View content = content();
        return content != null && !content.canScrollVertically(1);
    }

    private int limit(DragHandler handler, View root, FrameLayout layout) {
        int value = handler.getLimitHeight(root);
        // A handler value of 0 or less falls back to the frame's measured height: 0 with a 120px
        // header gives 120.
        return value > 0 ? value : layout.getMeasuredHeight();
    }

    private int springHeight(DragHandler handler, View root, FrameLayout layout) {
        int value = handler.getSpringHeight(root);
        return value > 0 ? value : layout.getMeasuredHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point, not the last event, so a slow drag still adds up
                // past the slop: with a slop of 16, 20px down while the content is at its top
                // starts a pull.
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && ((dy > 0 && canPullDown()) || (dy < 0 && canPullUp()))) {
                    dragging = true;
                    // Resetting lastY here keeps the slop distance from being applied as scroll.
                    lastY = ev.getY();
                    setState(STATE_DRAGGING);
                }
                break;
        }
        // Once true, the following events of this gesture go to onTouchEvent instead of the
        // children.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down event keeps the gesture coming here when no child consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return true;
                // Half the finger travel is applied as resistance: 40px down gives delta 20 and
                // scrollY drops by 20; moves under 2px truncate to 0.
                float delta = (ev.getY() - lastY) / 2f;
                lastY = ev.getY();
                dragTo(getScrollY() - (int) delta, delta < 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) release();
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void dragTo(int scrollY, boolean movingUp) {
        // The sign of the target picks the side, so a drag that crosses 0 hands over from header
        // to footer; exactly 0 counts as the footer side.
        boolean pullingDown = scrollY < 0;
        DragHandler handler = pullingDown ? header : footer;
        View root = pullingDown ? headerRoot : footerRoot;
        FrameLayout layout = pullingDown ? headerLayout : footerLayout;
        // No handler for this side, or load-more turned off, snaps back to 0 instead of moving.
        if (handler == null || (!pullingDown && !loadmoreEnabled)) {
            scrollTo(0, 0);
            return;
        }
        int limit = limit(handler, root, layout);
        // Example: limit 120 with no maximum given → max 240; a target of -300 scrolls to -240 and
        // counts as beyond the limit.
        int max = handler.getMaxHeight(root) > 0 ? handler.getMaxHeight(root) : limit * 2;
        int distance = Math.min(Math.abs(scrollY), max);
        scrollTo(0, pullingDown ? -distance : distance);
        boolean beyond = distance >= limit;
        if (beyond != beyondLimit) {
            beyondLimit = beyond;
            handler.onDragLimit(root, movingUp);
        }
    }

    private void release() {
        boolean pullingDown = getScrollY() < 0;
        // Released exactly at rest: back to idle without an animation or onReset.
        if (getScrollY() == 0) {
            setState(STATE_IDLE);
            return;
        }
        DragHandler handler = pullingDown ? header : footer;
        View root = pullingDown ? headerRoot : footerRoot;
        FrameLayout layout = pullingDown ? headerLayout : footerLayout;
        // Past the limit the view holds at the spring height and stays in REFRESHING or LOADING
        // until a finish method is called.
        if (beyondLimit) {
            handler.onRelease();
            setState(pullingDown ? STATE_REFRESHING : STATE_LOADING);
            int spring = springHeight(handler, root, layout);
            animateTo(pullingDown ? -spring : spring, null);
            // The listener is called right away, while the spring animation is still running, not
            // when it ends.
            if (listener != null) {
                if (pullingDown) listener.onRefresh();
                else listener.onLoadmore();
            }
        } else {
            // Short of the limit it slides back; state stays DRAGGING until the slide ends, and
            // finish calls are ignored meanwhile.
            hide();
        }
        beyondLimit = false;
    }

    private void hide() {
        // The side is captured before animating because scrollY is 0 by the time the end callback
        // runs.
        final boolean wasHeader = getScrollY() <= 0;
        animateTo(0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                DragHandler handler = wasHeader ? header : footer;
                if (handler != null) {
                    handler.onHide(wasHeader ? headerRoot : footerRoot);
                    handler.onReset();
                }
                setState(STATE_IDLE);
            }
        });
    }

    private void animateTo(int target, AnimatorListenerAdapter endListener) {
        if (animator != null) animator.cancel();
        // 300ms from wherever the view is now, so a hide started mid-spring continues smoothly.
        animator = ValueAnimator.ofInt(getScrollY(), target).setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        if (endListener != null) animator.addListener(endListener);
        animator.start();
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        // Both handlers hear every state change, whichever side was pulled.
        if (header != null) header.onStateChanged(headerRoot, newState);
        if (footer != null) footer.onStateChanged(footerRoot, newState);
    }

    /** 刷新/加载结束：收回头尾 */
    public void finishRefreshAndLoadMore() {
        // Ignored while a drag, or the slide-back after a short release, is in progress.
        if (state == STATE_DRAGGING) return;
        // With the view already at rest there is nothing to animate, so only the state returns to
        // idle.
        if (getScrollY() != 0) {
            hide();
        } else {
            setState(STATE_IDLE);
        }
    }

    public void finishRefresh() {
        finishRefreshAndLoadMore();
    }

    public void finishRefreshAndLoad() {
        finishRefreshAndLoadMore();
    }

    public void onFinishRefresh() {
        finishRefreshAndLoadMore();
    }
}
