// Stand-in for andbase's AbPullListView (andbase is not served by any registry): ListView with a pull-to-refresh header and a load-more footer.
package com.ab.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.ab.view.listener.AbOnListViewListener;

public class AbPullListView extends ListView implements AbsListView.OnScrollListener {
    private final PullSupport pull;
    private int maxOverDistance, overDamping = 1;

    public AbPullListView(Context context) {
        this(context, null);
    }

    public AbPullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pull = new PullSupport(this);
        setOnScrollListener(this);
    }

    public void setPullRefreshEnable(boolean enable) {
        pull.header.pullEnabled = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pull.setLoadEnabled(enable);
    }

    public void setAbOnListViewListener(AbOnListViewListener listener) {
        pull.setListener(listener);
    }

    public AbListViewHeader getHeaderView() {
        return pull.header;
    }

    public AbListViewFooter getFooterView() {
        return pull.footer;
    }

    public void onFirstRefersh() {
        pull.header.refresh(true);
    }

    public void stopRefresh() {
        pull.header.stopRefresh();
    }

    public void stopLoadMore() {
        pull.stopLoadMore();
    }

    public void requestPositionToScreen(int position, boolean smooth) {
        if (smooth) smoothScrollToPosition(position);
        else setSelection(position);
    }

    // Lets the list bounce past its ends by up to distanceDp, the drag divided by damping.
    public void setmMaxOverDistance(int distanceDp, int damping) {
        maxOverDistance = (int) (distanceDp * getResources().getDisplayMetrics().density);
        overDamping = Math.max(1, damping);
    }

    @Override
    protected boolean overScrollBy(int dx, int dy, int scrollX, int scrollY, int rangeX, int rangeY, int maxX, int maxY, boolean touch) {
        return super.overScrollBy(dx, dy / overDamping, scrollX, scrollY, rangeX, rangeY, maxX, Math.max(maxY, maxOverDistance), touch);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pull.touch(ev)) return super.onTouchEvent(ev);
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
        return true;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        pull.onScroll(view, first, visible, total);
    }
}
