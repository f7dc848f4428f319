/*
 * Sets the holder's spaceView field to the view with the space id in the row, and nulls it again
 * on unbind. Binding happens in the constructor, and unbind is allowed once.
 */
package com.lansator.bst.common.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SpaceItemDelegate$SpaceVH_ViewBinding implements Unbinder {
    private SpaceItemDelegate.SpaceVH target;

    @UiThread
    public SpaceItemDelegate$SpaceVH_ViewBinding(SpaceItemDelegate.SpaceVH target, View source) {
        this.target = target;

        // Throws, naming the field, if no view with that id is in the row.
        target.spaceView = Utils.findRequiredView(source, R.id.space, "field 'spaceView'");
    }

    @CallSuper
    @Override
    public void unbind() {
        SpaceItemDelegate.SpaceVH target = this.target;
        // target is cleared first, so any later unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spaceView = null;
    }
}
