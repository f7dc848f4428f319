/*
 * Fills the five view fields of BallKingViewBinder.BallKingVH by id from the item view, and on
 * unbind clears them together with the holder reference.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BallKingViewBinder$BallKingVH_ViewBinding implements Unbinder {
    private BallKingViewBinder.BallKingVH viewHolder;

    @UiThread
    public BallKingViewBinder$BallKingVH_ViewBinding(BallKingViewBinder.BallKingVH viewHolder, View source) {
        this.viewHolder = viewHolder;
        // Every lookup is required: ButterKnife throws when an id is absent from the item layout
        // or the view is of another type, so item_home_page_king_guess must hold all five.
        viewHolder.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        viewHolder.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        viewHolder.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        viewHolder.titleSummaryLl = Utils.findRequiredViewAsType(source, R.id.title_summary_ll, "field 'titleSummaryLl'", LinearLayout.class);
        viewHolder.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbind works once; the holder reference is cleared first, so a second call throws.
        BallKingViewBinder.BallKingVH target = viewHolder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        viewHolder = null;
        target.logoIv = null;
        target.titleTv = null;
        target.contentTv = null;
        target.titleSummaryLl = null;
        target.rootFl = null;
    }
}
