/*
 * Binds the three views of a game list row to a GameHolder's fields and clears them again. unbind
 * is meant to follow construction once, since a second call throws.
 */
package com.lansator.bst.biz.discovery.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DiscoveryGameItemDelegate$GameHolder_ViewBinding implements Unbinder {
    private DiscoveryGameItemDelegate.GameHolder target;

    @UiThread
    public DiscoveryGameItemDelegate$GameHolder_ViewBinding(DiscoveryGameItemDelegate.GameHolder target, View source) {
        this.target = target;

        // Each lookup needs a view with this id and type inside source; the quoted field name is
        // used in the error reported when it is missing.
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoveryGameItemDelegate.GameHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks this binding as spent, so a repeated unbind fails the null
        // check above instead of silently passing.
        this.target = null;

        target.mNameTv = null;
        target.mImgIv = null;
        target.mDescTv = null;
    }
}
