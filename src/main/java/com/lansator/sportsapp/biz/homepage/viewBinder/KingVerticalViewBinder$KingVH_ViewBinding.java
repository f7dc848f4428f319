/*
 * Connects a vertical king row's holder fields to views in its inflated layout, and disconnects
 * them later. The constructor resolves eight required ids, casts each view to its field's type and
 * keeps the holder. unbind nulls those fields once and throws if called again.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class KingVerticalViewBinder$KingVH_ViewBinding implements Unbinder {
    /**
     * Holder being bound; it is null once unbind has run, which makes a second unbind throw.
     */
    private KingVerticalViewBinder.KingVH target;

    @UiThread
    public KingVerticalViewBinder$KingVH_ViewBinding(KingVerticalViewBinder.KingVH target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or its view is of another type. For example,
        // winCountTv needs a TextView with id win_count_tv in the layout.
        target.winCountTv = Utils.findRequiredViewAsType(source, R.id.win_count_tv, "field 'winCountTv'", TextView.class);
        target.winRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'winRateTv'", TextView.class);
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.goodAtTv = Utils.findRequiredViewAsType(source, R.id.good_at_tv, "field 'goodAtTv'", TextView.class);
        target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
        target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", LinearLayout.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        KingVerticalViewBinder.KingVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so the holder is no longer referenced here and
        // the check above stops a second pass.
        this.target = null;

        target.winCountTv = null;
        target.winRateTv = null;
        target.imgIv = null;
        target.nameTv = null;
        target.goodAtTv = null;
        target.newTv = null;
        target.newLayout = null;
        target.priceTv = null;
    }
}
