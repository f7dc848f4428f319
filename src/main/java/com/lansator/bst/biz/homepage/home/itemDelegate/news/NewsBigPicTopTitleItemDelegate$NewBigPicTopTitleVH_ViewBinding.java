package com.lansator.bst.biz.homepage.home.itemDelegate.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

/**
 * Binds all five holder fields to views in the item layout.
 */
public class NewsBigPicTopTitleItemDelegate$NewBigPicTopTitleVH_ViewBinding implements Unbinder {
    private NewsBigPicTopTitleItemDelegate.NewBigPicTopTitleVH target;

    @UiThread
    public NewsBigPicTopTitleItemDelegate$NewBigPicTopTitleVH_ViewBinding(
        NewsBigPicTopTitleItemDelegate.NewBigPicTopTitleVH target, View source) {
        this.target = target;

        // The fields are bound in a different order than the unbind clears them; the order does
        // not matter, because each lookup stands alone.
        target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'",
            TextView.class);
        target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'",
            ImageView.class);
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'",
            TextView.class);
        // The tag view is looked up by tag_tv, and a missing or wrongly typed view throws when the
        // holder is created.
        target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'",
            TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsBigPicTopTitleItemDelegate.NewBigPicTopTitleVH target = this.target;
        // Unbinding twice throws an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field is set to null so the holder releases its view references after unbind.
        target.summaryTv = null;
        target.coverIv = null;
        target.typeNameTv = null;
        target.tagTv = null;
        target.timeTv = null;
    }
}
