/*
 * Binds GoldRecommendFragment's mGoldRecyclerView field to the gold_recycler_view view, requiring
 * it to exist and to be a RecyclerView, and nulls the field in unbind. A second unbind throws
 * IllegalStateException, because target is cleared by the first call.
 */
package com.lansator.sportsapp.biz.matchscorepage.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldRecommendFragment_ViewBinding implements Unbinder {

    private GoldRecommendFragment target;

    @UiThread
    public GoldRecommendFragment_ViewBinding(GoldRecommendFragment target, View source) {
        this.target = target;

        target.mGoldRecyclerView = Utils.findRequiredViewAsType(source, R.id.gold_recycler_view, "field 'mGoldRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldRecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGoldRecyclerView = null;

    }
}
