/*
 * Vertical layout of a header, a navigation bar and a content view. The layout itself scrolls
 * until the header is hidden; after that the nav bar stays at the top and the content scrolls.
 * scrollTo clamps the layout's scroll between 0 and the header height and sets isSticky when that
 * height is reached. onInterceptTouchEvent claims a vertical drag while the header can still move,
 * and onTouchEvent turns that drag into scrolling and a fling. dispatchTouchEvent and onTouchEvent
 * pass a gesture back and forth by re-sending it as a new ACTION_DOWN, checking the child chosen
 * by getCurrentScrollView on each move.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.OverScroller;
import android.widget.ScrollView;

import com.lansator.sportsapp.biz.fragment.matchpage.MatchDetailAnalysisFM;
import com.lansator.sportsapp.biz.fragment.matchpage.MatchDetailFM;
import com.lansator.sportsapp.biz.fragment.matchpage.MatchDetailRateFragment;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

/**
 * 可以吸顶的自定义垂直布局
 */
public class StickyNavLayout extends LinearLayout {

    private int touchSlop;
    private View headerView;
    private View navView;
    private View contentView;
    /**
     * True once the layout's scroll equals scrollRange, that is, once the header is fully hidden;
     * scrollTo keeps it up to date.
     */
    private boolean isSticky = false;

    private float lastTouchY;
    private boolean isDragging;
    /**
     * Set when a move has been taken back from the content and re-sent to this layout, so that
     * handoff happens only once per gesture; cleared when the content takes over again in
     * onTouchEvent.
     */
    private boolean childTouchCancelled = false;
    /**
     * Marks a gesture that was just handed between this layout and the content, so a release close
     * to lastTouchY is sent as a cancel.
     */
    private boolean suppressClick;
    private int pointerIndex;
    /**
     * The header's measured height, which is the farthest the layout can scroll.
     */
    private int scrollRange;

    private OverScroller scroller;
    private int maxFlingVelocity;
    private int minFlingVelocity;
    private VelocityTracker velocityTracker;

    private HeadStatusChangeListener headStatusListener;
    private ViewGroup currentScrollView;
    /**
     * When set, getCurrentScrollView uses it to map the current page to a fragment's view.
     */
    TabPagerAdapter pagerAdapter;

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Picks the child whose scroll position decides who scrolls. For a ViewPager it is re-resolved
     * on every move from the current item. When the adapter's item is one of the two match
     * fragments, that fragment's root view replaces it. Any other content view is cached on
     * first use.
     */
    private void getCurrentScrollView() {
        if (contentView instanceof ViewPager) {
            ViewPager viewPager = ((ViewPager) contentView);
            final int currentIndex = viewPager.getCurrentItem();
            currentScrollView = (ViewGroup) viewPager.getChildAt(currentIndex);

            if(pagerAdapter!=null){
                Fragment f = pagerAdapter.getItem(currentIndex);
                if(f instanceof MatchDetailAnalysisFM){

                    currentScrollView = (ViewGroup) ((MatchDetailAnalysisFM) f).rootView;

                }else if(f instanceof MatchDetailFM){

                    LogUtil.logMessage("aaaaa","convertView>>"+MatchDetailRateFragment.rateRootView);

                    // This reads a static field, so the view is whatever that fragment class last
                    // stored there.
                    currentScrollView = (ViewGroup) MatchDetailRateFragment.rateRootView;

                }


            }

        } else {
            if (currentScrollView == null)
                currentScrollView = (ViewGroup) contentView;
        }

    }

    /**
     * fling up/down
     *
     * @param velocityY
     */
    public void flingScroll(int velocityY) {
        // Fling bounds are 0 to scrollRange on y, so the scroller never runs past the header;
        // invalidate() starts the computeScroll loop that applies each step.
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, scrollRange);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // On each frame the scroller yields a new y, scrollTo clamps it and updates isSticky, and
        // invalidate() asks for the next frame until the fling ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        final float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // Set here because dispatch sees every event before any child or intercept code
                // does, so each move's dy is measured from the latest press.
                lastTouchY = y;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float dy = y - lastTouchY;
                getCurrentScrollView();

