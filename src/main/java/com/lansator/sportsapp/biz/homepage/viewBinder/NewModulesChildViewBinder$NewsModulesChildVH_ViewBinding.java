/*
 * Copies the logo, name and red-dot views of a module grid cell into
 * NewModulesChildViewBinder.NewsModulesChildVH when ButterKnife.bind runs in its constructor, and
 * nulls them on unbind.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewModulesChildViewBinder$NewsModulesChildVH_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a second unbind finds it null and throws.
     */
    private NewModulesChildViewBinder.NewsModulesChildVH target;

    @UiThread
    public NewModulesChildViewBinder$NewsModulesChildVH_ViewBinding(NewModulesChildViewBinder.NewsModulesChildVH target, View source) {
        this.target = target;

        // A missing id or mismatched view type fails here, when the cell holder is created.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.redDotTv = Utils.findRequiredViewAsType(source, R.id.red_dot_tv, "field 'redDotTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewModulesChildViewBinder.NewsModulesChildVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoIv = null;
        target.nameTv = null;
        target.redDotTv = null;
    }
}
