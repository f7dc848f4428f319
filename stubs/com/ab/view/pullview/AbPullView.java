// Stand-in for andbase's AbPullView (andbase is not served by any registry): ScrollView whose content gets a pull-to-refresh header.
package com.ab.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ab.view.listener.AbOnRefreshListener;

public class AbPullView extends ScrollView {
    private final LinearLayout content;
    private final AbListViewHeader header;
    private AbOnRefreshListener listener;

    public AbPullView(Context context) {
        this(context, null);
    }

    public AbPullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        header = new AbListViewHeader(context);
        header.onRefresh = () -> {
            if (listener != null) listener.onRefresh();
        };
        content.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addChildView(View child) {
        content.addView(child, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setAbOnRefreshListener(AbOnRefreshListener listener) {
        this.listener = listener;
    }

    public AbListViewHeader getHeaderView() {
        return header;
    }

    public void onFirstRefersh() {
        header.refresh(true);
    }

    public void stopRefresh() {
        header.stopRefresh();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!header.pull(ev, getScrollY() == 0)) return super.onTouchEvent(ev);
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
        return true;
    }
}
