/*
 * Binds the four views of an activity card to the holder's fields by id, and clears them again on
 * unbind.
 */
package com.lansator.bst.biz.discovery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class WorldCupActivityItemDelegate$ActivityHolder_ViewBinding implements Unbinder {
    private WorldCupActivityItemDelegate.ActivityHolder target;

    @UiThread
    public WorldCupActivityItemDelegate$ActivityHolder_ViewBinding(WorldCupActivityItemDelegate.ActivityHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // the wrong type.
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorldCupActivityItemDelegate.ActivityHolder target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target and the field references drops this object's and the holder's hold
        // on the card's views.
        this.target = null;

        target.mImgIv = null;
        target.mTitleTv = null;
        target.mStatusTv = null;
        target.mTimeTv = null;
    }
}
