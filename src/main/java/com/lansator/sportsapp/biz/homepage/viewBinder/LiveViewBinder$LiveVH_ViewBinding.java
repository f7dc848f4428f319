/*
 * Copies seven child views of a live-section item view into the matching fields of
 * LiveViewBinder.LiveVH, and clears them again on unbind. ButterKnife.bind in the LiveVH
 * constructor builds an instance of this class, so these fields are filled before that constructor
 * goes on to set up the carousel and its indicator. Each lookup names its field in the message
 * used when the id is absent or the view has another type.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class LiveViewBinder$LiveVH_ViewBinding implements Unbinder {
    /**
     * Holder being bound. Unbind sets it to null, which is how a second unbind is detected.
     */
    private LiveViewBinder.LiveVH target;

    @UiThread
    public LiveViewBinder$LiveVH_ViewBinding(LiveViewBinder.LiveVH target, View source) {
        this.target = target;

        // The lookups run in the constructor, so a layout that lacks any of these ids fails when
        // the holder is created rather than later, at bind time.
        target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.totalMatchCountTv = Utils.findRequiredViewAsType(source, R.id.total_match_count_tv, "field 'totalMatchCountTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LooperPageRecyclerView.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", RecyclerViewCircleIndicator.class);
        target.viewPagerFl = Utils.findRequiredViewAsType(source, R.id.view_pager_fl, "field 'viewPagerFl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveViewBinder.LiveVH target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleIv = null;
        target.titleRl = null;
        target.titleTv = null;
        target.totalMatchCountTv = null;
        target.recyclerView = null;
        target.circleIndicator = null;
        target.viewPagerFl = null;
    }
}
