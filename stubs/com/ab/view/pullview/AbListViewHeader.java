// Stand-in for andbase's pull-to-refresh header (andbase is not served by any registry): grows while pulled down, then shows the refreshing state.
package com.ab.view.pullview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AbListViewHeader extends LinearLayout {
    static final int NORMAL = 0, READY = 1, REFRESHING = 2;
    private final ProgressBar progress;
    private final TextView hint;
    private final int contentHeight;
    private int state = -1;
    private float lastY;
    private boolean tracking;
    boolean pullEnabled = true;
    Runnable onRefresh;

    public AbListViewHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        contentHeight = (int) (60 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        int size = contentHeight / 2;
        progress = new ProgressBar(context);
        content.addView(progress, new LayoutParams(size, size));
        hint = new TextView(context);
        hint.setPadding(size / 3, 0, 0, 0);
        content.addView(hint);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight));
        setState(NORMAL);
    }

    public void setHeaderProgressBarDrawable(Drawable drawable) {
        progress.setIndeterminateDrawable(drawable);
    }

    void setState(int s) {
        if (s == state) return;
        state = s;
        progress.setVisibility(s == REFRESHING ? VISIBLE : GONE);
        hint.setText(s == NORMAL ? "下拉刷新" : s == READY ? "松开刷新" : "正在刷新...");
    }

    // A list measures a header of height 0 as tall as its content: keep it at its visible height.
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(getVisibleHeight(), MeasureSpec.EXACTLY));
    }

    int getVisibleHeight() {
        return getLayoutParams() == null ? 0 : getLayoutParams().height;
    }

    void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    // Called by the owning view for each touch event; true when the pull used the event.
    boolean pull(MotionEvent ev, boolean atTop) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                tracking = true;
                return false;
            case MotionEvent.ACTION_MOVE:
                // A child may have taken the down event; the first move then only sets the start.
                if (!tracking) {
                    lastY = ev.getRawY();
                    tracking = true;
                }
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (!pullEnabled || state == REFRESHING || !atTop || (getVisibleHeight() == 0 && dy <= 0)) return false;
                setVisibleHeight((int) (getVisibleHeight() + dy / 1.8f));
                setState(getVisibleHeight() > contentHeight ? READY : NORMAL);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                if (state == READY) {
                    refresh(false);
                    return true;
                }
                if (state == NORMAL && getVisibleHeight() > 0) {
                    setVisibleHeight(0);
                    return true;
                }
        }
        return false;
    }

    // Shows the refreshing state and calls onRefresh: at once for a pull; later (the first refresh) on the next pass of the main loop, so a listener set just after onFirstRefersh gets it.
    void refresh(boolean later) {
        setState(REFRESHING);
        setVisibleHeight(contentHeight);
        if (later) new Handler(Looper.getMainLooper()).post(onRefresh);
        else onRefresh.run();
    }

    void stopRefresh() {
        setState(NORMAL);
        setVisibleHeight(0);
    }
}
