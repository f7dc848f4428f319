/*
 * Adds no behaviour to the parent snap helper; it only nests a listener interface that receives a
 * layout manager and a page position.
 */
package com.lansator.sportsapp.widget.autoRecyclerView;

import android.support.v7.widget.RecyclerView;

/** The shared page snap helper, under the package these callers import. */
public class PageChangeSnapHelper extends com.lansator.widget.autoRecyclerView.PageChangeSnapHelper {

    /** Page-change callback in the form some callers implement; see LooperPageRecyclerView.addOnPageChangedListener. */
    public interface OnPageChangedListener {
        void onPageChanged(RecyclerView.LayoutManager layoutManager, int position);
    }
}
