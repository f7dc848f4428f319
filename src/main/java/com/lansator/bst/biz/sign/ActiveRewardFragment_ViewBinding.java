/*
 * Wires ActiveRewardFragment's four view fields for ButterKnife. The constructor looks up each
 * required view by id in the inflated source and assigns it to the fragment. unbind sets them back
 * to null and can run only once.
 */
package com.lansator.bst.biz.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

/**
 * 活跃有礼
 */

public class ActiveRewardFragment_ViewBinding implements Unbinder {
    private ActiveRewardFragment target;

    @UiThread
    public ActiveRewardFragment_ViewBinding(ActiveRewardFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.mActiveRewardRecyclerView = Utils.findRequiredViewAsType(source, R.id.active_reward_view, "field 'mActiveRewardRecyclerView'", RecyclerView.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.ActiveReward_MultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.speed_tv = Utils.findRequiredViewAsType(source, R.id.speed_tv, "field 'speed_tv'", TextView.class);
        target.linear_view = Utils.findRequiredViewAsType(source, R.id.linear_view, "field 'linear_view'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ActiveRewardFragment target = this.target;
        // A second unbind throws here, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActiveRewardRecyclerView = null;
        target.mMultipleStatusView = null;
        target.speed_tv = null;
        target.linear_view = null;
    }
}
