/*
 * Binds the activity's three view fields to their layout views in the ButterKnife style and clears
 * them again on unbind.
 */
package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RealTimeGuessInfoActivity_ViewBinding implements Unbinder {
    private RealTimeGuessInfoActivity target;

    @UiThread
    public RealTimeGuessInfoActivity_ViewBinding(RealTimeGuessInfoActivity target) {
        // Uses the window's decor view as the root from which the views are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealTimeGuessInfoActivity_ViewBinding(RealTimeGuessInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.realtime_guess_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mRealtimeTopView = Utils.findRequiredViewAsType(source, R.id.realtime_topview, "field 'mRealtimeTopView'", RelativeLayout.class);
        target.mLlLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLlLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealTimeGuessInfoActivity target = this.target;
        // A second unbind throws, because target is nulled after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRealtimeTopView = null;
        target.mLlLayout = null;
    }
}
