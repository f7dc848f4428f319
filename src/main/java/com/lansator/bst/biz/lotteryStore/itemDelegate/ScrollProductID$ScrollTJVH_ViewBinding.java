/*
 * Finds the looping RecyclerView of the recent-recommendations strip in the inflated view, stores
 * it in the holder, and clears it on unbind. A missing id or a view of the wrong type fails in the
 * constructor. unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class ScrollProductID$ScrollTJVH_ViewBinding implements Unbinder {
    private ScrollProductID.ScrollTJVH target;

    @UiThread
    public ScrollProductID$ScrollTJVH_ViewBinding(ScrollProductID.ScrollTJVH target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.scroll_product_rv, "field 'recyclerView'", LooperPageRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScrollProductID.ScrollTJVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
