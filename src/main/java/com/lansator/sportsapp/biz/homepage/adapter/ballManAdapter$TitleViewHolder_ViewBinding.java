/*
 * Fills the title-row holder of ballManAdapter with its name TextView and its layout container by
 * id when ButterKnife.bind runs on it, and nulls both on unbind. A second unbind throws, because
 * the cleared target field marks the bindings as already released.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ballManAdapter$TitleViewHolder_ViewBinding implements Unbinder {
    private ballManAdapter.TitleViewHolder target;

    @UiThread
    public ballManAdapter$TitleViewHolder_ViewBinding(ballManAdapter.TitleViewHolder target, View source) {
        this.target = target;


        // A missing id or a wrong view class in the row layout raises an exception carrying the
        // quoted field name.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.liTitleLayout = Utils.findRequiredViewAsType(source, R.id.li_title_layout, "field 'liTitleLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ballManAdapter.TitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitleName = null;
        target.liTitleLayout = null;
    }
}
