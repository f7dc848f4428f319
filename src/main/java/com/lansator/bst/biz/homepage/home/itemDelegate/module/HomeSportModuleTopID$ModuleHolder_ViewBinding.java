/*
 * Connects the four view fields of HomeSportModuleTopID.ModuleHolder to views in a row layout and
 * later releases them. The constructor looks up each view by id under the given root and stores it
 * on the target; unbind clears those fields and the stored target.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomeSportModuleTopID$ModuleHolder_ViewBinding implements Unbinder {
    private HomeSportModuleTopID.ModuleHolder target;

    @UiThread
    public HomeSportModuleTopID$ModuleHolder_ViewBinding(HomeSportModuleTopID.ModuleHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout, and the quoted field name
        // appears in the error message.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
        target.redDotView = Utils.findRequiredView(source, R.id.red_dot_view, "field 'redDotView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSportModuleTopID.ModuleHolder target = this.target;
        // A second unbind call fails here because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoIv = null;
        target.titleTv = null;
        target.summaryTv = null;
        target.redDotView = null;
    }
}
