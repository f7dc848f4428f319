/*
 * A PagerSnapHelper that reports page changes to registered listeners. Both snap paths (picking a
 * fling target and computing the final snap distance for a view) pass their position to
 * notifyPageChanged. That method ignores positions outside 0..itemCount-1 and fires only when the
 * position differs from the last one reported. As a result, a fling followed by its final snap to
 * the same page notifies once.
 */
package com.lansator.widget.autoRecyclerView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PageChangeSnapHelper extends PagerSnapHelper {

    /**
     * Starts at -1 so that the first valid position always notifies.
     */
    private int lastPosition = -1 ;

    public interface OnPageChangeListener {
        void onPageSelected(RecyclerView.LayoutManager layoutManager,int position);
    }

    private List<OnPageChangeListener> listeners = new ArrayList<>() ;

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {

       int position = layoutManager.getPosition(targetView);
        notifyPageChanged(layoutManager,position);

        return super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {

        // The superclass may return RecyclerView.NO_POSITION; the range check in notifyPageChanged
        // filters it out.
        int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        notifyPageChanged(layoutManager,target);

        return target;
    }

    /**
     * lastPosition is updated before the listeners run, and they are called in the order they were
     * added, on the calling thread.
     */
    private void notifyPageChanged(RecyclerView.LayoutManager layoutManager,int currentPosition) {
        int count = layoutManager.getItemCount();
        if(currentPosition < 0 || currentPosition >= count)
            return;

        if(lastPosition!=currentPosition) {
            lastPosition = currentPosition ;

            if(listeners!=null && !listeners.isEmpty()) {
                for (OnPageChangeListener listener : listeners) {
                    listener.onPageSelected(layoutManager,currentPosition);
                }
            }
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if(listener == null)
            return;

        // Duplicates are not rejected, so a listener added twice is called twice; the indicators
        // remove themselves before adding to avoid this.
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        if(listener == null)
            return;
        listeners.remove(listener);
    }

    public void clearOnPageChangeListeners() {
        listeners.clear();
    }
}
