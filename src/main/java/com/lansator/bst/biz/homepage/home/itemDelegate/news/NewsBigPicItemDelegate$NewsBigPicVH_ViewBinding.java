/*
 * Binds the cover image and summary text of a big-picture news row holder to its fields by view id
 * when constructed, and sets them back to null on unbind so the holder drops its view references.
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

/**
 * Keeps the holder it filled until unbind, which uses it to reach the same fields again.
 */
public class NewsBigPicItemDelegate$NewsBigPicVH_ViewBinding implements Unbinder {
    private NewsBigPicItemDelegate.NewsBigPicVH target;

    @UiThread
    public NewsBigPicItemDelegate$NewsBigPicVH_ViewBinding(
        NewsBigPicItemDelegate.NewsBigPicVH target, View source) {
        this.target = target;

        target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'",
            ImageView.class);
        target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'",
            TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsBigPicItemDelegate.NewsBigPicVH target = this.target;
        // A second call finds the target already cleared and throws, so each binding can be undone
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coverIv = null;
        target.summaryTv = null;
    }
}
