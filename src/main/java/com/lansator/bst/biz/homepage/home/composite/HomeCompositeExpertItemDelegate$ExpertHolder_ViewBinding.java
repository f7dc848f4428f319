/*
 * Looks up the head image, name and summary views of an ExpertHolder by id when constructed, and
 * nulls those fields again in unbind(). unbind() may run only once after construction.
 */
package com.lansator.bst.biz.homepage.home.composite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomeCompositeExpertItemDelegate$ExpertHolder_ViewBinding implements Unbinder {
    private HomeCompositeExpertItemDelegate.ExpertHolder target;

    @UiThread
    public HomeCompositeExpertItemDelegate$ExpertHolder_ViewBinding(HomeCompositeExpertItemDelegate.ExpertHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or has the wrong view type; the
        // quoted field name only labels that failure.
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mSummaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'mSummaryTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeCompositeExpertItemDelegate.ExpertHolder target = this.target;
        // target is nulled on the first unbind, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadIv = null;
        target.mNameTv = null;
        target.mSummaryTv = null;
    }
}
