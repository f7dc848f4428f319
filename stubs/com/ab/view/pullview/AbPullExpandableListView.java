// Stand-in for andbase's AbPullExpandableListView (andbase is not served by any registry): ExpandableListView with a pull-to-refresh header and a pinned group header.
package com.ab.view.pullview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.ab.view.listener.AbOnListViewListener;

public class AbPullExpandableListView extends ExpandableListView {
    public interface OnHeaderUpdateListener {
        View getPinnedHeader();

        void updatePinnedHeader(View headerView, int firstVisibleGroupPos);
    }

    private final PullSupport pull;
    private OnHeaderUpdateListener headerListener;
    private View pinned;

    public AbPullExpandableListView(Context context) {
        this(context, null);
    }

    public AbPullExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pull = new PullSupport(this);
        setOnScrollListener(pull);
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

    public void onFirstRefersh() {
        pull.header.refresh(true);
    }

    public void stopRefresh() {
        pull.header.stopRefresh();
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        headerListener = listener;
        pinned = listener == null ? null : listener.getPinnedHeader();
        requestLayout();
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

    // Draws the first visible group's header over the top, pushed up by the next group's row.
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int first = getFirstVisiblePosition();
        if (pinned == null || first < getHeaderViewsCount()) return;
        int group = getPackedPositionGroup(getExpandableListPosition(first));
        if (group < 0) return;
        headerListener.updatePinnedHeader(pinned, group);
        pinned.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int h = pinned.getMeasuredHeight();
        pinned.layout(0, 0, getWidth(), h);
        int offset = 0;
        View next = getChildAt(getFlatListPosition(getPackedPositionForGroup(group + 1)) - first);
        if (next != null && next.getTop() < h) offset = next.getTop() - h;
        canvas.save();
        canvas.translate(0, offset);
        drawChild(canvas, pinned, getDrawingTime());
        canvas.restore();
    }
}
