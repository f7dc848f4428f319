/*
 * Binds the logo, title, type name, time and tag views of a standard news row holder to its fields
 * by view id, and nulls all five on unbind.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewsItemDelegate$NewsVH_ViewBinding implements Unbinder {
    private NewsItemDelegate.NewsVH target;

    @UiThread
    public NewsItemDelegate$NewsVH_ViewBinding(NewsItemDelegate.NewsVH target, View source) {
        this.target = target;

        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'",
            ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'",
            TextView.class);
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'",
            TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'",
            TextView.class);
        // The field named tagName is filled from the tag_tv view; the delegate uses it for the tag
        // text.
        target.tagName = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagName'",
            TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsItemDelegate.NewsVH target = this.target;
        // Unbinding twice throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoIv = null;
        target.titleTv = null;
        target.typeNameTv = null;
        target.timeTv = null;
        // Every field set in the constructor is cleared here, so these two lists must change
        // together.
        target.tagName = null;
    }
}
