/*
 * Finds the name text of a SelectAskExpertTypeAdapter.ExpertTypeVH row by id, stores it on the
 * holder, and nulls it again on unbind.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SelectAskExpertTypeAdapter$ExpertTypeVH_ViewBinding implements Unbinder {
    private SelectAskExpertTypeAdapter.ExpertTypeVH target;

    @UiThread
    public SelectAskExpertTypeAdapter$ExpertTypeVH_ViewBinding(SelectAskExpertTypeAdapter.ExpertTypeVH target, View source) {
        this.target = target;

        // Throws, naming nameTv, if the id is missing from source or is not a TextView.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectAskExpertTypeAdapter.ExpertTypeVH target = this.target;
        // A second unbind fails here, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
    }
}
