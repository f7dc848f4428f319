/*
 * Copies seven child views of a home module item view into the fields of
 * ModulesViewBinder.ModulesVH, and nulls them on unbind. ButterKnife.bind in the ModulesVH
 * constructor creates it, so every field is set before that constructor configures the nested
 * recycler view.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ModulesViewBinder$ModulesVH_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private ModulesViewBinder.ModulesVH target;

    @UiThread
    public ModulesViewBinder$ModulesVH_ViewBinding(ModulesViewBinder.ModulesVH target, View source) {
        this.target = target;

        // Each lookup fails when the holder is created if the inflated layout is missing the id or
        // holds a different view type there.
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.newCountTv = Utils.findRequiredViewAsType(source, R.id.new_count_tv, "field 'newCountTv'", TextView.class);
        target.newCountLl = Utils.findRequiredViewAsType(source, R.id.new_count_ll, "field 'newCountLl'", LinearLayout.class);
        // The field is named recyclerView but the layout id is scroll_recycled_view. Renaming
        // either side means updating this lookup.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.scroll_recycled_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModulesViewBinder.ModulesVH target = this.target;
        // A second unbind throws IllegalStateException rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconIv = null;
        target.titleTv = null;
        target.summaryTv = null;
        target.descTv = null;
        target.newCountTv = null;
        target.newCountLl = null;
        target.recyclerView = null;
    }
}
