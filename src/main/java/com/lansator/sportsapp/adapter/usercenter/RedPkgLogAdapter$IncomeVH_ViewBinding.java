/*
 * Binds the four views of an income row to a RedPkgLogAdapter.IncomeVH and later releases them.
 * The constructor looks up each view by id in the row and stores it in the holder's field, and
 * unbind sets those fields back to null.
 */
package com.lansator.sportsapp.adapter.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class RedPkgLogAdapter$IncomeVH_ViewBinding implements Unbinder {
    private RedPkgLogAdapter.IncomeVH target;

    @UiThread
    public RedPkgLogAdapter$IncomeVH_ViewBinding(RedPkgLogAdapter.IncomeVH target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view there is not of the
        // requested class, so the income row layout must contain all four ids with these types.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", CircularImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.incomeTv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'incomeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPkgLogAdapter.IncomeVH target = this.target;
        // target is cleared before the fields are nulled, so a second unbind on the same binding
        // fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoIv = null;
        target.titleTv = null;
        target.dateTv = null;
        target.incomeTv = null;
    }
}