                // Pulling down while sticky with the ScrollView at its top means the header should
                // come back, but the child is the touch target. The gesture is cancelled for the
                // child and restarted here as a DOWN, so onInterceptTouchEvent can claim the
                // following moves.
                if (currentScrollView instanceof ScrollView) {//ScrollView 滚动到顶部了
                    if (currentScrollView.getScrollY() == 0 && isSticky && dy > 0 && !childTouchCancelled) {
                        childTouchCancelled = true;
                        suppressClick = true;

                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        // The copy is taken after the action becomes CANCEL and keeps the event's
                        // coordinates; it is then turned into the new DOWN.
                        MotionEvent obtain = MotionEvent.obtain(ev);
                        StickyNavLayout.this.dispatchTouchEvent(ev);

                        obtain.setAction(MotionEvent.ACTION_DOWN);
                        return StickyNavLayout.this.dispatchTouchEvent(obtain);
                    } else {
                        return super.dispatchTouchEvent(ev);
                    }


                } else if (currentScrollView instanceof ListView) {//listView 滚动到顶部了
                    ListView listView = (ListView) currentScrollView;
                    View c = listView.getChildAt(listView.getFirstVisiblePosition());
                    if (!childTouchCancelled && c != null && c.getTop() == 0 && isSticky && dy > 0) {//listview滚动到顶部了
                        childTouchCancelled = true;
                        suppressClick = true;

                        ev.setAction(MotionEvent.ACTION_CANCEL);

                        MotionEvent obtain = MotionEvent.obtain(ev);
                        StickyNavLayout.this.dispatchTouchEvent(ev);

                        obtain.setAction(MotionEvent.ACTION_DOWN);
                        return StickyNavLayout.this.dispatchTouchEvent(obtain);
                    } else {
                        return super.dispatchTouchEvent(ev);
                    }


                } else if (currentScrollView instanceof RecyclerView){
                    RecyclerView recyclerView = (RecyclerView) currentScrollView;
                    // canScrollVertically with -1 asks whether the list can still scroll up; false
                    // means it is at its top.
                    if (!childTouchCancelled && !ViewCompat.canScrollVertically(recyclerView,-1) && isSticky && dy > 0) {
                        childTouchCancelled = true;
                        suppressClick = true;

                        ev.setAction(MotionEvent.ACTION_CANCEL);

                        MotionEvent obtain = MotionEvent.obtain(ev);
                        StickyNavLayout.this.dispatchTouchEvent(ev);

                        obtain.setAction(MotionEvent.ACTION_DOWN);
                        try {
                            return StickyNavLayout.this.dispatchTouchEvent(obtain);
                        }finally {
                        }
                    } else {
                        return super.dispatchTouchEvent(ev);
                    }
                } else {
                    return super.dispatchTouchEvent(ev);
                }

            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                float dy = y - lastTouchY;
                // After a handoff, a release within touchSlop of lastTouchY is delivered as a
                // cancel so the child does not turn it into a click.
                if (suppressClick && Math.abs(dy) <= touchSlop) {
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                suppressClick = false;
                break;
            }
        }
        return super.dispatchTouchEvent(ev);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The first three children are taken as header, nav bar and content in that order; any
        // extra children are laid out but take no part in scrolling.
        if (getChildCount() < 3) {
            throw new RuntimeException("StickyNavLayout must three child view");
        }

        headerView = getChildAt(0);
        navView = getChildAt(1);
        contentView = getChildAt(2);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        final float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchY = y;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float dy = y - lastTouchY;
                getCurrentScrollView();

                // Nothing is claimed until the finger passes touchSlop, so taps and small jitters
                // still reach the children.
                if (Math.abs(dy) > touchSlop) {
                    isDragging = true;

                    if (currentScrollView instanceof ScrollView) {//ScrollView 滚动到顶部了
                        // The drag is claimed in two cases: the header is partly shown and the
                        // finger goes up or the child is at its top, or the layout is sticky, the
                        // child is at its top and the finger goes down. Otherwise the child
                        // scrolls itself.
                        if ((!isSticky && (dy < 0 || currentScrollView.getScrollY() == 0)) || (currentScrollView.getScrollY() == 0 && isSticky && dy > 0)) {
                            ensureVelocityTracker();
                            velocityTracker.addMovement(ev);
                            // Resetting lastTouchY makes onTouchEvent's first dy start from the
                            // point of interception, so the slop distance is not applied as a
                            // jump.
                            lastTouchY = y;
                            return true;
                        }
                    } else if (currentScrollView instanceof ListView) {//listView 滚动到顶部了
                        ListView listView = (ListView) currentScrollView;
                        View c = listView.getChildAt(listView.getFirstVisiblePosition());
                        if ((!isSticky && (dy < 0 || (c != null && c.getTop() == 0))) || (c != null && c.getTop() == 0 && isSticky && dy > 0)) {//listview滚动到顶部了
                            ensureVelocityTracker();
                            velocityTracker.addMovement(ev);
                            lastTouchY = y;
                            return true;
                        }

                    } else if (currentScrollView instanceof RecyclerView){//RecyclerView 滚动到顶部了
                        RecyclerView recyclerView = (RecyclerView) currentScrollView;
                        if ((!isSticky && (dy < 0 || !ViewCompat.canScrollVertically(recyclerView,-1))) || (!ViewCompat.canScrollVertically(recyclerView,-1) && isSticky && dy > 0)) {//RecyclerView滚动到顶部了

                            ensureVelocityTracker();
                            velocityTracker.addMovement(ev);
                            lastTouchY = y;
                            return true;
                        }

                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // The drag state and tracker are also cleared here, for gestures whose release
                // onTouchEvent may not see.
                isDragging = false;

                recycleVelocityTracker();
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Content is sized to this layout's height minus the nav bar. With a 1920 px layout, a 120
        // px nav bar and a 500 px header, content is 1800 px and scrollRange is 500, so at full
        // scroll the nav bar and content fill exactly the 1920 px shown.
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        scrollRange = headerView.getMeasuredHeight();
        lp.height = getMeasuredHeight() - navView.getMeasuredHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Refreshed here as well because the header's height can change along with the layout's
        // size.
        scrollRange = headerView.getMeasuredHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event is fed to the tracker so the release velocity covers the whole drag.
        ensureVelocityTracker();
        velocityTracker.addMovement(ev);
        int action = ev.getAction();
        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastTouchY = y;
                // Returning true on DOWN keeps this view as the target for the rest of the gesture
                // when no child took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = y - lastTouchY;
                // isDragging may already have been set by onInterceptTouchEvent; otherwise the
                // slop must be passed here first.
                if (!isDragging && Math.abs(dy) > touchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    // Content follows the finger: a 30 px upward move gives dy -30 and scrollBy
                    // +30, which hides more of the header; scrollTo clamps the result.
                    scrollBy(0, (int) -dy);
                    //处于吸顶临界点
                    if (getScrollY() == scrollRange
                            && dy < 0
                            ) {

                        //重新分发ACTION_DOWN，让内容视图接管后续的滑动
                        ev.setAction(MotionEvent.ACTION_DOWN);
                        dispatchTouchEvent(ev);

                        // Clearing childTouchCancelled lets a later pull-down in the same gesture
                        // take the drag back from the content.
                        childTouchCancelled = false;
                        suppressClick = true;
                    } else {
                        suppressClick = false;
                    }
                }
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                // Velocity is in pixels per second (the 1000 unit) and capped at the system
                // maximum. It is negated because the scroll runs opposite to the finger: an upward
                // fling at -2000 px/s flings the scroll toward scrollRange at 2000.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocityY = (int) velocityTracker.getYVelocity();
                if (Math.abs(velocityY) > minFlingVelocity) {
                    flingScroll(-velocityY);
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                recycleVelocityTracker();
                // A cancelled gesture also stops any fling in progress.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, including flings and scrollBy, is clamped to 0..scrollRange; with
        // scrollRange 500, a request for 620 lands on 500 and makes the layout sticky.
        if (y < 0) {
            y = 0;
        }
        if (y > scrollRange) {
            y = scrollRange;
        }

        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }

        boolean oldSticky = isSticky;
        // isSticky is recomputed even when the position did not change, but the listener hears
        // only of a change, with headIsShown true when leaving the sticky state.
        isSticky = (getScrollY() == scrollRange);
        if (oldSticky != isSticky) {
            if (null != headStatusListener) {
                headStatusListener.onHeadStatusChanged(!isSticky);
            }
        }
    }

    public void setAdapter(TabPagerAdapter adapter){
        pagerAdapter = adapter;
    }

    public interface HeadStatusChangeListener {
        /**
         * headIsShown is false once the header has fully scrolled away and true otherwise.
         */
        void  onHeadStatusChanged(boolean headIsShown);
    }


    public void setOnHeadStatusChangeListener(HeadStatusChangeListener listener) {
        this.headStatusListener = listener;
    }

}
