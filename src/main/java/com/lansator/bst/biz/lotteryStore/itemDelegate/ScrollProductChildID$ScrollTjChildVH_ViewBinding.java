/*
 * Finds the two text views of a scrolling recommendation row in the inflated view, stores them in
 * the holder, and clears them on unbind. A missing id or a view of the wrong type fails in the
 * constructor. unbind nulls target first, so calling it twice throws IllegalStateException.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ScrollProductChildID$ScrollTjChildVH_ViewBinding implements Unbinder {
    private ScrollProductChildID.ScrollTjChildVH target;

    @UiThread
    public ScrollProductChildID$ScrollTjChildVH_ViewBinding(ScrollProductChildID.ScrollTjChildVH target, View source) {
        this.target = target;

        target.tjInfoTv = Utils.findRequiredViewAsType(source, R.id.tj_info_tv, "field 'tjInfoTv'", TextView.class);
        target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScrollProductChildID.ScrollTjChildVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tjInfoTv = null;
        target.winInfoTv = null;
    }
}
