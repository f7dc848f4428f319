/*
 * Connects the strategy fragment's fields to the views of its inflated layout, and releases them
 * again. The constructor fills each field from the root view by resource id. unbind nulls all of
 * those fields and may be called only once.
 */
package com.lansator.bst.biz.product.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class StrategyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled. unbind sets this to null, so a second unbind can be detected.
     */
    private StrategyFragment target;

    @UiThread
    public StrategyFragment_ViewBinding(StrategyFragment target, View source) {
        this.target = target;

        // A missing id, or a view of another class, makes the lookup throw with the quoted field
        // name in its message. So after construction every field, including the refresh layout and
        // all the lists, is non-null.
        target.mPlayView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'mPlayView'", AbSlidingPlayView.class);
        target.mNewsLv = Utils.findRequiredViewAsType(source, R.id.news_lv, "field 'mNewsLv'", ListView.class);
        target.mNewsEmptyTv = Utils.findRequiredViewAsType(source, R.id.news_empty_tv, "field 'mNewsEmptyTv'", TextView.class);
        target.mRaidersRv = Utils.findRequiredViewAsType(source, R.id.raiders_rv, "field 'mRaidersRv'", RecyclerView.class);
        target.mRaiders2Rv = Utils.findRequiredViewAsType(source, R.id.raiders2_rv, "field 'mRaiders2Rv'", RecyclerView.class);
        target.mGroupsRv = Utils.findRequiredViewAsType(source, R.id.groups_rv, "field 'mGroupsRv'", RecyclerView.class);
        target.mExpertsRv = Utils.findRequiredViewAsType(source, R.id.experts_rv, "field 'mExpertsRv'", RecyclerView.class);
        target.mNiusRv = Utils.findRequiredViewAsType(source, R.id.nius_rv, "field 'mNiusRv'", RecyclerView.class);
        target.mExpertTjRv = Utils.findRequiredViewAsType(source, R.id.expert_tj_rv, "field 'mExpertTjRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StrategyFragment target = this.target;
        // A repeated call throws, because target was already cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the old view tree. Any use of
        // these fields before the next bind would then meet null, including a pending news scroll
        // step that touches mNewsLv.
        target.mPlayView = null;
        target.mNewsLv = null;
        target.mNewsEmptyTv = null;
        target.mRaidersRv = null;
        target.mRaiders2Rv = null;
        target.mGroupsRv = null;
        target.mExpertsRv = null;
        target.mNiusRv = null;
        target.mExpertTjRv = null;
        target.mRefreshLayout = null;
    }
}
