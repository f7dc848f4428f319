/*
 * Connects a horizontal king row's holder fields to views in its inflated layout, and disconnects
 * them later. The constructor looks up each required id in the source view, casts the view to the
 * field's type and keeps the holder. unbind then nulls all six fields once, and a second call
 * throws.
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

import pl.droidsonroids.gif.GifImageView;

public class KingHorizontalViewBinder$KingVH_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private KingHorizontalViewBinder.KingVH target;

    @UiThread
    public KingHorizontalViewBinder$KingVH_ViewBinding(KingHorizontalViewBinder.KingVH target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or if its view is of another
        // type. So the row layout must contain all six ids, each with a matching widget class.
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.newIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'newIv'", GifImageView.class);
        target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
        target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        KingHorizontalViewBinder.KingVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind fails the null check above.
        this.target = null;

        target.imgIv = null;
        target.nameTv = null;
        target.descTv = null;
        target.newIv = null;
        target.newTv = null;
        target.newLayout = null;
    }
}
