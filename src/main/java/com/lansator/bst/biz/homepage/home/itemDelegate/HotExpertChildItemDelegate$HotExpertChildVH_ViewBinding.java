/*
 * Connects the expert child holder's image, name and red-dot fields to views found by id in the
 * inflated row, and clears those fields again in unbind. unbind succeeds once; after that target
 * is null and a repeat call throws.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class HotExpertChildItemDelegate$HotExpertChildVH_ViewBinding implements Unbinder {
    private HotExpertChildItemDelegate.HotExpertChildVH target;

    @UiThread
    public HotExpertChildItemDelegate$HotExpertChildVH_ViewBinding(HotExpertChildItemDelegate.HotExpertChildVH target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent or, for the typed
        // lookups, if the view is a different class.
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", CircularImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.redDotView = Utils.findRequiredView(source, R.id.red_dot_view, "field 'redDotView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HotExpertChildItemDelegate.HotExpertChildVH target = this.target;
        // A second unbind ends here, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIv = null;
        target.nameTv = null;
        target.redDotView = null;
    }
}
