/*
 * Looks up the title text and the root layout of an ExpertShortMessageAdapter.InteractVH row by id
 * and stores them on the holder, then nulls both when unbound.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertShortMessageAdapter$InteractVH_ViewBinding implements Unbinder {
    private ExpertShortMessageAdapter.InteractVH target;

    @UiThread
    public ExpertShortMessageAdapter$InteractVH_ViewBinding(ExpertShortMessageAdapter.InteractVH target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing under source or the view has
        // another type.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ExpertShortMessageAdapter.InteractVH target = this.target;
        // target is captured and then cleared before the fields are nulled, so only the first
        // unbind succeeds and any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.rootLl = null;
    }
}
