/*
 * Fills the five view fields of NewFreeAreaItem.ViewHolder from a row view and clears them again
 * on unbind. ButterKnife.bind in that holder's constructor finds this class by its name. Every
 * lookup is required, so a row layout missing one of the ids, or holding the wrong view type,
 * fails at bind time instead of leaving a null field.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewFreeAreaItem$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private NewFreeAreaItem.ViewHolder target;

    @UiThread
    public NewFreeAreaItem$ViewHolder_ViewBinding(NewFreeAreaItem.ViewHolder target, View source) {
        this.target = target;

        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.other_info_tv = Utils.findRequiredViewAsType(source, R.id.other_info_tv, "field 'other_info_tv'", TextView.class);
        target.expert_iv = Utils.findRequiredViewAsType(source, R.id.expert_iv, "field 'expert_iv'", ImageView.class);
        target.new_free_view = Utils.findRequiredViewAsType(source, R.id.new_free_view, "field 'new_free_view'", LinearLayout.class);
        target.expert_tv = Utils.findRequiredViewAsType(source, R.id.expert_tv, "field 'expert_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewFreeAreaItem.ViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so this binder no longer holds the holder.
        this.target = null;

        target.title_tv = null;
        target.other_info_tv = null;
        target.expert_iv = null;
        target.new_free_view = null;
        target.expert_tv = null;
    }
}
