/*
 * Binds the single image view of a three-picture child cell holder to its field by view id, and
 * nulls it on unbind.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewsThreePicChildItemDelegate$NewsThreePicChildVH_ViewBinding implements Unbinder {
    private NewsThreePicChildItemDelegate.NewsThreePicChildVH target;

    @UiThread
    public NewsThreePicChildItemDelegate$NewsThreePicChildVH_ViewBinding(
        NewsThreePicChildItemDelegate.NewsThreePicChildVH target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'",
            ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsThreePicChildItemDelegate.NewsThreePicChildVH target = this.target;
        // The target is cleared once; calling unbind again throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
